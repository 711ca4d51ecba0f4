package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Stand-in for the earbud SDK's request that renames the earbuds.
 */
public final class BluetoothNameRequest extends Request {
    public BluetoothNameRequest(String name) {
        super(Request.CMD_NAME, name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
