package com.belnovel.audio.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom EQ saved for one device (table {@code eq_info}): the device's MAC as its tag, the
 * custom slot on the device, a name, and the band frequencies (Hz) with their gains (dB).
 */
@Entity(tableName = "eq_info", primaryKeys = {"device_tag", "custom_index"})
public class EqInfoEntity implements Cloneable {
    @NonNull
    @ColumnInfo(name = "device_tag")
    private String deviceTag = "";
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "is_custom")
    private boolean custom = true;
    @ColumnInfo(name = "custom_index")
    private int customIndex;
    @ColumnInfo(name = "freq")
    private List<Integer> freq;
    @ColumnInfo(name = "gain")
    private List<Float> gain;

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public int getCustomIndex() {
        return customIndex;
    }

    public void setCustomIndex(int customIndex) {
        this.customIndex = customIndex;
    }

    public List<Integer> getFreq() {
        return freq;
    }

    public void setFreq(List<Integer> freq) {
        this.freq = freq;
    }

    public List<Float> getGain() {
        return gain;
    }

    public void setGain(List<Float> gain) {
        this.gain = gain;
    }

    /** The gains as an array, empty when none are set. */
    public float[] getGainValue() {
        float[] values = new float[gain == null ? 0 : gain.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = gain.get(i);
        }
        return values;
    }

    /** A copy whose lists are copies too, so changing it leaves this entity as it is. */
    @Override
    public EqInfoEntity clone() {
        EqInfoEntity copy = new EqInfoEntity();
        copy.deviceTag = deviceTag;
        copy.name = name;
        copy.custom = custom;
        copy.customIndex = customIndex;
        copy.freq = freq == null ? null : new ArrayList<>(freq);
        copy.gain = gain == null ? null : new ArrayList<>(gain);
        return copy;
    }

    @Override
    public String toString() {
        return "EqInfoEntity{deviceTag=" + deviceTag + ", name=" + name + ", customIndex=" + customIndex + ", gain="
                + gain + "}";
    }
}
