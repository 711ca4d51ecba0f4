package com.galvozo.devicemanager;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.galvozo.devicemanager.cmd.Frame;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;
import com.galvozo.devicemanager.cmd.payloadhandler.TlvResponsePayloadHandler;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.models.ABDevice;
import com.galvozo.devicemanager.models.DevicePower;
import com.galvozo.devicemanager.models.RemoteEqSetting;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the earbud SDK's comm manager over one ABDevice: frames requests out through
 * sendRequestData, takes the received bytes in handleData, answers each request's callback from
 * the earbud's response (or times it out), and keeps what the earbud reports (power, name,
 * version, modes, touch, EQ) in live data.
 */
public class DefaultDeviceCommManager implements DeviceCommManager {
    public static final long TIMEOUT_MS = 3000;

    private final ABDevice device;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Pending> pending = new HashMap<>();
    private final Map<Byte, Class<? extends PayloadHandler>> responseHandlers = new ConcurrentHashMap<>();
    private final Map<Byte, Registration> infoCallbacks = new ConcurrentHashMap<>();
    private final Map<Byte, Registration> notificationCallbacks = new ConcurrentHashMap<>();
    private byte[] received = new byte[0];
    private int sequence;
    private int maxPayloadSize = 128;

    private final MutableLiveData<String> deviceName = new MutableLiveData<>();
    private final MutableLiveData<DevicePower> devicePower = new MutableLiveData<>();
    private final MutableLiveData<Integer> deviceFirmwareVersion = new MutableLiveData<>();
    private final MutableLiveData<Byte> deviceWorkMode = new MutableLiveData<>();
    private final MutableLiveData<Byte> deviceAncMode = new MutableLiveData<>();
    private final MutableLiveData<Byte> deviceAudioProtocol = new MutableLiveData<>();
    private final MutableLiveData<Boolean> touchEnable = new MutableLiveData<>();
    private final MutableLiveData<RemoteEqSetting> deviceEqSetting = new MutableLiveData<>();

    public DefaultDeviceCommManager(ABDevice device) {
        this.device = device;
    }

    @Override
    public void sendRequest(Request request) {
        sendRequest(request, null);
    }

    @Override
    public void sendRequest(Request request, RequestCallback callback) {
        int seq;
        synchronized (pending) {
            seq = sequence = (sequence + 1) & 0xff;
            if (callback != null) {
                Pending entry = new Pending(seq, request, callback);
                pending.put(seq, entry);
                mainHandler.postDelayed(entry, TIMEOUT_MS);
            }
        }
        device.sendRequestData(new Frame(Frame.REQUEST, request.cmd, seq, request.getPayload()).encode());
    }

    /** Takes bytes received from the earbud; each whole frame in them is handled at once. */
    public synchronized void handleData(byte[] data) {
        byte[] buffer = Arrays.copyOf(received, received.length + data.length);
        System.arraycopy(data, 0, buffer, received.length, data.length);
        Frame frame;
        while ((frame = Frame.read(buffer, buffer.length)) != null) {
            buffer = Arrays.copyOfRange(buffer, frame.size(), buffer.length);
            dispatch(frame);
        }
        received = buffer;
    }

    private void dispatch(Frame frame) {
        if (frame.type == Frame.NOTIFICATION) {
            Object value = reported(frame.cmd, frame.payload);
            Registration registration = notificationCallbacks.get(frame.cmd);
            if (registration != null) {
                Object parsed = registration.parse(frame.payload, value);
                mainHandler.post(() -> ((NotificationCallback) registration.callback).onNotification(parsed));
            }
            return;
        }
        if (frame.type != Frame.RESPONSE) {
            return;
        }
        Object result;
        if (frame.cmd == Request.CMD_DEVICE_INFO) {
            Map<Byte, byte[]> items = TlvResponsePayloadHandler.parse(frame.payload);
            for (Map.Entry<Byte, byte[]> item : items.entrySet()) {
                Object value = reported(item.getKey(), item.getValue());
                Registration registration = infoCallbacks.get(item.getKey());
                if (registration != null) {
                    Object parsed = registration.parse(item.getValue(), value);
                    mainHandler.post(() -> ((DeviceInfoCallback) registration.callback).onDeviceInfo(parsed));
                }
            }
            result = items;
        } else {
            Class<? extends PayloadHandler> handler = responseHandlers.get(frame.cmd);
            result = handler != null ? parse(handler, frame.payload) : Integer.valueOf(frame.payload.length > 0 ? frame.payload[0] : 0);
        }
        Pending entry;
        synchronized (pending) {
            entry = pending.remove(frame.seq);
        }
        if (entry != null) {
            mainHandler.removeCallbacks(entry);
            mainHandler.post(() -> entry.callback.onComplete(entry.request, result));
        }
    }

