/*
 * Checks that the AI settings screen writes reading speed, voice wake-up and auto-broadcast to the
 * preferences reached through MultiTypeDispatcher. The same values must show again after the
 * application's onCreate runs a second time. A separate test checks that the web screen shows the
 * title and loads the URL given in its intent extras.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belnovel.audio.AudioApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.callback2.MultiTypeDispatcher;
import host.Host;

/** The AI settings (reading speed, voice wake-up, reading answers aloud) kept for later runs; the web screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    @Test
    public void choicesAreSavedAndShownOnTheNextRun() {
        Host host = AiSupport.home().start(SettingsActivity.class);
        // Each switch is tapped once from its initial state, and both are expected off afterwards.
        host.tap("ll_voice_speed").turn("Fast").tap("tv_ok").tap("sw_voice_wake_up").tap("sw_automatic_broadcast");
        SharedPreferences prefs = (SharedPreferences) MultiTypeDispatcher.getInstance().first;
        // Each getter's default is the opposite of the expected value, so a missing key fails the
        // assertion.
        assertEquals(60, prefs.getInt("tts_voice_speed", 0));
        assertFalse(prefs.getBoolean("voice_wake_up", true));
        assertFalse(prefs.getBoolean("auto_broadcast", true));

        host.back();
        ((AudioApplication) Host.app()).onCreate();
        // The screen is reopened after onCreate has run again, so its values must come from
        // storage.
        host.start(SettingsActivity.class);
        assertEquals("Fast", ((TextView) host.find("tv_tts_speed")).getText().toString());
        assertFalse(((CompoundButton) host.find("sw_voice_wake_up")).isChecked());
        assertFalse(((CompoundButton) host.find("sw_automatic_broadcast")).isChecked());
    }

    @Test
    public void webScreenShowsTheTitleAndPageItIsGiven() {
        // The URL points at the Host server's agreement page, built from the server's own base
        // URL.
        String url = Host.server().url + "/index.php/home/web/serviceAgree?lang=en";
        Host host = AiSupport.home().start(new android.content.Intent(Host.app(), WebActivity.class)
                .putExtra("title", "User agreement").putExtra("url", url));
        assertEquals("User agreement", ((TextView) host.find("tv_title")).getText().toString());
        // Robolectric's WebView shadow records the last URL loaded, which must equal the one
        // passed in the extra.
        assertEquals(url, org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.find("web_view")).getLastLoadedUrl());
    }
}
