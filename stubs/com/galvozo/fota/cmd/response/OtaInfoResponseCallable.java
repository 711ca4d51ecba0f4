package com.galvozo.fota.cmd.response;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

/**
 * Stand-in for the earbud SDK's parser of the OTA info response: whether the earbud takes the image
 * (status 0).
 */
public final class OtaInfoResponseCallable extends PayloadHandler {
    @Override
    public Object handle(byte[] payload) {
        return payload.length > 0 && payload[0] == 0;
    }
}