    /** Keeps a reported value of a known info type in its live data and returns it parsed. */
    private Object reported(byte type, byte[] value) {
        switch (type) {
            case DeviceInfoRequest.TYPE_POWER:
                DevicePower power = new DevicePower(value);
                devicePower.postValue(power);
                return power;
            case DeviceInfoRequest.TYPE_FIRMWARE_VERSION:
                Integer version = ((value[0] & 0xff) << 16) | ((value[1] & 0xff) << 8) | (value[2] & 0xff);
                deviceFirmwareVersion.postValue(version);
                return version;
            case DeviceInfoRequest.TYPE_NAME:
                String name = new String(value, StandardCharsets.UTF_8);
                deviceName.postValue(name);
                return name;
            case DeviceInfoRequest.TYPE_WORK_MODE:
                deviceWorkMode.postValue(value[0]);
                return value[0];
            case DeviceInfoRequest.TYPE_AUDIO_PROTOCOL:
                deviceAudioProtocol.postValue(value[0]);
                return value[0];
            case DeviceInfoRequest.TYPE_ANC_MODE:
                deviceAncMode.postValue(value[0]);
                return value[0];
            case DeviceInfoRequest.TYPE_TOUCH_ENABLE:
                touchEnable.postValue(value[0] != 0);
                return value[0] != 0;
            case DeviceInfoRequest.TYPE_EQ_SETTING:
                RemoteEqSetting eq = new RemoteEqSetting(value);
                deviceEqSetting.postValue(eq);
                return eq;
            default:
                return value;
        }
    }

    static Object parse(Class<? extends PayloadHandler> handler, byte[] payload) {
        try {
            return handler.getDeclaredConstructor().newInstance().handle(payload);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make payload handler " + handler.getName(), e);
        }
    }

    @Override
    public void registerResponseCallable(byte cmd, Class<? extends PayloadHandler> handler) {
        responseHandlers.put(cmd, handler);
    }

    @Override
    public void unregisterResponseCallable(byte cmd) {
        responseHandlers.remove(cmd);
    }

    @Override
    public void registerDeviceInfoCallback(byte type, Class<? extends PayloadHandler> handler, DeviceInfoCallback callback) {
        infoCallbacks.put(type, new Registration(handler, callback));
    }

    @Override
    public void registerNotificationCallback(byte id, Class<? extends PayloadHandler> handler, NotificationCallback callback) {
        notificationCallbacks.put(id, new Registration(handler, callback));
    }

    @Override
    public void unregisterNotificationCallback(byte id) {
        notificationCallbacks.remove(id);
    }

    public int getMaxPayloadSize() {
        return maxPayloadSize;
    }

    public void setMaxPayloadSize(int size) {
        maxPayloadSize = size;
    }

    public MutableLiveData<String> getDeviceName() {
        return deviceName;
    }

    public MutableLiveData<DevicePower> getDevicePower() {
        return devicePower;
    }

    public MutableLiveData<Integer> getDeviceFirmwareVersion() {
        return deviceFirmwareVersion;
    }

    public MutableLiveData<Byte> getDeviceWorkMode() {
        return deviceWorkMode;
    }

    public MutableLiveData<Byte> getDeviceAncMode() {
        return deviceAncMode;
    }

    public MutableLiveData<Byte> getDeviceAudioProtocol() {
        return deviceAudioProtocol;
    }

    public MutableLiveData<Boolean> getTouchEnable() {
        return touchEnable;
    }

    public MutableLiveData<RemoteEqSetting> getDeviceEqSetting() {
        return deviceEqSetting;
    }

    private static final class Registration {
        final Class<? extends PayloadHandler> handler;
        final Object callback;

        Registration(Class<? extends PayloadHandler> handler, Object callback) {
            this.handler = handler;
            this.callback = callback;
        }

        Object parse(byte[] payload, Object reported) {
            return handler != null ? DefaultDeviceCommManager.parse(handler, payload) : reported;
        }
    }

    /** A request waiting for its response; running it is the timeout. */
    private final class Pending implements Runnable {
        final int seq;
        final Request request;
        final RequestCallback callback;

        Pending(int seq, Request request, RequestCallback callback) {
            this.seq = seq;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void run() {
            boolean waiting;
            synchronized (pending) {
                waiting = pending.remove(seq, this);
            }
            if (waiting) {
                callback.onTimeout(request);
            }
        }
    }
}
