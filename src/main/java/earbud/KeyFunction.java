package earbud;

/**
 * What a touch on an earbud does, as the key screens show and pick it; {@code value} is the code
 * the earbuds use for it.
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

    public static final KeyFunction[] VALUES = values();

    public final int value;
    public final int code;

    KeyFunction(int value) {
        this.value = value;
        this.code = value;
    }
}
