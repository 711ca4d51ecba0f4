/*
 * Holds a DRM scheme UUID, its data bytes and whether it needs a secure decoder, and is exposed as
 * a CryptoConfig. A static flag is computed once at class load from the device manufacturer and
 * model.
 */
package drm;

import java.util.UUID;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Util;

public final class SchemeData implements CryptoConfig {
    public static final boolean isFireTvStick;
    public final byte[] data;
    public final boolean requiresSecureDecoder;
    public final UUID uuid;

    static {
        boolean z;
        // The flag is true only when the manufacturer matches and the model equals one of the two
        // literals. The match is exact and case-sensitive, and equals on a literal makes a null
        // value give false.
        if ("Amazon".equals(Util.MANUFACTURER)) {
            String model = Util.MODEL;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        isFireTvStick = z;
    }

    public SchemeData(UUID uuid, byte[] data, boolean z) {
        this.uuid = uuid;
        this.data = data;
        this.requiresSecureDecoder = z;
    }
}
