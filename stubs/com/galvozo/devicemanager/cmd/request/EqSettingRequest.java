package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.models.RemoteEqSetting;

/**
 * Stand-in for the earbud SDK's request that sets the EQ: preset code, then each band's gain in
 * tenths of a dB (two bytes, big-endian).
 */
public final class EqSettingRequest extends Request {
    public EqSettingRequest(byte mode, float[] gains) {
        super(Request.CMD_EQ_SETTING, RemoteEqSetting.encode(mode, gains));
    }
}
