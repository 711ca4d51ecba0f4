package app.eq;

import com.belnovel.audio.R;

/**
 * The built-in EQ presets: their index (0-5, which is also the mode code the earbuds use for them),
 * their name and the gain of each of the ten bands ({@link app.audio.EqDefaults#frequencies}), in
 * dB. Custom EQs use the slots 6 and 7.
 */
public enum EqPreset {
    DEFAULT(0, R.string.eq_default, new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
    POP_MUSIC(1, R.string.eq_pop_music, new float[]{-1, 2, 4, 5, 4, 2, 0, -1, -1, -1}),
    CLASSIC_MUSIC(2, R.string.eq_classic_music, new float[]{4, 3, 2, 1, 0, 0, 1, 2, 3, 4}),
    ROCK_ROLL(3, R.string.eq_rock_roll, new float[]{5, 4, 2, -1, -2, -1, 2, 4, 5, 5}),
    JAZZ(4, R.string.eq_jazz, new float[]{3, 2, 1, 2, -1, -1, 0, 1, 2, 3}),
    COUNTRY_MUSIC(5, R.string.eq_country_music, new float[]{2, 1, 0, 1, 2, 3, 2, 1, 2, 3});

    private final int index;
    private final int nameResId;
    private final float[] gains;

    EqPreset(int index, int nameResId, float[] gains) {
        this.index = index;
        this.nameResId = nameResId;
        this.gains = gains;
    }

    public int getIndex() {
        return index;
    }

    public int c() {
        return index;
    }

    public int getId() {
        return index;
    }

    /** The mode code the earbuds use for this preset. */
    public byte getCode() {
        return (byte) index;
    }

    /** The string resource of the name. */
    public int getNameResId() {
        return nameResId;
    }

    public int getName() {
        return nameResId;
    }

    /** A copy of the band gains. */
    public float[] getGains() {
        return gains.clone();
    }

    /** The preset with this mode code, null for a custom slot or an unknown code. */
    public static EqPreset fromCode(int code) {
        for (EqPreset preset : values()) {
            if (preset.index == code) {
                return preset;
            }
        }
        return null;
    }
}
