package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Stand-in for the earbud SDK's request that maps a touch event (key slot 1-8: left/right
 * single, double, triple, long press) to a function code.
 */
public final class KeyRequest extends Request {
    public KeyRequest(byte touchEvent, byte function) {
        super(Request.CMD_KEY, new byte[]{touchEvent, function});
    }
}
