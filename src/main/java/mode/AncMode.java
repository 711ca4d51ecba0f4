package mode;

/**
 * The earbuds' noise control: off, noise cancelling or transparency; {@code value} is their code
 * for it.
 */
public enum AncMode {
    OFF((byte) 0),
    ANC((byte) 1),
    TRANSPARENCY((byte) 2);

    public final byte value;

    AncMode(byte value) {
        this.value = value;
    }
}
