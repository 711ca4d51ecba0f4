/*
 * Tests the find-my-earbuds screens, with the phone's location and compass set through Host. The
 * map centres on where the earbuds were when their link dropped and shows the user with a heading.
 * No marker is kept when location recording is off. The find sound loops at full volume only while
 * the earbuds are connected, and the screen switches between saved earbuds. Map checks read the
 * textual map state from host.describe().
 */
package com.belnovel.audio.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.belnovel.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.manager.MediaPlayHolder;
import earbud.Earbud;
import host.Host;

/** Find my earbuds: where they were last, where I am, a sound to find them, which earbuds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceFindTest {

    @Test
    public void mapShowsWhereTheEarbudsWereLeftAndWhereIAm() {
        // The phone stands at 31.2, 121.5 while the earbuds are added, so that is where they are
        // later recorded as left.
        Host host = DeviceAddTest.home().location(31.2, 121.5);
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4096);
        earbud.takeAway();
        host.waitFor(200);
        // Six seconds of looper time let any delayed work after the disconnect run, including
        // recording where it happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The phone moves to 31.3, 121.6 and turns to heading 90. The map must show this as the
        // user's position, while the centre and the marker stay on the earbuds' old spot.
        host.location(31.3, 121.6).tap("iv_more").waitFor(300).heading(90);
        assertEquals("Buds", ((TextView) host.find("tv_device_name")).getText().toString());
        // Passing describe() as the message prints the whole map state when the check fails.
        assertTrue(host.describe(), host.describe().contains("map: centre LatLng(31.2, 121.5) zoom 18.0; "
                + "me LatLng(31.3, 121.6) heading 90.0; marker LatLng(31.2, 121.5)"));
    }

    @Test
    public void noLocationIsKeptWhileRecordingIsOff() {
        Host host = DeviceAddTest.home().location(31.2, 121.5);
        // Location recording is switched off in settings before any earbuds are added, and back
        // returns to the device tab.
        host.start(com.belnovel.audio.ui.setting.SettingsActivity.class).tap("sw_record_location").back();
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4096);
        earbud.takeAway();
        host.waitFor(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        host.tap("iv_more").waitFor(300);
        // With recording off, the map must draw no marker at all.
        assertFalse(host.describe(), host.describe().contains("marker"));
    }

    @Test
    public void playSoundLoopsAtFullVolumeUntilStoppedAndNeedsTheEarbuds() {
        Host host = DeviceAddTest.home();
        Earbud earbud = DeviceAddTest.addDevice(host, "Buds", 4096);
        AudioManager audio = (AudioManager) Host.app().getSystemService(Context.AUDIO_SERVICE);
        // The volume is set to 3 first, so the test can see it raised to the maximum and later
        // restored.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // button1 confirms the dialog shown before the sound starts.
        host.tap("ysl_device_find").tap("tv_play_or_pause").tap("button1");
        // The player is read from MediaPlayHolder's shared instance, the one the screen uses.
        MediaPlayer player = MediaPlayHolder.instance.player;
        assertTrue(player.isPlaying() && player.isLooping());
        assertEquals(R.raw.presto, shadowOf(player).getSourceResId());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("Pause", ((TextView) host.find("tv_play_or_pause")).getText().toString());

        host.tap("tv_play_or_pause");
        assertFalse(player.isPlaying());
        // Pausing puts the music volume back to the 3 set before playing.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        earbud.takeAway();
        // With the earbuds gone, the play tap must not start the sound; a not-connected toast
        // shows instead.
        host.waitFor(200).tap("tv_play_or_pause");
        assertFalse(player.isPlaying());
        assertEquals(host.top().getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchDeviceShowsTheChosenEarbuds() {
        Host host = DeviceAddTest.home();
        DeviceAddTest.addDevice(host, "Buds", 4096);
        // back leaves the Buds dashboard, so the second add starts from the device tab.
        host.back();
        DeviceAddTest.addDevice(host, "Pro", 4097);
        host.tap("ysl_device_find");
        // The find screen opens on the earbuds added last, Pro.
        assertEquals("Pro", ((TextView) host.find("tv_device_name")).getText().toString());
        host.tap("ll_select_device").tap("Buds");
        assertTrue(host.top() instanceof DeviceFindActivity);
        assertEquals("Buds", ((TextView) host.find("tv_device_name")).getText().toString());
    }

    @Test
    public void switchingDeviceLeavesOnlyTheChosenEarbudsMarker() {
        Host host = DeviceAddTest.home().location(31.2, 121.5);
        DeviceAddTest.addDevice(host, "Buds", 4096).takeAway();
        host.waitFor(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Pro is lost at 31.3, 121.6, a different spot from Buds, so each earbud has its own
        // stored location.
        DeviceAddTest.addDevice(host.location(31.3, 121.6), "Pro", 4097).takeAway();
        host.waitFor(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // iv_more opens the find screen for Pro from its dashboard.
        host.tap("iv_more").waitFor(300);
        assertEquals("Pro", ((TextView) host.find("tv_device_name")).getText().toString());
        host.tap("ll_select_device").tap("Buds");
        assertTrue(host.top() instanceof DeviceFindActivity);
        assertEquals("Buds", ((TextView) host.find("tv_device_name")).getText().toString());
        // Only the chosen earbuds' marker stays on the map.
        assertTrue(host.describe(), host.describe().contains("heading 0.0; marker LatLng(31.2, 121.5)"));
    }

    @Test
    public void googleMapScreenStartsAndSaysItNeedsPlayServices() {
        // DeviceFindGoogleActivity is started directly. Without Google Play services its map
        // reports that it cannot run, and the test only checks that the screen still opens with
        // its title.
        Host host = DeviceAddTest.home().start(DeviceFindGoogleActivity.class);
        assertTrue(host.top() instanceof DeviceFindGoogleActivity);
        assertTrue(host.describe(), host.describe().contains("won't run without Google Play services"));
        assertEquals("Last location", ((TextView) host.find("tv_title_location")).getText().toString());
    }
}
