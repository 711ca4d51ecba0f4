package app.manager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.database.AppDatabase;
import com.belnovel.audio.database.entity.DeviceInfoEntity;
import com.galvozo.devicemanager.DefaultDeviceCommManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import device.spp.SppDevice;
import drm.ToastUtils;
import product.FeedbackSource;

/**
 * The earbuds the app knows (saved in Room app_database, table of DeviceInfoEntity), the one in
 * use, and the SPP links to the products that talk over SPP (connect type 2; the others go
 * through the Jieli RCSP controller). Listeners hear when the list is loaded, a device is added
 * or changed, and when an SPP link comes up (state 2) or goes down (0). One instance, reached
 * under many names (DeviceRepository, the holders); its static maps are one map.
 */
public class DeviceManager {

    /** The known devices by MAC, in the order they were added. */
    public static final LinkedHashMap<String, DeviceInfo> deviceMap = new LinkedHashMap<>();
    public static final HashMap<String, DeviceInfo> cache = deviceMap;
    public static final HashMap<String, DeviceInfo> deviceCache = deviceMap;
    public static final HashMap<String, DeviceInfo> registry = deviceMap;
    public static final HashMap<String, DeviceInfo> keyFunctionMap = deviceMap;

    public static final Set<DeviceListener> listeners = new CopyOnWriteArraySet<>();

    /** Runs the database work, in order, off the main thread. */
    public static final Handler handler;

    public static final DeviceManager INSTANCE;
    public static final DeviceManager instance;

    static {
        HandlerThread thread = new HandlerThread("DeviceManager");
        thread.start();
        handler = new Handler(thread.getLooper());
        INSTANCE = new DeviceRepository();
        instance = INSTANCE;
    }

    public AppDatabase database;

    /** The SPP links by device address; the two names are one map. */
    public final HashMap<String, SppDevice> sppDevices = new HashMap<>();
    public final HashMap<String, SppDevice> sppDeviceMap = sppDevices;
    private final HashMap<String, DefaultDeviceCommManager> commManagers = new HashMap<>();
    /** The state of each SPP link by address, as its ConnectionState. */
    public final HashMap<String, Object> connections = new HashMap<>();
    public DeviceListener connectionListener;
    public Object callback;

    /** The address of the device in use; the names are the ones its callers read. */
    public String currentAddress;
    public String connectedAddress;
    public String connectedMac;
    public String address;
    public DeviceInfo current;
    public DeviceInfo currentDevice;

    /** Loads the saved devices; the listeners hear them in onDevicesLoaded. */
    public void initialize() {
        handler.post(new DeviceLoadTask(this, 0));
    }

