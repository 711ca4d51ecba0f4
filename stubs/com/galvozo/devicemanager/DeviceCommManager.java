package com.galvozo.devicemanager;

import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

/**
 * Stand-in for the earbud SDK's command channel to one earbud: requests out; responses, device
 * info and notifications in, each parsed by the payload handler registered for it. Callbacks run
 * on the main thread.
 */
public interface DeviceCommManager {

    /** Told the parsed response of a request, or that none came in time. */
    interface RequestCallback {
        void onComplete(Request request, Object result);

        void onTimeout(Request request);
    }

    /** Told each parsed device-info item of the type it was registered for. */
    interface DeviceInfoCallback {
        void onDeviceInfo(Object value);
    }

    /** Told each parsed notification of the id it was registered for. */
    interface NotificationCallback {
        void onNotification(Object value);
    }

    void sendRequest(Request request);

    void sendRequest(Request request, RequestCallback callback);

    void registerResponseCallable(byte cmd, Class<? extends PayloadHandler> handler);

    void unregisterResponseCallable(byte cmd);

    void registerDeviceInfoCallback(byte type, Class<? extends PayloadHandler> handler, DeviceInfoCallback callback);

    void registerNotificationCallback(byte id, Class<? extends PayloadHandler> handler, NotificationCallback callback);

    void unregisterNotificationCallback(byte id);
}
