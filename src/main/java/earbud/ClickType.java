package earbud;

/**
 * The touches a key screen sets a function for; {@code value} is the earbuds' code of it.
 */
public enum ClickType {
    NONE(0),
    CLICK(1),
    DOUBLE_CLICK(2),
    TRIPLE_HIT(3),
    LONG_PRESS(4);

    public static final ClickType[] VALUES = values();

    public final int value;
    public final int code;

    ClickType(int value) {
        this.value = value;
        this.code = value;
    }
}
