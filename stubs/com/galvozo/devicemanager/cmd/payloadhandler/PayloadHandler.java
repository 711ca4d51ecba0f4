package com.galvozo.devicemanager.cmd.payloadhandler;

/**
 * Stand-in for the earbud SDK's payload parser: the comm manager makes one of the registered class
 * for each payload it receives and hands the parsed value on.
 */
public abstract class PayloadHandler {
    public abstract Object handle(byte[] payload);
}
