/*
 * Models a classic Bluetooth device reached over the Serial Port Profile. connect starts a
 * dedicated thread and a BluetoothSppService whose messages go to sppHandlerCallback. Outgoing
 * bytes go through sendRequestData into pendingQueue, and send writes one packet and then posts
 * sendRetryTask on a lazily created delay thread after sendDelayMs. release stops the pending
 * task, the queue, the service and both threads. Authentication succeeds at once, and the product
 * id comes from the beacon that updateDeviceStatus supplies.
 */
package device.spp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.galvozo.devicemanager.bluetooth.BluetoothSppService;
import com.galvozo.devicemanager.i_2;
import com.galvozo.devicemanager.models.ABDevice;
import com.galvozo.devicemanager.models.DeviceBeacon;
import com.galvozo.devicemanager.models.DeviceBeaconV2;
import com.galvozo.fota.c_2;


import java.lang.reflect.InvocationTargetException;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingDeque;

public final class SppDevice extends ABDevice {

    /**
     * The standard Serial Port Profile UUID, which connect passes to the service.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final BluetoothDevice device;

    public BluetoothSppService sppService;

    private HandlerThread sppThread;

    public DeviceBeacon beacon;

    /**
     * Set to true by connect and not cleared anywhere in this class.
     */
    public boolean connectRequested;
    public ConnectionStateCallback connectionStateCallback;
    public DataDelegate dataDelegate;
    public boolean ready;

    public Handler delayHandler;
    /**
     * Delay in milliseconds between a write and running sendRetryTask; the default is 15.
     */
    public int sendDelayMs = 15;
    /**
     * Outgoing packets wait here in first-in, first-out order; sendRequestData adds at the tail
     * and takes from the head.
     */
    public final LinkedBlockingDeque pendingQueue = new LinkedBlockingDeque();
    public c_2 sendRetryTask;
    /**
     * Handles the messages BluetoothSppService posts to the SPP thread's handler.
     */
    public final i_2 sppHandlerCallback = new i_2(4, this);

    static {
        UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    }

    public SppDevice(BluetoothDevice bluetoothDevice) {
        // The base class gets a beacon built from a one-byte array, while this class's own beacon
        // field stays null until updateDeviceStatus.
        super(new DeviceBeaconV2(new byte[]{0}));
        BluetoothAdapter.getDefaultAdapter();
        this.device = bluetoothDevice;
    }

    public final String deviceAddress() {
        return this.device.getAddress();
    }

