/*
 * Connects a device that advertises no licence, taps Home's AI item and expects Home to stay on
 * top with the unsupported-device toast.
 */
package com.belnovel.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.device.DeviceAddTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/** The AI item of Home's menu with a connected device. */
@RunWith(RobolectricTestRunner.class)
public class HomeAiItemTest {

    @Test
    public void deviceWithoutLicenceDoesNotOpenTheAiPart() {
        Host host = DeviceAddTest.home();
        // Added with no licence string, unlike the earbud in the licensed AI entry test.
        DeviceAddTest.addDevice(host, "Buds", 4096);
        host.back().tap("menu_ai");
        assertTrue(host.top() instanceof HomeActivity);
        assertEquals(host.top().getString(R.string.this_device_not_support), ShadowToast.getTextOfLatestToast());
    }
}
