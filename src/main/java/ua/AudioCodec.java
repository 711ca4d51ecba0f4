package ua;

/**
 * The earbuds' audio protocol: chosen automatically (shown as AAC/SBC), a named codec, or LHDC,
 * which the more-settings screen finds at ordinal 4. code is the value the device's
 * audio-protocol request carries.
 */
public enum AudioCodec {
    AUTO(0),
    SBC(1),
    AAC(2),
    LDAC(3),
    LHDC(4);

    public final int code;

    AudioCodec(int code) {
        this.code = code;
    }
}
