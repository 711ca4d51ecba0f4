package com.galvozo.devicemanager.cmd.request;

import com.galvozo.devicemanager.cmd.Request;

/**
 * Stand-in for the earbud SDK's request that sets the audio protocol (codec code).
 */
public final class AudioProtocolRequest extends Request {
    public AudioProtocolRequest(byte protocol) {
        super(Request.CMD_AUDIO_PROTOCOL, new byte[]{protocol});
    }
}
