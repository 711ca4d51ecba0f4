package app.audio;

import app.eq.EqPreset;

/**
 * The EQ's fixed values: the ten band centre frequencies (Hz), the flat gains a new or reset curve
 * starts from, and the preset used when none is known.
 */
public final class EqDefaults {
    public static final int[] frequencies = {31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000};
    public static final int[] bands = frequencies;
    public static final float[] defaultGains = new float[10];
    public static final EqPreset DEFAULT_PRESET = EqPreset.DEFAULT;

    private EqDefaults() {
    }
}
