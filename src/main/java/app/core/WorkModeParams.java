package app.core;

/**
 * The earbuds' work mode: NORMAL (music) or GAME (low latency); {@code value} is their code for
 * it.
 */
public enum WorkModeParams {
    NORMAL(0),
    GAME(1);

    public final int value;

    WorkModeParams(int value) {
        this.value = value;
    }
}
