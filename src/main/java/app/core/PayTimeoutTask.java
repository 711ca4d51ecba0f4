package app.core;

/**
 * A text waiting in the speech queue: its speaking speed, the voice, and the tag that names who
 * asked for it (the listeners hear it back when it starts and ends).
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