    /**
     * Starts the DelaySendThread once, using the same monitor as sendRequestData. Later calls
     * reuse that thread until release clears it.
     */
    public final Handler getDelayHandler() {
        if (delayHandler == null) {
            synchronized (this) {
                if (delayHandler == null) {
                    HandlerThread handlerThread = new HandlerThread("DelaySendThread");
                    handlerThread.start();
                    delayHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return this.delayHandler;
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final void connect() {
        // Every call starts a new SPP_THREAD and service. The handler is bound to that thread's
        // looper, so sppHandlerCallback runs there and not on the caller's thread.
        connectRequested = true;
        HandlerThread handlerThread = new HandlerThread("SPP_THREAD");
        handlerThread.start();
        this.sppThread = handlerThread;
        BluetoothSppService bluetoothSppService = new BluetoothSppService(new Handler(handlerThread.getLooper(), this.sppHandlerCallback));
        this.sppService = bluetoothSppService;
        bluetoothSppService.connect(this.device, SPP_UUID);
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final void createBond() {
        this.device.createBond();
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final boolean equals(Object obj) {
        if (obj instanceof SppDevice) {
            return deviceAddress().equals(((SppDevice) obj).deviceAddress());
        }
        return super.equals(obj);
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final String getAddress() {
        return deviceAddress();
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final String getBleAddress() {
        // Throwing null raises a NullPointerException, and getBleName does the same.
        throw null;
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final BluetoothDevice getBleDevice() {
        return null;
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final String getBleName() {
        throw null;
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final BluetoothDevice getDevice() {
        return this.device;
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final String getName() {
        return this.device.getName();
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final int getProductId() {
        // Needs updateDeviceStatus to have run first, since beacon starts null here.
        return this.beacon.getProductId();
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final boolean matches(BluetoothDevice bluetoothDevice) {
        return deviceAddress().equals(bluetoothDevice.getAddress());
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final void release() {
        // The posted task is removed before the queue is cleared and the threads quit, so it
        // cannot run against a stopped service or a dead looper.
        c_2 taskDispatcher = this.sendRetryTask;
        if (taskDispatcher != null) {
            getDelayHandler().removeCallbacks(taskDispatcher);
        }
        this.pendingQueue.clear();
        BluetoothSppService bluetoothSppService = this.sppService;
        if (bluetoothSppService != null) {
            bluetoothSppService.stop();
            this.sppService = null;
        }
        HandlerThread handlerThread = this.sppThread;
        if (handlerThread != null) {
            handlerThread.quitSafely();
            this.sppThread = null;
        }
        Handler delay = this.delayHandler;
        if (delay != null) {
            delay.getLooper().quitSafely();
            this.delayHandler = null;
        }
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final boolean send(byte[] bArr) {
        BluetoothSppService bluetoothSppService = this.sppService;
        // Only service state 2 lets a write happen. In any other state, or with no service,
        // nothing is written or scheduled and the method returns false.
        boolean z = (bluetoothSppService == null || bluetoothSppService.getState() != 2) ? false : true;
        if (z) {
            this.sppService.write(bArr);
            // If sendRetryTask is still waiting on the delay handler, the write counts as done and
            // no second task is posted, so at most one is ever pending.
            c_2 taskDispatcher = this.sendRetryTask;
            if (taskDispatcher != null) {
                Handler handler = getDelayHandler();
                boolean hasPending;
                // Handler.hasCallbacks is public from API 29.
                if (Build.VERSION.SDK_INT >= 29) {
                    hasPending = handler.hasCallbacks(taskDispatcher);
                } else {
                    // Below API 29 hasCallbacks is looked up by reflection
                    try {
                        // An exception thrown inside hasCallbacks arrives wrapped in
                        // InvocationTargetException. It is unwrapped and rethrown as itself when
                        // it is unchecked, or otherwise wrapped in a RuntimeException.
                        hasPending = (Boolean) Handler.class.getMethod("hasCallbacks", Runnable.class).invoke(handler, taskDispatcher);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    } catch (IllegalAccessException | NoSuchMethodException | NullPointerException e) {
                        throw new UnsupportedOperationException("Failed to call Handler.hasCallbacks(), but there is no safe failure mode for this method. Raising exception.",
                                e);
                    }
                }
                if (hasPending) {
                    return true;
                }
            }
            // Replaces the field with a new task so release and later sends find the one that is
            // actually posted.
            c_2 taskDispatcher2 = new c_2(16, this);
            this.sendRetryTask = taskDispatcher2;
            getDelayHandler().postDelayed(taskDispatcher2, this.sendDelayMs);
        }
        return z;
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final synchronized void sendRequestData(byte[] bArr) {
        // Synchronized, so queue changes here do not interleave. The head is sent at once only
        // while sendRetryTask is null, and otherwise the bytes wait in pendingQueue.
        this.pendingQueue.add(bArr);
        if (this.sendRetryTask == null) {
            byte[] pollFirst = (byte[]) this.pendingQueue.pollFirst();
            if (pollFirst != null) {
                send(pollFirst);
            }
        }
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final void setConnectionStateCallback(ABDevice.ConnectionStateCallback connectionStateCallback) {
        this.connectionStateCallback = connectionStateCallback;
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final void setDataDelegate(ABDevice.DataDelegate dataDelegate) {
        this.dataDelegate = dataDelegate;
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final void startAuth() {
        ABDevice.ConnectionStateCallback connectionStateCallback = this.connectionStateCallback;
        if (connectionStateCallback != null) {
            // Reports success at once without any exchange with the device; with no callback set,
            // nothing happens.
            connectionStateCallback.onReceiveAuthResult(this, true);
        }
    }

    @Override // com.galvozo.devicemanager.models.ABDevice
    public final void updateDeviceStatus(DeviceBeacon deviceBeacon) {
        this.beacon = deviceBeacon;
    }
}
