package com.galvozo.fota;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable;

/**
 * Stand-in for the earbud SDK's firmware updater over SPP. prepareToUpdate asks the earbud to take
 * an image of the data's size; once started, the data goes in packets of the packet size (offset,
 * then bytes), each after the previous one's response, and a packet that times out is sent again.
 * The earbud's OTA state notifications (registered to this object) report progress and the end.
 */
public class OtaManager implements DeviceCommManager.NotificationCallback {
    public static final int MAX_RETRIES = 3;
    public static final int ERROR_TIMEOUT = 2;
    public static final int ERROR_FAILED = 3;

    public interface RequestDelegate {
        void sendRequest(Request request);

        void sendRequest(Request request, DeviceCommManager.RequestCallback callback);
    }

    public interface EventListener {
        void onOtaAllowUpdate(boolean allowed);

        void onOtaContinue();

        void onOtaError(int errorCode);

        void onOtaFinish();

        void onOtaPause();

        void onOtaProgress(int progress);

        void onOtaStart();
    }

    public interface RetryCallback {
        void beforeRetryCallback();
    }

    private final RequestDelegate delegate;
    private final EventListener listener;
    private RetryCallback retryCallback;
    private byte[] data;
    private int packetSize = 128;
    private int offset;
    private int retries;
    private boolean running;

    public OtaManager(RequestDelegate delegate, EventListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    public void setRetryCallback(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    public void setOtaData(byte[] data) {
        this.data = data;
    }

    public void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    public void prepareToUpdate() {
        if (data == null || data.length == 0) {
            listener.onOtaError(ERROR_FAILED);
            return;
        }
        delegate.sendRequest(new Request(Request.CMD_OTA_INFO, int32(data.length)), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object result) {
                listener.onOtaAllowUpdate(Boolean.TRUE.equals(result));
            }

            @Override
            public void onTimeout(Request request) {
                listener.onOtaError(ERROR_TIMEOUT);
            }
        });
    }

    public void startOTA() {
        running = true;
        offset = 0;
        retries = 0;
        listener.onOtaStart();
        sendPacket();
    }

    public void reset() {
        running = false;
        data = null;
        offset = 0;
    }

    private void sendPacket() {
        if (offset >= data.length) {
            delegate.sendRequest(new Request(Request.CMD_OTA_END, new byte[0]), new PacketCallback(0));
            return;
        }
        int size = Math.min(Math.max(packetSize - 4, 1), data.length - offset);
        byte[] payload = new byte[4 + size];
        System.arraycopy(int32(offset), 0, payload, 0, 4);
        System.arraycopy(data, offset, payload, 4, size);
        delegate.sendRequest(new Request(Request.CMD_OTA_DATA, payload), new PacketCallback(size));
    }

    private void fail(int code) {
        running = false;
        listener.onOtaError(code);
    }

    @Override
    public void onNotification(Object value) {
        OtaStateNotificationCallable.OtaState state = (OtaStateNotificationCallable.OtaState) value;
        if (!running) {
            return;
        }
        if (state.state == OtaStateNotificationCallable.STATE_UPGRADING) {
            listener.onOtaProgress(state.progress);
        } else if (state.state == OtaStateNotificationCallable.STATE_DONE) {
            running = false;
            listener.onOtaFinish();
        } else {
            fail(ERROR_FAILED);
        }
    }

    private static byte[] int32(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** Answers one packet: the next goes on success; a timeout sends it again, up to MAX_RETRIES. */
    private final class PacketCallback implements DeviceCommManager.RequestCallback {
        private final int size;

        PacketCallback(int size) {
            this.size = size;
        }

        @Override
        public void onComplete(Request request, Object result) {
            if (!running) {
                return;
            }
            if (!Integer.valueOf(0).equals(result)) {
                fail(ERROR_FAILED);
            } else if (size > 0) {
                offset += size;
                retries = 0;
                sendPacket();
            }
        }

        @Override
        public void onTimeout(Request request) {
            if (!running) {
                return;
            }
            if (retries++ >= MAX_RETRIES) {
                fail(ERROR_TIMEOUT);
                return;
            }
            if (retryCallback != null) {
                retryCallback.beforeRetryCallback();
            }
            delegate.sendRequest(request, this);
        }
    }
}
