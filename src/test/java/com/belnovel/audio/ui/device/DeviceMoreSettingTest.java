/*
 * Tests the More settings screen of a connected earbud, opened through open, which adds Buds with
 * the given product id and then taps ysl_more_setting. Clearing pairing and the factory reset each
 * need a dialog confirmation (button1 confirms, button2 cancels) and then return to HomeActivity.
 * The first codec choice shows an extra tip that later confirmation dialogs leave out.
 */
package com.belnovel.audio.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import earbud.Earbud;
import host.Host;

/** More settings: clear pairing, factory reset, the audio codec and the user manual. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMoreSettingTest {

    static Earbud open(Host host, int pid) {
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", pid);
        // The row is scrolled into view first so the tap reaches it, and 600 ms lets the screen
        // load.
        host.scroll("ysl_more_setting").tap("ysl_more_setting").waitFor(600);
        return earbud;
    }

    @Test
    public void clearPairingAfterConfirmationThenHome() {
        Host host = DeviceAddTest.home();
        Earbud earbud = open(host, 4096);
        host.tap("ysl_clear_pair").tap("button2");
        // Cancelling with button2 must leave the earbud paired.
        assertTrue(earbud.paired);
        host.tap("ysl_clear_pair").tap("button1").waitFor(1000);
        assertFalse(earbud.paired);
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void factoryResetAfterConfirmationThenHome() {
        Host host = DeviceAddTest.home();
        Earbud earbud = open(host, 4097);
        // The work mode is set to 1 first, so the reset's return to 0 can be seen.
        earbud.workMode = 1;
        host.tap("ysl_restore_factory_settings").tap("button1").waitFor(1000);
        assertEquals(0, earbud.workMode);
        assertFalse(earbud.isConnected());
        assertTrue(host.top() instanceof HomeActivity);
    }

    @Test
    public void audioCodecIsChosenAfterItsTipWhichLaterConfirmationsLeaveOut() {
        Host host = DeviceAddTest.home();
        Earbud earbud = open(host, 4096);
        // The wheel touch moves to another codec before OK; the result is protocol 4, shown as
        // LHDC.
        host.tap("ysl_lossless_audio_protocol").touch("wheel_option", 50, 90).tap("tv_ok").waitFor(600);
        assertEquals(host.top().getString(R.string.lossless_audio_protocol_content) + "\n\n"
                + host.top().getString(R.string.lossless_audio_protocol_tips_content), DeviceSettingsTest.text(host, "message"));
        // Confirming the tip sends the chosen protocol to the earbud.
        host.tap("button1").waitFor(600);
        assertEquals(4, earbud.audioProtocol);
        host.find("LHDC");
        // The clear-pairing dialog that follows shows only its own text, with no tip appended.
        host.tap("ysl_clear_pair");
        assertEquals(host.top().getString(R.string.clear_pair_content), DeviceSettingsTest.text(host, "message"));
    }

    @Test
    public void userManualPageOpens() {
        Host host = DeviceAddTest.home();
        open(host, 4096);
        host.tap("ysl_tips_user_manual").waitFor(600);
        assertTrue(host.top() instanceof com.belnovel.audio.ui.setting.WebActivity);
        assertTrue(host.describe().contains("User manual"));
    }
}
