package config;

/**
 * How the player goes on when a song ends: repeatMode 100 plays the list once, 200 repeats the
 * song, 300 shuffles, 400 plays the list backwards; isLoop makes the list (or the song) start
 * over.
 */
public final class RepeatModeConfig {
    public final int repeatMode;
    public final boolean isLoop;

    public RepeatModeConfig(int repeatMode, boolean isLoop) {
        this.repeatMode = repeatMode;
        this.isLoop = isLoop;
    }
}
