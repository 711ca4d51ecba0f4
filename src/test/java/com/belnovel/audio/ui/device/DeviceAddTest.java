/*
 * Tests adding earbuds from the device tab and holds the shared steps the other device tests build
 * on. home launches the app and accepts consent, and scan makes an emulated earbud appear and
 * opens the scan screen. addDevice taps that earbud and waits for its dashboard, and saved reads
 * the device table off the main thread. Product ids 4096 and 4097 are listed by the scan while an
 * unknown id such as 1234 is not, and 4097 connects over its serial link.
 */
package com.belnovel.audio.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belnovel.audio.R;
import com.belnovel.audio.database.entity.DeviceInfoEntity;
import com.belnovel.audio.database.manager.DataBaseManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import earbud.Earbud;
import host.Host;

/** Adding a device from the device tab: scan, tap, connect, save, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddTest {

    /** The app started with consent given, on the device tab. */
    public static Host home() {
        // Host.server() is called first so it is set up before the app launches.
        Host.server();
        // The 1100 ms wait lets the launch screen pass before the consent button bt_agree can be
        // tapped.
        return new Host().launch().waitFor(1100).tap("bt_agree");
    }

    /**
     * From the device tab: an earbud comes within reach, "Add device" (granting the scan
     * permissions when asked) and the scan screen lists it.
     */
    public static Earbud scan(Host host, String name, int pid) {
        Earbud earbud = host.earbud(name, pid, "");
        // The tab has two add buttons; tv_add_device_two is tapped when it is shown, tv_add_device
        // otherwise.
        host.tap(host.top().findViewById(R.id.tv_add_device_two).isShown() ? "tv_add_device_two" : "tv_add_device");
        // When the scan screen did not open, a dialog asks for the scan permissions; its positive
        // button plus the grant lead on to DeviceAddActivity.
        if (!(host.top() instanceof DeviceAddActivity)) {
            host.tap("button1").permissions(true);
        }
        // The 200 ms wait gives the scan time to report the new earbud.
        host.waitFor(200);
        return earbud;
    }

    /** As a user adds an earbud from the device tab; the host ends on its dashboard. */
    public static Earbud addDevice(Host host, String name, int pid) {
        Earbud earbud = scan(host, name, pid);
        // The 2000 ms wait covers connecting, saving the device and opening
        // DeviceSettingsActivity.
        host.tap(name).waitFor(2000);
        return earbud;
    }

    /** The rows of app_database's device table (Room refuses the main thread). */
    public static List<DeviceInfoEntity> saved() {
        try {
            // A fresh single-thread executor runs the DAO query and get() blocks until the rows
            // return. Any failure, including an interrupt, is rethrown unchecked, so callers need
            // no throws clause.
            return Executors.newSingleThreadExecutor()
                    .submit(() -> DataBaseManager.getInstance().getDatabase().deviceInfoDao().getDeviceInfoList()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void tappedEarbudIsConnectedSavedAndItsDashboardOpens() {
        Host host = home();
        Earbud earbud = addDevice(host, "Buds", 4096);
        assertTrue(host.top() instanceof DeviceSettingsActivity);
        assertEquals("Connected", ((TextView) host.find("tv_device_connect_status")).getText().toString());
        assertTrue(earbud.isConnected());
        List<DeviceInfoEntity> rows = saved();
        assertEquals(1, rows.size());
        assertEquals(earbud.edrMac, rows.get(0).getMac());
        assertEquals(4096, rows.get(0).getProductId());
    }

    @Test
    public void productOfType2ConnectsOverItsSerialLink() {
        Host host = home();
        Earbud earbud = addDevice(host, "Pro", 4097);
        assertTrue(host.top() instanceof DeviceSettingsActivity);
        // The earbud must be connected over its serial link, and the RCSP controller must report
        // no device in use, so that path was not taken.
        assertTrue(earbud.spp && earbud.isConnected());
        assertNull(RCSPController.getInstance().getUsingDevice());
    }

    @Test
    public void scanListsKnownProductsOnlyAndStopsAfter20Seconds() {
        Host host = home();
        scan(host, "Buds", 4096);
        // An earbud with the unknown product id 1234 appears while the scan is still running.
        host.earbud("Other", 1234, "");
        host.waitFor(200);
        host.find("Buds");
        // Buds was found, but Other must never be listed.
        assertFalse(host.describe().contains("Other"));

        // After 20 s of looper time the scan has stopped, so even an earbud with the known id 4097
        // that appears later must not be listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        host.earbud("Late", 4097, "");
        host.waitFor(200);
        assertFalse(host.describe().contains("Late"));
    }

    @Test
    public void failedConnectionSaysSoAndSavesNothing() {
        Host host = home();
        Earbud earbud = scan(host, "Buds", 4096);
        // The earbud leaves reach after it was listed, so the connection attempt started by the
        // tap fails.
        earbud.takeAway();
        host.tap("Buds").waitFor(1000);
        assertTrue(host.top() instanceof DeviceAddActivity);
        assertEquals(host.top().getString(R.string.device_connect_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(saved().isEmpty());
    }
}
