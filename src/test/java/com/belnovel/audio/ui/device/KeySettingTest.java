/*
 * Tests the key settings screen, opened through open after adding an earbud. Each side's touch
 * actions take a function from a wheel, and the function is stored in the earbud's keys array at
 * Earbud.keySlot(side, clicks). The touch switch toggles touchEnabled, and the screen closes once
 * the link drops. KeyFunctionActivity and DeviceNameActivity are also started directly with
 * intents built in the test.
 */
package com.belnovel.audio.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import earbud.Earbud;
import host.Host;

/** Key settings: the function of each touch on each side, the touch switch, and its two side screens. */
@RunWith(RobolectricTestRunner.class)
public class KeySettingTest {

    static Earbud open(Host host, int pid) {
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", pid);
        host.scroll("ysl_key_setting").tap("ysl_key_setting").waitFor(800);
        return earbud;
    }

    @Test
    public void eachClickOfEachSideTakesAFunctionFromTheList() {
        Host host = DeviceAddTest.home();
        Earbud earbud = open(host, 4096);
        // The single tap of the side shown first gets the wheel's next function, Previous song,
        // stored as 2 in slot (1, 1).
        host.tap("ysl_single_click").touch("wheel_option", 50, 90).tap("tv_ok").waitFor(600);
        assertEquals(2, earbud.keys[Earbud.keySlot(1, 1)]);
        host.find("Previous song");
        // After switching to the right ear, its triple tap gets function 5 in slot (2, 3).
        host.tap("tv_right_ear").tap("ysl_three_click").touch("wheel_option", 50, 90).tap("tv_ok").waitFor(600);
        assertEquals(5, earbud.keys[Earbud.keySlot(2, 3)]);
        // The first side's setting must survive the second change.
        assertEquals(2, earbud.keys[Earbud.keySlot(1, 1)]);
    }

    @Test
    public void touchSwitchesOffAndOnAndTheScreenClosesWithTheLink() {
        Host host = DeviceAddTest.home();
        Earbud earbud = open(host, 4097);
        host.tap("iv_close_touch_function").waitFor(600);
        assertFalse(earbud.touchEnabled);
        assertFalse(host.find("iv_close_touch_function").isSelected());
        host.waitFor(600).tap("iv_close_touch_function").waitFor(600);
        assertTrue(earbud.touchEnabled);
        assertTrue(host.find("iv_close_touch_function").isSelected());
        earbud.takeAway();
        // 1500 ms after the link drops, the key settings screen must have closed.
        host.waitFor(1500);
        assertFalse(host.top() instanceof KeySettingActivity);
    }

    @Test
    public void functionListAndNameScreensStartAsTheHostStartsThem() {
        Host host = DeviceAddTest.home();
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4096);
        // The extras index 2, action 2 and function 3 open the list for the right ear's double
        // tap.
        host.start(new Intent(Host.app(), KeyFunctionActivity.class).putExtra("key_index_value", 2)
                .putExtra("key_action_value", 2).putExtra("key_function_value", 3)).waitFor(600);
        assertTrue(host.describe().contains("Right ear double tap"));
        host.tap("Volume down").waitFor(800);
        // Picking Volume down sends function 5 to slot (2, 2).
        assertEquals(5, earbud.keys[Earbud.keySlot(2, 2)]);
        host.start(DeviceNameActivity.class).waitFor(600);
        // DeviceNameActivity shows the connected earbud's name.
        assertEquals("Buds", DeviceSettingsTest.text(host, "tv_device_name"));
    }
}
