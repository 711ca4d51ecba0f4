package app.key;

/**
 * A key function as the com.galvozo SDK's key request sends it, by its code.
 */
public enum KeyFunction {
    NONE(0),
    PLAY_OR_PAUSE(1),
    PREVIOUS_SONG(2),
    NEXT_SONG(3),
    INCREASE_VOLUME(4),
    DECREASE_VOLUME(5),
    VOICE_ASSISTANT(6),
    ANSWER(7),
    HANG_UP(8),
    CALLBACK(9),
    GAME_MODE(10),
    ANC_SWITCH(11);

    public final int code;

    KeyFunction(int code) {
        this.code = code;
    }

    /** The function with this code, NONE for an unknown or missing code. */
    public static KeyFunction toCode(Integer code) {
        for (KeyFunction function : values()) {
            if (code != null && function.code == code) {
                return function;
            }
        }
        return NONE;
    }

    /** The same function as the key screens name it. */
    public static earbud.KeyFunction fromCode(KeyFunction function) {
        for (earbud.KeyFunction uiFunction : earbud.KeyFunction.values()) {
            if (uiFunction.value == function.code) {
                return uiFunction;
            }
        }
        return earbud.KeyFunction.NONE;
    }
}
