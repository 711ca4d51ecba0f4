package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Stand-in for the earbud SDK's request that sets the work mode (0 music, 1 game).
 */
public final class WorkModeRequest extends Request {
    public WorkModeRequest(byte mode) {
        super(Request.CMD_WORK_MODE, new byte[]{mode});
    }
}
