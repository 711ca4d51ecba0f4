package host;

import com.belnovel.audio.AudioApplication;

/**
 * The app's Application as each test starts it: Robolectric keeps one class loader for all tests,
 * so the singletons a real process would begin without are dropped first. With -Dphone.dir=DIR
 * (the start driver) the phone's storage kept there by an earlier run is put back first.
 */
public class TestApplication extends AudioApplication {
    static final String[] STORAGE = {"shared_prefs", "databases", "files"};

    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(base);
        String dir = System.getProperty("phone.dir");
        if (dir != null) {
            for (String part : STORAGE) {
                copy(new java.io.File(dir, part), new java.io.File(getDataDir(), part));
            }
        }
    }

    /** Copies a folder's files, replacing what is there. */
    static void copy(java.io.File from, java.io.File to) {
        java.io.File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        to.mkdirs();
        for (java.io.File f : files) {
            try {
                if (f.isDirectory()) {
                    copy(f, new java.io.File(to, f.getName()));
                } else {
                    java.nio.file.Files.copy(f.toPath(), new java.io.File(to, f.getName()).toPath(),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
    private static final String[] SINGLETONS = {"app.ui.binding.MultiActionHandler", "app.callback2.MultiTypeDispatcher",
            "com.belnovel.audio.database.manager.DataBaseManager", "com.belnovel.audio.database.manager.EqInfoEntityManager",
            "app.thread.SharedManager", "com.jieli.bluetooth.impl.rcsp.RCSPController", "com.jieli.bluetooth.impl.JL_BluetoothManager"};

    @Override
    public void onCreate() {
        // As Android starts a process: the manifest's content providers (WorkManager's set-up)
        // come before the application's onCreate.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        // Its process is named after the package, as Android names it (WorkManager runs work only there).
        getApplicationInfo().processName = getPackageName();
        try {
            for (android.content.pm.ProviderInfo p : getPackageManager().getPackageInfo(getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                org.robolectric.Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (String name : SINGLETONS) {
            try {
                java.lang.reflect.Field f = Class.forName(name).getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // The phone's heading sensor.
        org.robolectric.Shadows.shadowOf((android.hardware.SensorManager) getSystemService(SENSOR_SERVICE))
                .addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ORIENTATION));
        // PictureSelector's: the last open's time (a new test's clock starts again: an open would
        // count as a double click and be dropped) and the configs of selections left open.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        com.luck.picture.lib.config.SelectorProviders.getInstance().reset();
        app.manager.UserManagerHolder.manager.a_5 = false;
        if (app.provider.PlayerProvider.peekPlayer() != null) {
            app.provider.PlayerProvider.peekPlayer().controller.stop();
        }
        org.robolectric.util.ReflectionHelpers.setStaticField(app.provider.PlayerProvider.class, "player", null);
        app.manager.UserManagerHolder.manager.b = null;
        app.manager.UserManagerHolder.manager.c = null;
        app.manager.UserManagerHolder.manager.d = null;
        androidx.appcompat.widget.s_2 gate = androidx.appcompat.widget.s_2.INSTANCE;
        gate.b = 0;
        gate.c = gate.d = gate.e = gate.f_4 = null;
        anim.AnimationType.userSession.b = false;
        anim.AnimationType.userSession.z(null);
        app.core.RecordDaoProvider.dao.currentDevice = app.core.RecordDaoProvider.dao.lastDeviceInfo = null;
        for (earbud.Earbud earbud : Host.EARBUDS) {
            earbud.takeAway();
        }
        Host.EARBUDS.clear();
        app.manager.BluetoothManager bluetooth = app.manager.ManagerHolder.instance;
        bluetooth.adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        bluetooth.leScanner = null;
        bluetooth.scanning = false;
        app.manager.BluetoothManager.listeners.clear();
        app.manager.LocationManager2 location = app.manager.LocationHolder.instance;
        location.client = null;
        location.orientationSensor = null;
        location.listeners.clear();
        app.manager.DeviceManager devices = app.manager.DeviceManager.INSTANCE;
        app.manager.DeviceManager.deviceMap.clear();
        app.manager.DeviceManager.listeners.clear();
        devices.sppDeviceMap.clear();
        devices.commManagers.clear();
        devices.setCurrentAddress(null);
        try {
            java.lang.reflect.Field initialized = app.manager.DeviceManager.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.set(devices, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
