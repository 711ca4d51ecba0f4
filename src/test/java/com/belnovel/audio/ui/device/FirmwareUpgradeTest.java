/*
 * Tests firmware upgrades using the server's firmware for the earbud's product id: 4097 goes over
 * its serial link and 4096 through the Jieli RCSP updater. The earbuds start at version 1.0.0, and
 * addFirmware offers a newer one. A good upgrade downloads /files/fw_<pid>_<version>.bin and
 * changes the earbud's version. The upgrade is refused with no device, while music plays, or with
 * a bud under 30%, and back while upgrading asks first.
 */
package com.belnovel.audio.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import earbud.Earbud;
import host.Host;

/** Firmware upgrade: the server's firmware for the earbud's product, sent to it over its own link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FirmwareUpgradeTest {

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void serialLinkEarbudRunsTheServedFirmware() {
        Host host = DeviceAddTest.home();
        Earbud earbud = DeviceAddTest.addDevice(host, "Pro", 4097);
        // The firmware is offered after connecting but before the upgrade screen asks the server.
        Host.server().addFirmware(4097, "1.2.0");
        host.tap("ysl_more_setting").tap("ysl_firmware_upgrade").waitFor(500);
        assertEquals("Current firmware version 1.0.0", text(host, "tv_firmware_version"));
        assertEquals("New version 1.2.0 available", text(host, "tv_upgrade_tip"));

        host.tap("pi_upgrade").waitFor(1000);
        // The request list shows that the firmware file was downloaded.
        assertTrue(Host.server().requests.contains("/files/fw_4097_1.2.0.bin"));
        assertEquals("1.2.0", earbud.versionName());
        assertEquals("Update complete", text(host, "tv_upgrade_tip"));
        assertEquals("Current firmware version 1.2.0", text(host, "tv_firmware_version"));
    }

    @Test
    public void rcspEarbudRunsTheServedFirmwareThroughTheJieliUpdater() {
        Host host = DeviceAddTest.home();
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4096);
        Host.server().addFirmware(4096, "1.3.0");
        // Started as the host can (More settings' codec read-back over RCSP is another issue's).
        host.start(FirmwareUpgradeActivity.class).waitFor(500);
        assertEquals("New version 1.3.0 available", text(host, "tv_upgrade_tip"));

        host.tap("pi_upgrade").waitFor(1000);
        assertEquals("1.3.0", earbud.versionName());
        // The RCSP path reports progress, which reads 100% when done.
        assertEquals("100%", text(host, "tv_upgrade"));
        assertEquals("Update complete", text(host, "tv_upgrade_tip"));
    }

    @Test
    public void refusedWithoutDeviceWhileMusicPlaysAndWithABudUnder30() {
        Host host = DeviceAddTest.home();
        // With no earbuds added, the upgrade fails at once.
        host.start(FirmwareUpgradeActivity.class).tap("pi_upgrade").waitFor(300);
        assertEquals("Update failed", text(host, "tv_upgrade_tip"));
        host.back();

        Earbud earbud = DeviceAddTest.addDevice(host, "Pro", 4097);
        Host.server().addFirmware(4097, "1.2.0");
        // music(true) has music playing before the screen opens, so the upgrade must be refused.
        host.music(true).tap("ysl_more_setting").tap("ysl_firmware_upgrade").waitFor(500);
        host.tap("pi_upgrade").waitFor(500);
        assertEquals("Update failed", text(host, "tv_upgrade_tip"));
        host.back().music(false);

        // The right bud at 29% is one below the 30% minimum.
        earbud.setBattery(80, 29, 60);
        // back left More settings on top, so its upgrade row is tapped again; the 100 ms wait lets
        // the new battery reach the app first.
        host.waitFor(100).tap("ysl_firmware_upgrade").waitFor(500);
        host.tap("pi_upgrade").waitFor(500);
        assertEquals("Update failed", text(host, "tv_upgrade_tip"));
        // Nothing was downloaded and the version stays 1.0.0.
        assertFalse(Host.server().requests.contains("/files/fw_4097_1.2.0.bin"));
        assertEquals("1.0.0", earbud.versionName());

        // The RCSP path checks the buds' charge too.
        host.back().back().back();
        // This time the left bud is the one at 29%.
        Earbud buds = DeviceAddTest.addDevice(host, "Buds", 4096);
        Host.server().addFirmware(4096, "1.3.0");
        buds.setBattery(29, 80, 60);
        host.waitFor(100).start(FirmwareUpgradeActivity.class).waitFor(500).tap("pi_upgrade").waitFor(500);
        assertEquals("Update failed", text(host, "tv_upgrade_tip"));
        assertEquals("1.0.0", buds.versionName());
    }

    @Test
    public void backWhileUpgradingAsksBeforeLeaving() throws InterruptedException {
        Host host = DeviceAddTest.home();
        DeviceAddTest.addDevice(host, "Buds", 4096);
        Host.server().addFirmware(4096, "1.3.0");
        host.start(FirmwareUpgradeActivity.class).waitFor(500);
        FirmwareUpgradeActivity screen = (FirmwareUpgradeActivity) host.top();
        host.tap("pi_upgrade");
        // The main looper's clock stands still here, so the upgrade starts and stays running.
        for (int i = 0; i < 200 && !screen.viewModel.manager.isUpgrading(); i++) {
            // Polls up to 200 times, 10 ms apart, letting the host settle each time, until the
            // manager reports upgrading; that bounds the wait at about two seconds.
            Thread.sleep(10);
            host.settle();
        }
        host.back();
        // back does not leave: the same screen stays on top under an Updating dialog.
        assertEquals(screen, host.top());
        assertEquals("Updating", text(host, "alertTitle"));
        // Confirming the dialog leaves for the dashboard.
        host.tap("button1");
        assertTrue(host.top() instanceof DeviceSettingsActivity);
    }
}
