package earbud;

/**
 * Which earbud a key setting is for; {@code value} is the earbuds' code of it.
 */
public enum EarSide {
    LEFT(1),
    RIGHT(2),
    ALL(0);

    public static final EarSide[] VALUES = values();

    public final int value;
    public final int code;

    EarSide(int value) {
        this.value = value;
        this.code = value;
    }
}
