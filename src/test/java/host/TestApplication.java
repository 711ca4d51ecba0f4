package host;

import com.belnovel.audio.AudioApplication;

/**
 * The app's Application as each test starts it: Robolectric keeps one class loader for all tests,
 * so the singletons a real process would begin without are dropped first.
 */
public class TestApplication extends AudioApplication {
    private static final String[] SINGLETONS = {"app.ui.binding.MultiActionHandler", "app.callback2.MultiTypeDispatcher",
            "com.belnovel.audio.database.manager.DataBaseManager", "com.belnovel.audio.database.manager.EqInfoEntityManager",
            "app.thread.SharedManager", "com.jieli.bluetooth.impl.rcsp.RCSPController", "com.jieli.bluetooth.impl.JL_BluetoothManager"};

    @Override
    public void onCreate() {
        for (String name : SINGLETONS) {
            try {
                java.lang.reflect.Field f = Class.forName(name).getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        app.manager.UserManagerHolder.manager.a_5 = false;
        super.onCreate();
    }
}
