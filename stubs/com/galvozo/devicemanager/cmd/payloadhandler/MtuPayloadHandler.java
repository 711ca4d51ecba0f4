package com.galvozo.devicemanager.cmd.payloadhandler;

/**
 * Stand-in for the earbud SDK's parser of the MTU info: two bytes, big-endian, as an Integer.
 */
public final class MtuPayloadHandler extends PayloadHandler {
    @Override
    public Object handle(byte[] payload) {
        return ((payload[0] & 0xff) << 8) | (payload[1] & 0xff);
    }
}
