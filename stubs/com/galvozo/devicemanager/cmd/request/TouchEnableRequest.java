package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Stand-in for the earbud SDK's request that turns touch control on or off.
 */
public final class TouchEnableRequest extends Request {
    public TouchEnableRequest(boolean enabled) {
        super(Request.CMD_TOUCH_ENABLE, new byte[]{(byte) (enabled ? 1 : 0)});
    }
}
