package constant;

/**
 * Which earbud a key setting of the Jieli earbuds is for, by the code the earbuds report.
 */
public enum KeyId {
    LEFT(1),
    RIGHT(2),
    ALL(0);

    public static final KeyId[] VALUES = values();

    public final int code;

    KeyId(int code) {
        this.code = code;
    }
}
