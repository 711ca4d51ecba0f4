package app.core;

/**
 * Whether the find-my-earbuds sound is playing: NORMAL (silent) or RINGING; {@code code} is how
 * the state travels as a byte.
 */
public enum CallState {
    NORMAL(0),
    RINGING(1);

    public final int code;

    CallState(int code) {
        this.code = code;
    }

    /** The state with this code; any other code is NORMAL. */
    public static CallState fromCode(int code) {
        return code == RINGING.code ? RINGING : NORMAL;
    }
}
