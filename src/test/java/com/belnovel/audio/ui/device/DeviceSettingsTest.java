/*
 * Tests the device dashboard against the emulated earbud. Battery levels set before connecting
 * show as percentages, and the game and music rows change the earbud's work mode. The next and
 * previous rows step through named EQ presets and send their gains. Renaming is refused over 32
 * bytes. text is the helper other device tests use to read a TextView by id.
 */
package com.belnovel.audio.ui.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import earbud.Earbud;
import host.Host;

/** The device dashboard: battery, work mode, previous/next EQ and the name, on the earbud. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void showsTheBatteryOfEachEarbudAndTheCase() {
        Host host = DeviceAddTest.home();
        // Only the scan is done here, so the battery can be set before the tap connects and reads
        // it.
        Earbud earbud = DeviceAddTest.scan(host, "Buds", 4097);
        earbud.setBattery(50, 40, 30);
        host.tap("Buds").waitFor(2000);
        assertEquals("50%", text(host, "tv_battery_l"));
        assertEquals("40%", text(host, "tv_battery_r"));
        assertEquals("30%", text(host, "tv_battery_case"));
    }

    @Test
    public void gameAndMusicModeReachTheEarbud() {
        Host host = DeviceAddTest.home();
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4096);
        host.tap("ll_game_mode").waitFor(600);
        assertEquals(1, earbud.workMode);
        // The game icon's selected state follows work mode 1.
        assertTrue(host.find("iv_game_mode").isSelected());
        host.tap("ll_music_mode").waitFor(600);
        assertEquals(0, earbud.workMode);
        assertFalse(host.find("iv_game_mode").isSelected());
    }

    @Test
    public void nextAndPreviousEqAreSentAndNamed() {
        Host host = DeviceAddTest.home();
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4097);
        assertEquals("Default", text(host.scroll("tv_eq_name"), "tv_eq_name"));
        // From Default, two next taps go to Pop (mode 1) and then Classical (mode 2).
        host.tap("ll_next").waitFor(600).tap("ll_next").waitFor(600);
        assertEquals("Classical", text(host, "tv_eq_name"));
        assertEquals(2, earbud.eqMode);
        // Classical's ten band gains reach the earbud exactly.
        assertArrayEquals(new float[]{4, 3, 2, 1, 0, 0, 1, 2, 3, 4}, earbud.eqGains, 0);
        // One previous tap goes back to Pop.
        host.tap("ll_previous").waitFor(600);
        assertEquals("Pop", text(host, "tv_eq_name"));
        assertEquals(1, earbud.eqMode);
    }

    @Test
    public void renameTakesAtMost32BytesThenTellsOfTheRestart() {
        Host host = DeviceAddTest.home();
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4096);
        // The 34-character ASCII name is 34 bytes, over the 32 allowed, so the earbud keeps Buds
        // and a failure message shows.
        host.tap("iv_edit_name").type("et_input", "0123456789012345678901234567890123").tap("button1").waitFor(600);
        assertEquals("Buds", earbud.name);
        assertEquals("Could not change the name", text(host, "message"));
        // button1 dismisses the failure dialog before the shorter name is tried.
        host.tap("button1").waitFor(600).tap("iv_edit_name").type("et_input", "New Buds").tap("button1").waitFor(600);
        assertEquals("New Buds", earbud.name);
        assertEquals("The new name shows after the earbuds restart", text(host, "message"));
        // Dismissing the restart notice leaves the new name shown on the dashboard.
        assertEquals("New Buds", text(host.tap("button1"), "tv_name"));
    }
}
