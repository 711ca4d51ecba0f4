package com.galvozo.devicemanager.cmd.payloadhandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the earbud SDK's parser of a type-length-value response: a map of each type to its
 * value bytes.
 */
public final class TlvResponsePayloadHandler extends PayloadHandler {
    @Override
    public Object handle(byte[] payload) {
        return parse(payload);
    }

    public static Map<Byte, byte[]> parse(byte[] payload) {
        Map<Byte, byte[]> items = new LinkedHashMap<>();
        int i = 0;
        while (i + 2 <= payload.length) {
            int length = payload[i + 1] & 0xff;
            if (i + 2 + length > payload.length) {
                break;
            }
            byte[] value = new byte[length];
            System.arraycopy(payload, i + 2, value, 0, length);
            items.put(payload[i], value);
            i += 2 + length;
        }
        return items;
    }
}
