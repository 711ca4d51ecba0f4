package com.galvozo.fota.cmd.notification;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

/**
 * Stand-in for the earbud SDK's parser of the OTA state notification (id 0xA3): state, progress.
 */
public final class OtaStateNotificationCallable extends PayloadHandler {
    public static final byte ID = (byte) 0xA3;
    public static final byte STATE_UPGRADING = 1;
    public static final byte STATE_DONE = 2;
    public static final byte STATE_FAILED = 3;

    @Override
    public Object handle(byte[] payload) {
        return new OtaState(payload[0], payload[1] & 0xff);
    }

    public static final class OtaState {
        public final int state;
        public final int progress;

        public OtaState(int state, int progress) {
            this.state = state;
            this.progress = progress;
        }
    }
}
