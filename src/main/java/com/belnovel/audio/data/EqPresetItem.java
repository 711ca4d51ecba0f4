package com.belnovel.audio.data;

import app.eq.EqPreset;

/**
 * A preset EQ in the EQ lists, checked when it is the one the earbuds use.
 */
public class EqPresetItem {
    private final EqPreset eqPreset;
    private boolean checked;

    public EqPresetItem(EqPreset eqPreset, boolean checked) {
        this.eqPreset = eqPreset;
        this.checked = checked;
    }

    public EqPreset getEqPreset() {
        return eqPreset;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
