package app.eq;

import java.util.Arrays;

/**
 * The EQ the earbuds use now: the mode code they report, its index and id (a preset's index, or
 * the custom slot 6 or 7), the preset when it is one, and the ten band gains.
 */
public class EqPresetState {
    public byte mode;
    public int index;
    public int presetId;
    public EqPreset preset;
    public EqPreset defaultPreset = EqPreset.DEFAULT;
    public float[] gains = new float[10];

    @Override
    public String toString() {
        return "EqPresetState{mode=" + mode + ", index=" + index + ", preset=" + preset + ", gains="
                + Arrays.toString(gains) + "}";
    }
}
