/*
 * Robolectric tests driven through Host by view id, each starting from DeviceAddTest.home().
 * Adding a device checks Bluetooth, then location, then scan permission, in that order. Saved
 * devices come back after the application start-up is re-run, and a long press removes a device
 * once the user confirms.
 */
package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import com.belnovel.audio.AudioApplication;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.device.DeviceAddActivity;
import com.belnovel.audio.ui.device.DeviceAddTest;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import earbud.Earbud;
import host.Host;

/** The device tab of Home: adding starts behind its checks; the saved devices. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * Reads the text of the view with that id; it throws ClassCastException if the view is not a
     * TextView.
     */
    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void addingAsksForBluetoothThenLocationThenScanPermissions() {
        Host host = DeviceAddTest.home();
        host.tap("tv_add_device");
        assertEquals(host.top().getString(R.string.please_open_bluetooth), text(host, "alertTitle"));
        host.tap("button2");

        // From here an earbud exists, so the next tap gets past the Bluetooth prompt and stops at
        // the location one.
        host.earbud("Buds", 4096, "");
        LocationManager location = (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned off so the location prompt shows; it is turned back on before the third
        // tap.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        host.tap("tv_add_device");
        assertEquals(host.top().getString(R.string.location_disable), text(host, "alertTitle"));
        host.tap("button2");

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        host.tap("tv_add_device");
        assertEquals(host.top().getString(R.string.scanning_permission_prompt), text(host, "message"));
        host.tap("button1");
        assertTrue(Arrays.asList(shadowOf(host.top()).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.BLUETOOTH_SCAN"));
        // Denying leaves Home on top without opening the add screen; the retry grants the
        // permissions and lands on DeviceAddActivity.
        host.permissions(false);
        assertTrue(host.top() instanceof HomeActivity);
        host.tap("tv_add_device").tap("button1").permissions(true);
        assertTrue(host.top() instanceof DeviceAddActivity);
    }

    @Test
    public void savedDevicesSurviveARestartAndATapConnects() {
        Host host = DeviceAddTest.home();
        DeviceAddTest.addDevice(host, "Buds", 4096);

        ((AudioApplication) Host.app()).onCreate();
        host = new Host().launch().waitFor(1500);
        assertEquals("Buds", text(host, "tv_name"));
        assertEquals("Disconnected", text(host, "tv_device_connect_status"));
        // The earbud is created only after the relaunch, so the row first reads Disconnected and
        // tapping it must connect.
        Earbud earbud = host.earbud("Buds", 4096, "");
        host.tap("view_top").waitFor(1000);
        assertTrue(host.top() instanceof DeviceSettingsActivity);
        assertTrue(earbud.isConnected());
    }

    @Test
    public void longPressAsksThenDisconnectsAndRemoves() {
        Host host = DeviceAddTest.home();
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4096);
        host.back().hold("view_top");
        assertEquals(host.top().getString(R.string.delete_device), text(host, "alertTitle"));
        // button2 cancels the delete dialog and the row stays; the next hold confirms with
        // button1.
        host.tap("button2");
        assertEquals("Buds", text(host, "tv_name"));

        host.hold("view_top").tap("button1").waitFor(300);
        assertFalse(earbud.isConnected());
        assertFalse(host.top().findViewById(R.id.tv_name).isShown());
        // Confirming must disconnect the earbud, hide the row and empty the saved list.
        assertTrue(DeviceAddTest.saved().isEmpty());
    }
}
