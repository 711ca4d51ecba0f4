/*
 * Checks that DeviceSelectActivity, started with a mac_info extra, returns to its caller. After a
 * saved earbud's row is tapped, it must return RESULT_OK with that earbud's MAC under the same
 * mac_info key.
 */
package com.belnovel.audio.ui.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import earbud.Earbud;
import host.Host;

/** Choosing one of the saved devices for the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSelectTest {

    @Test
    public void returnsTheChosenDevicesMac() {
        Host host = DeviceAddTest.home();
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4096);
        host.start(new Intent(Host.app(), DeviceSelectActivity.class).putExtra("mac_info", "00:00:00:00:00:01"));
        // The activity is held before the tap, because tapping finishes it and its result is read
        // from it afterwards.
        Activity select = host.top();
        host.tap("Buds");
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The returned MAC is the tapped earbud's, not the one passed in.
        assertEquals(earbud.edrMac, shadowOf(select).getResultIntent().getStringExtra("mac_info"));
    }
}
