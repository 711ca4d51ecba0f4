package playback;

/**
 * Holds positions between a source error and the next ready state, which resets every field.
 */
public final class RetryState {

    public long startPosition;
    public boolean retrying;
    public long savedPosition;
    /**
     * Playback position at the last source error
     */
    public long lastErrorTime;
}
