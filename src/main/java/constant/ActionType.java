package constant;

/**
 * The tap a key setting of the Jieli earbuds is for, by the code the earbuds report.
 */
public enum ActionType {
    NONE(0),
    ONE_CLICK(1),
    TWO_CLICK(2),
    THREE_CLICK(3),
    LONG_CLICK(4);

    public static final ActionType[] VALUES = values();

    public final int code;

    ActionType(int code) {
        this.code = code;
    }
}
