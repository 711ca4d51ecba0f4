package app.manager;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.database.AppDatabase;
import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.ui.binding.MultiActionHandler;
import device.spp.SppDevice;
import product.FeedbackSource;

/**
 * The saved earbuds and their connections, one object for the whole app (reached as
 * {@link #INSTANCE}, {@link DeviceRepository}, {@code app.ble.BleManager} and their holders).
 * Saved devices live in Room {@code app_database} and in {@link #deviceMap}, keyed by classic MAC.
 * Products of type 2 connect over SPP through the com.galvozo SDK ({@link #connect}); the others
 * through the Jieli RCSP controller, whose connection events this object follows. The current
 * device is the one last connected; when a device disconnects, where the phone is then is
 * recorded for it (pref {@code is_record_location}, on by default). Listeners are told on the
 * main thread.
 */
public class DeviceManager {

    /** Saved devices by classic MAC, in the order they were added. */
    public static final LinkedHashMap<String, DeviceInfo> deviceMap = new LinkedHashMap<>();
    public static final HashMap<String, DeviceInfo> cache = deviceMap;
    public static final HashMap<String, DeviceInfo> deviceCache = deviceMap;
    public static final HashMap<String, DeviceInfo> registry = deviceMap;
    public static final HashMap<String, DeviceInfo> connectionMap = deviceMap;
    public static final HashMap<String, DeviceInfo> keyFunctionMap = deviceMap;

    public static final Set<DeviceListener> listeners = new CopyOnWriteArraySet<>();

    /** Background thread of the database work. */
    public static final Handler handler;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        HandlerThread thread = new HandlerThread("DeviceManager");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static final DeviceManager INSTANCE = new DeviceRepository();
    public static final DeviceManager instance = INSTANCE;

    public AppDatabase database;

    /** SPP devices by classic MAC, connected or connecting. */
    public final HashMap<String, SppDevice> sppDeviceMap = new HashMap<>();
    public final HashMap<String, SppDevice> sppDevices = sppDeviceMap;
    /** Comm managers of the SPP devices, by classic MAC. */
    public final HashMap<String, DefaultDeviceCommManager> commManagers = new HashMap<>();

    /**
     * MAC of the current device, under each name its readers use; {@link #setCurrentAddress}
     * sets them together.
     */
    public String currentAddress;
    public String connectedAddress;
    public String address;
    public String connectedMac;
    public String current;

    private boolean initialized;

    protected DeviceManager() {
    }

