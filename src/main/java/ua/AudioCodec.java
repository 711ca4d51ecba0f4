package ua;

/**
 * The earbuds' audio protocol the phone asks for: chosen automatically, or LHDC. code is the
 * value the device's audio-protocol request carries.
 */
public enum AudioCodec {
    AUTO(0),
    LHDC(1);

    public final int code;

    AudioCodec(int code) {
        this.code = code;
    }
}
