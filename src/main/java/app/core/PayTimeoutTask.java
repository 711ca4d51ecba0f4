package app.core;

/**
 * An utterance waiting in the speech queue: its speed, text, voice and tag.
 */
public final class PayTimeoutTask {
    public final int speed;
    public final String text;
    public final String voice;
    public final String tag;

    public PayTimeoutTask(int speed, String text, String voice, String tag) {
        this.speed = speed;
        this.text = text;
        this.voice = voice;
        this.tag = tag;
    }
}
