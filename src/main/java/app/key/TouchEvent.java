package app.key;

/**
 * A touch on one earbud as the com.galvozo SDK's key request names it: its code is the key slot,
 * left and right taking turns for one, two and three clicks and a long press.
 */
public enum TouchEvent {
    NONE(0),
    LEFT_CLICK(1),
    RIGHT_CLICK(2),
    LEFT_DOUBLE_CLICK(3),
    RIGHT_DOUBLE_CLICK(4),
    LEFT_TRIPLE_HIT(5),
    RIGHT_TRIPLE_HIT(6),
    LEFT_LONG_PRESS(7),
    RIGHT_LONG_PRESS(8);

    public final int code;

    TouchEvent(int code) {
        this.code = code;
    }
}
