package app.core;

/**
 * Told when the speech of an utterance starts and ends; tag names the utterance.
 */
public interface PlayListener {
    void onPlayStart(String tag);

    void onPlayEnd(String tag);
}