    /**
     * Loads the saved devices and starts following Jieli connections. Runs once; later calls do
     * nothing.
     */
    public void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        handler.post(new DeviceLoadTask(this, 0));
        RCSPController.getInstance().addBTRcspEventCallback(new BTRcspEventCallback() {
            @Override
            public void onConnection(BluetoothDevice device, int status) {
                // 1 connected; 0 and 2 disconnected or failed.
                onRcspConnection(device.getAddress(), status);
            }
        });
    }

    public static void addListener(DeviceListener listener) {
        listeners.add(listener);
    }

    /** The saved devices, a copy in the order they were added. */
    public static ArrayList<DeviceInfo> getDeviceList() {
        synchronized (deviceMap) {
            return new ArrayList<>(deviceMap.values());
        }
    }

    public static ArrayList<DeviceInfo> getDevices() {
        return getDeviceList();
    }

    public static DeviceInfo findDevice(String mac) {
        if (mac == null) {
            return null;
        }
        synchronized (deviceMap) {
            return deviceMap.get(mac);
        }
    }

    public static DeviceInfo findByMac(String mac) {
        return findDevice(mac);
    }

    public static DeviceInfo getDeviceInfo(String mac) {
        return findDevice(mac);
    }

    /**
     * The device the home screen shows on top: the current one while it is saved, else the first
     * saved device, else "".
     */
    public static String getSelectedMac() {
        String mac = INSTANCE.currentAddress;
        if (findDevice(mac) != null) {
            return mac;
        }
        ArrayList<DeviceInfo> devices = getDeviceList();
        return devices.isEmpty() ? "" : devices.get(0).getMac();
    }

    /** How the saved device with this MAC connects; NONE for an unknown device. */
    public static ConnectType getConnectType(String mac) {
        DeviceInfo info = findDevice(mac);
        int type = info == null ? 0 : info.getType();
        return type == 2 ? ConnectType.SPP : type == 1 ? ConnectType.RCSP : ConnectType.NONE;
    }

    /** Writes the devices to the database, on its thread. */
    public static void saveDeviceList(ArrayList<DeviceInfo> devices) {
        for (DeviceInfo info : devices) {
            handler.post(new com.jieli.filebrowse.ItemLongClickListener(INSTANCE, 4, info));
        }
    }

    /**
     * A new state of an SPP device: 2 connected, 0 disconnected or failed. The saved
     * device with its MAC follows it, and a connected device becomes the current one.
     */
    public static void setDeviceState(SppDevice device, int state) {
        mainHandler.post(() -> INSTANCE.onSppState(device, state));
    }

    private void onSppState(SppDevice device, int state) {
        String mac = device.deviceAddress();
        if (state == 0) {
            SppDevice known = sppDeviceMap.get(mac);
            if (known == device) {
                device.release();
                sppDeviceMap.remove(mac);
                commManagers.remove(mac);
            }
        }
        DeviceInfo info = findDevice(mac);
        if (state == 2) {
            setCurrentAddress(mac);
        }
        for (DeviceListener listener : listeners) {
            listener.onDeviceStateChanged(device, state);
        }
        if (info != null) {
            changeConnection(info, state == 2);
        }
    }

    private void onRcspConnection(String mac, int status) {
        mainHandler.post(() -> {
            DeviceInfo info = findDevice(mac);
            if (status == 1) {
                setCurrentAddress(mac);
            }
            if (info != null && (status == 0 || status == 1 || status == 2)) {
                changeConnection(info, status == 1);
            }
        });
    }

    private void changeConnection(DeviceInfo info, boolean connected) {
        boolean was = info.isConnected();
        info.setConnected(connected);
        if (was && !connected) {
            recordLocation(info.getMac());
        }
        for (DeviceListener listener : listeners) {
            listener.onDeviceStatusChanged(info, connected ? 1 : 0);
        }
    }

    public void setCurrentAddress(String mac) {
        currentAddress = mac;
        connectedAddress = mac;
        address = mac;
        connectedMac = mac;
        current = mac;
    }

    /** Connects to an SPP device (product type 2); the result comes as a new device state. */
    public void connect(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        String mac = device.getAddress();
        SppDevice old = sppDeviceMap.get(mac);
        if (old != null) {
            old.release();
        }
        SppDevice sppDevice = new SppDevice(device);
        DefaultDeviceCommManager commManager = new DefaultDeviceCommManager(sppDevice);
        sppDeviceMap.put(mac, sppDevice);
        commManagers.put(mac, commManager);
        sppDevice.setConnectionStateCallback(new DeviceConnectionCallback(this, commManager, sppDevice, device));
        sppDevice.setDataDelegate(new DeviceDataDelegate(commManager));
        sppDevice.connect();
    }

    /** Whether the SPP device with this MAC is connected. */
    public boolean isSppConnected(String mac) {
        SppDevice device = sppDeviceMap.get(mac);
        DeviceInfo info = findDevice(mac);
        return device != null && info != null && info.isConnected();
    }

    /** Saves a device, or the new state of a saved one, and tells the listeners. */
    public void addDevice(DeviceInfo info) {
        synchronized (deviceMap) {
            deviceMap.put(info.getMac(), info);
        }
        handler.post(new com.jieli.filebrowse.ItemLongClickListener(this, 4, info));
        mainHandler.post(() -> {
            for (DeviceListener listener : listeners) {
                listener.onDeviceAdded(info);
            }
        });
    }

    /** Saves a changed device (its location, for one) and tells the listeners. */
    public void update(DeviceInfo info) {
        if (findDevice(info.getMac()) == null) {
            return;
        }
        handler.post(new com.jieli.filebrowse.ItemLongClickListener(this, 4, info));
        mainHandler.post(() -> {
            for (DeviceListener listener : listeners) {
                listener.onDeviceStatusChanged(info, info.isConnected() ? 1 : 0);
            }
        });
    }

    public void updateDevice(DeviceInfo info) {
        update(info);
    }

    /** Renames a saved device and tells the listeners as for an added device. */
    public void updateDeviceName(String mac, String name) {
        DeviceInfo info = findDevice(mac);
        if (info == null) {
            return;
        }
        info.setDeviceName(name);
        addDevice(info);
    }

    public void saveName(String mac, String name) {
        updateDeviceName(mac, name);
    }

    /** Records where the phone is now as the last location of the device with this MAC. */
    public void refresh(String mac) {
        recordLocation(mac);
    }

    private void recordLocation(String mac) {
        SharedPreferences prefs = (SharedPreferences) MultiActionHandler.getInstance().payload;
        if (mac == null || findDevice(mac) == null || !prefs.getBoolean("is_record_location", true)) {
            return;
        }
        LocationManager2 locationManager = LocationHolder.instance;
        LocationUpdater updater = new LocationUpdater(this, mac);
        locationManager.startLocation(updater);
        // One fix is enough: the updater is taken off again once the client had time for it.
        mainHandler.postDelayed(() -> {
            locationManager.listeners.remove(updater);
            if (locationManager.listeners.isEmpty()) {
                locationManager.stopLocation();
            }
        }, 5000L);
    }

    /** The current device, null when none was connected. */
    public DeviceInfo getCurrentDevice() {
        return findDevice(currentAddress);
    }

    public DeviceInfo getDeviceInfo() {
        return getCurrentDevice();
    }

    /** The product of the current device, null without one. */
    public FeedbackSource getFeedbackSource() {
        DeviceInfo info = getCurrentDevice();
        return info == null ? null : FeedbackSource.fromProductId(info.getProductId());
    }

    public FeedbackSource getFeatureState() {
        return getFeedbackSource();
    }

    /** The connection type of the current device's product: 1 RCSP, 2 SPP, 0 without one. */
    public int getDeviceType() {
        FeedbackSource source = getFeedbackSource();
        return source == null ? 0 : source.getType();
    }

    /** The comm manager of the current device while it is an SPP device, else null. */
    public DefaultDeviceCommManager getCommManager() {
        return currentAddress == null ? null : commManagers.get(currentAddress);
    }

    public DefaultDeviceCommManager getManager() {
        return getCommManager();
    }

    /** How a saved device connects. */
    public enum ConnectType {
        NONE(0), RCSP(1), SPP(2);

        private final int value;

        ConnectType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
