package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Stand-in for the earbud SDK's request that clears the earbuds' pairing records.
 */
public final class ClearPairRecordRequest extends Request {
    public ClearPairRecordRequest() {
        super(Request.CMD_CLEAR_PAIR_RECORD, new byte[0]);
    }
}
