package com.belnovel.audio.data;

import app.core.CallState;

/**
 * The find-my-earbuds state of each earbud: one byte per side, the code of a {@link CallState}.
 */
public class DeviceFindInfo {
    private final CallState leftState;
    private final CallState rightState;

    public DeviceFindInfo(byte[] data) {
        leftState = CallState.fromCode(data != null && data.length > 0 ? data[0] : 0);
        rightState = CallState.fromCode(data != null && data.length > 1 ? data[1] : 0);
    }

    public CallState getLeftState() {
        return leftState;
    }

    public CallState getRightState() {
        return rightState;
    }
}
