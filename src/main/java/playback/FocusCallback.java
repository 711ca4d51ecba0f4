package playback;

/**
 * Told by {@link AudioFocusManager} how audio focus changed and what the player should do.
 */
public interface FocusCallback {
    void onFocusChanged(FocusInfo info);
}
