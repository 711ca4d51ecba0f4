package playback;

/**
 * A player the app can ask whether it plays and pause.
 */
public interface Player {
    boolean isPlaying();

    void pause();
}
