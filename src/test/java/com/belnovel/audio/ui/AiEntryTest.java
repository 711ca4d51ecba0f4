package com.belnovel.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.s_2;

import com.belnovel.audio.ui.device.DeviceAddTest;
import com.selviro.ai.ui.AIHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import earbud.Earbud;
import host.Host;

/** Home's AI item with a connected earbud that advertises a licence: the AI home opens. */
@RunWith(RobolectricTestRunner.class)
public class AiEntryTest {
    @Test
    public void aiItemOpensTheAiHomeForAnEarbudWithALicence() {
        Host host = DeviceAddTest.home();
        Earbud earbud = host.earbud("Buds", 4096, "LIC-HOME-1");
        host.tap("tv_add_device").tap("button1").permissions(true).waitFor(200).tap("Buds").waitFor(2000);
        host.back().tap("menu_ai").waitFor(300);
        assertTrue(host.top() instanceof AIHomeActivity);
        s_2 config = s_2.INSTANCE;
        assertEquals(earbud.edrMac, config.c);
        assertEquals("LIC-HOME-1", config.f_4);
        // The earbud's licence went to the licence server for the SDK config.
        assertTrue(Host.server().requests.contains("/web.php/tranplug/checkLicense"));
    }
}
