package com.belnovel.audio.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom EQ saved for one device (table eq_info): its name, its slot and the gain of each
 * band. The key is the device tag (the MAC) with the slot.
 */
@Entity(tableName = "eq_info", primaryKeys = {"device_tag", "custom_index"})
public class EqInfoEntity implements Cloneable {

    @NonNull
    @androidx.room.ColumnInfo(name = "device_tag")
    private String deviceTag = "";
    private String name;
    @androidx.room.ColumnInfo(name = "is_custom")
    private boolean custom = true;
    @androidx.room.ColumnInfo(name = "custom_index")
    private int customIndex;
    private List<Integer> freq = new ArrayList<>();
    private List<Float> gain = new ArrayList<>();

    @NonNull
    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(@NonNull String deviceTag) {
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

    /** The band gains as an array, as the EQ views take them. */
    public float[] getGainValue() {
        float[] values = new float[gain == null ? 0 : gain.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = gain.get(i);
        }
        return values;
    }

    /** A copy with its own band lists, so changing it leaves this entry as it is. */
    @Override
    public EqInfoEntity clone() {
        EqInfoEntity copy;
        try {
            copy = (EqInfoEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        copy.freq = freq == null ? null : new ArrayList<>(freq);
        copy.gain = gain == null ? null : new ArrayList<>(gain);
        return copy;
    }

    @Override
    public String toString() {
        return "EqInfoEntity{deviceTag=" + deviceTag + ", name=" + name + ", customIndex=" + customIndex + ", gain=" + gain + "}";
    }
}
