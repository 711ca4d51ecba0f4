package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.widget.s_2;

import java.util.Collections;

import com.belnovel.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.Host;

/** The AI home's tiles and the licence gate behind them, which refuses every device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = host.ShadowMediaImages.class)
public class AIHomeTest {
    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static String string(int id, Object... args) {
        return Host.app().getString(id, args);
    }

    /** The AI home started directly, its earbud chosen in its device list, a tile tapped up to the gate's answer. */
    private static Host toTheGate(String name) {
        Host host = AiSupport.home().start(AIHomeActivity.class);
        host.tap("ll_device").tap(name).tap("bt_mt").tap("tv_ok");
        return host.permissions(true).waitFor(800);
    }

    private static int licenceChecks() {
        return Collections.frequency(Host.server().requests, "/web.php/tranplug/checkLicense");
    }

    /** Scans a QR code holding text, picked in the album, and confirms its activation. */
    private static Host scan(Host host, String text) throws Exception {
        AIHomeActivity home = (AIHomeActivity) host.top();
        home.activityLauncher.launch(new Intent(home, QRCodeScanActivity.class));
        host.settle().tap("tv_photo_pick").pick(AiSupport.qrPicture(text)).waitFor(500);
        return host.tap("tv_ok").waitFor(800);
    }

    @Test
    public void tileAsksForTheMicrophoneThenTheGateOffersActivation() {
        AiSupport.pair(AiSupport.MAC, "Buds");
        Host host = AiSupport.home().start(AIHomeActivity.class).tap("ll_device");
        assertEquals(AiSupport.MAC, text(host, "tv_device_mac"));
        host.tap("Buds");
        assertEquals("Buds", text(host, "tv_device_name"));
        assertEquals(AiSupport.MAC, s_2.INSTANCE.c);

        host.tap("bt_mt");
        assertEquals(string(R.string.voice_assistant_permission_prompt), text(host, "tv_msg"));
        host.tap("tv_ok").permissions(true).waitFor(800);
        assertEquals(string(R.string.auth_tip), text(host, "tv_msg"));
        assertTrue(Host.server().requests.contains("/web.php/tranplug/checkLicense"));
        assertFalse(s_2.INSTANCE.h());
    }

    @Test
    public void activationByAPickedQrCodeIsConfirmedAndRefused() throws Exception {
        AiSupport.pair(AiSupport.MAC, "Buds");
        Host host = toTheGate("Buds").tap("tv_ok");
        assertEquals(string(R.string.camera_permission_prompt), text(host, "tv_msg"));
        // The camera is the host's and CameraX can't run here: the scanner, opened as the app opens
        // it once the camera is allowed, reads a picture chosen in the album instead.
        AIHomeActivity home = (AIHomeActivity) host.top();
        home.activityLauncher.launch(new Intent(home, QRCodeScanActivity.class));
        host.settle().tap("tv_photo_pick").pick(AiSupport.qrPicture("LIC-QR-1,39,14")).waitFor(500);
        assertEquals(string(R.string.auth_device_confirm_tip, "Buds", AiSupport.MAC), text(host, "tv_msg"));

        host.tap("tv_ok").waitFor(800);
        assertTrue(text(host, "tv_msg").startsWith(string(R.string.auth_fail) + "-1006-"));
        assertFalse(s_2.INSTANCE.h());
    }

    @Test
    public void refusalsOfTheGateAndTheChecksBeforeIt() throws Exception {
        Host host = AiSupport.home();
        AiSupport.connect(AiSupport.MAC, "Buds", "LIC-SHARED");
        host.tap("menu_ai").waitFor(300);
        int checks = licenceChecks();
        // Microphone refused: the tile goes no further.
        host.tap("bt_mt").tap("tv_ok").permissions(false).waitFor(300);
        assertEquals(checks, licenceChecks());

        // Home's earbud: the gate has its licence checked again and shows the refusal's code.
        host.tap("bt_mt").tap("tv_ok").permissions(true).waitFor(800);
        assertTrue(text(host, "tv_msg").startsWith(string(R.string.auth_fail) + "-1006-"));
        host.tap("tv_ok");

        // The same licence in a QR code for another earbud is a licence already in use.
        AiSupport.pair("12:34:56:78:9A:BD", "Buds 2");
        host.tap("ll_device").tap("Buds 2");
        assertEquals(string(R.string.license_used), text(scan(host, "LIC-SHARED,39,14"), "tv_msg"));
        host.tap("tv_ok");
        // A code without licence, bid and pid is refused before any request.
        assertTrue(text(scan(host, "LIC-ONLY"), "tv_msg").startsWith(string(R.string.auth_fail) + "-1-"));
        host.tap("tv_ok");

        // Offline: the tile stops at the network tip.
        shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.tap("bt_mt");
        assertEquals(string(R.string.connect_tip), text(host, "tv_msg"));
    }
}
