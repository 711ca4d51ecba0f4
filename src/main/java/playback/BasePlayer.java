package playback;

/**
 * Base of the app's players: the music player's controller is one.
 */
public abstract class BasePlayer implements Player {
    @Override
    public abstract boolean isPlaying();

    @Override
    public abstract void pause();
}
