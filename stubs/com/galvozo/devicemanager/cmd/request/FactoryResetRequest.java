package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Stand-in for the earbud SDK's request that resets the earbuds to factory settings.
 */
public final class FactoryResetRequest extends Request {
    public FactoryResetRequest() {
        super(Request.CMD_FACTORY_RESET, new byte[0]);
    }
}
