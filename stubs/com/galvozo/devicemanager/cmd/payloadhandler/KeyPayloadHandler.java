package com.galvozo.devicemanager.cmd.payloadhandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the earbud SDK's parser of key settings: (key slot, function code) byte pairs as a
 * map of Integer to Integer.
 */
public final class KeyPayloadHandler extends PayloadHandler {
    @Override
    public Object handle(byte[] payload) {
        Map<Integer, Integer> keys = new HashMap<>();
        for (int i = 0; i + 1 < payload.length; i += 2) {
            keys.put(payload[i] & 0xff, payload[i + 1] & 0xff);
        }
        return keys;
    }
}
