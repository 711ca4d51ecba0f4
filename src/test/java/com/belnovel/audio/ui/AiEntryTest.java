package com.belnovel.audio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.s_2;

import com.belnovel.audio.R;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AiSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/** Home's AI item: only a connected earbud with a licence opens the AI home. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng", shadows = host.ConnectedBluetoothAdapter.class)
public class AiEntryTest {
    @Test
    public void aiItemOpensTheAiHomeForAnEarbudWithALicenceOnly() {
        Host host = AiSupport.home();
        AiSupport.connect(AiSupport.MAC, "Buds", "");
        host.tap("menu_ai");
        assertEquals(Host.app().getString(R.string.this_device_not_support), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof HomeActivity);

        AiSupport.connect(AiSupport.MAC, "Buds", "LIC-HOME-1");
        host.tap("menu_ai").waitFor(300);
        assertTrue(host.top() instanceof AIHomeActivity);
        s_2 config = s_2.INSTANCE;
        assertEquals(AiSupport.MAC, config.c);
        assertEquals("LIC-HOME-1", config.f_4);
        assertEquals(1, config.b);
        // The earbud's licence went to the licence server for the SDK config.
        assertTrue(Host.server().requests.contains("/web.php/tranplug/checkLicense"));
    }
}
