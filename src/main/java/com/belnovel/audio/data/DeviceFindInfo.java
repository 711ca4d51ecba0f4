package com.belnovel.audio.data;

import app.core.CallState;

/**
 * The ring state of both earbuds, as the find command reports it: byte 0 the left bud, byte 1
 * the right one, each a CallState code.
 */
public class DeviceFindInfo {

    private final byte[] data;

    public DeviceFindInfo(byte[] data) {
        this.data = data;
    }

    public CallState getLeftState() {
        return stateAt(0);
    }

    public CallState getRightState() {
        return stateAt(1);
    }

    // A missing byte or an unknown code reads as NORMAL.
    private CallState stateAt(int index) {
        if (data != null && data.length > index) {
            for (CallState state : CallState.values()) {
                if (state.code == data[index]) {
                    return state;
                }
            }
        }
        return CallState.NORMAL;
    }

    @Override
    public String toString() {
        return "DeviceFindInfo{left=" + getLeftState() + ", right=" + getRightState() + "}";
    }
}