    public static void addListener(DeviceListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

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

    /** The MAC of the device in use, or null before one is chosen. */
    public static String getSelectedMac() {
        DeviceManager manager = INSTANCE;
        String mac = manager.currentAddress != null ? manager.currentAddress : manager.connectedAddress;
        return mac != null ? mac : manager.connectedMac;
    }

    /** How the device talks: its MAC and 2 for SPP, 1 for RCSP, 0 for an unknown device. */
    public static Map.Entry<String, Integer> getConnectType(String mac) {
        DeviceInfo info = findDevice(mac);
        return new AbstractMap.SimpleEntry<>(mac, info == null ? 0 : info.getType());
    }

    /** Saves every device of the list, as the list now holds it. */
    public static void saveDeviceList(ArrayList<DeviceInfo> devices) {
        DeviceManager manager = INSTANCE;
        handler.post(() -> {
            if (manager.database != null) {
                for (DeviceInfo info : devices) {
                    manager.database.deviceInfoDao().addDevice(new DeviceInfoEntity(info));
                }
            }
        });
    }

    /** A device known from now on: kept, saved, and announced to the listeners. */
    public void addDevice(DeviceInfo info) {
        synchronized (deviceMap) {
            deviceMap.put(info.getMac(), info);
        }
        save(info);
        for (DeviceListener listener : listeners) {
            listener.onDeviceAdded(info);
        }
    }

    /** The device's state or place changed: saved, and announced to the listeners. */
    public void updateDevice(DeviceInfo info) {
        save(info);
        for (DeviceListener listener : listeners) {
            listener.onDeviceStatusChanged(info, info.isConnected() ? 1 : 0);
        }
    }

    public void update(DeviceInfo info) {
        updateDevice(info);
    }

    public void updateDeviceName(String mac, String name) {
        DeviceInfo info = findDevice(mac);
        if (info != null) {
            info.setDeviceName(name);
            updateDevice(info);
        }
    }

    public void saveName(String mac, String name) {
        updateDeviceName(mac, name);
    }

    private void save(DeviceInfo info) {
        handler.post(() -> {
            if (database != null) {
                database.deviceInfoDao().addDevice(new DeviceInfoEntity(info));
            }
        });
    }

    /** The device in use: the one chosen last, or the one connected. */
    public DeviceInfo getCurrentDevice() {
        return findDevice(getSelectedMac());
    }

    public DeviceInfo getDeviceInfo() {
        return getCurrentDevice();
    }

    /** The product of the device in use, or null without one. */
    public FeedbackSource getFeedbackSource() {
        DeviceInfo info = getCurrentDevice();
        return info == null ? null : FeedbackSource.fromPid(info.getProductId());
    }

    public FeedbackSource getFeatureState() {
        return getFeedbackSource();
    }

    public FeedbackSource getDeviceConfig() {
        return getFeedbackSource();
    }

    /** How the device in use talks: 2 over SPP, 1 through RCSP, 0 without a device. */
    public int getDeviceType() {
        DeviceInfo info = getCurrentDevice();
        return info == null ? 0 : info.getType();
    }

    /** The command channel of the SPP device in use, or null when none is linked. */
    public DefaultDeviceCommManager getCommManager() {
        synchronized (commManagers) {
            return commManagers.get(connectedAddress != null ? connectedAddress : getSelectedMac());
        }
    }

    public DefaultDeviceCommManager getManager() {
        return getCommManager();
    }

    /** Opens an SPP link to the device; the listeners hear when it is up or down. */
    public void connect(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        String mac = device.getAddress();
        SppDevice old;
        synchronized (sppDevices) {
            old = sppDevices.remove(mac);
        }
        if (old != null) {
            old.release();
        }
        SppDevice spp = new SppDevice(device);
        DefaultDeviceCommManager comm = new DefaultDeviceCommManager(spp);
        spp.setDataDelegate(new DeviceDataDelegate(comm));
        spp.setConnectionStateCallback(new DeviceConnectionCallback(this, comm, spp, device));
        synchronized (sppDevices) {
            sppDevices.put(mac, spp);
        }
        synchronized (commManagers) {
            commManagers.put(mac, comm);
        }
        spp.connect();
    }

    /** Tells the listener again that the SPP device in use is linked, when it is. */
    public void notifyConnection(DeviceListener listener) {
        SppDevice spp;
        synchronized (sppDevices) {
            spp = sppDevices.get(connectedAddress);
        }
        if (listener != null && spp != null) {
            listener.onDeviceStateChanged(spp, 2);
        }
    }

    /**
     * An SPP link came up (2) or went down (0): the device becomes the one in use, its connected
     * flag follows, and where it is gets recorded.
     */
    public static void setDeviceState(SppDevice spp, int state) {
        DeviceManager manager = INSTANCE;
        String mac = spp.getAddress();
        if (state == 2) {
            manager.currentAddress = mac;
            manager.connectedAddress = mac;
            manager.connectedMac = mac;
            manager.address = mac;
        }
        DeviceInfo info = findDevice(mac);
        if (info != null) {
            info.setConnected(state == 2);
            manager.current = info;
            manager.currentDevice = info;
            manager.updateDevice(info);
            manager.refresh(info);
        }
        for (DeviceListener listener : listeners) {
            listener.onDeviceStateChanged(spp, state);
        }
    }

    /**
     * Records where the phone is now as the device's last place, when the user lets the app
     * record locations (pref is_record_location, on unless switched off).
     */
    public void refresh(DeviceInfo info) {
        Context context = ToastUtils.context;
        if (info == null || context == null) {
            return;
        }
        boolean record = context.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).getBoolean("is_record_location", true);
        if (record) {
            LocationHolder.instance.startLocation(new LocationUpdater(this, info.getMac()));
        }
    }
}
