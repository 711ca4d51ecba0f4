/*
 * Drives the voice translation screen through Host: a held talk button hears synthetic speech,
 * then the tests count the entries its adapter lists and the bytes the speaker played.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

/** Voice translation: hold to talk, each utterance listed with its translation. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTranslationTest {
    static {
        // Starts the replacement servers before any test here opens a screen.
        Host.server();
    }

    private static int listed(Host host) {
        return ((VoiceTranslationActivity) host.top()).adapter.getItemCount();
    }

    @Test
    public void holdToTalkListsAndSpeaksTheTranslationAndKeepsIt() {
        Host host = MachineTranslationTest.open(VoiceTranslationActivity.class);
        host.tap("iv_change").touch("ll_talk", true).say(1500).waitFor(3000).touch("ll_talk", false).waitFor(1500);
        assertEquals(1, listed(host));
        String said = host.describe();
        // The (?s) lets .* span describe()'s newlines; a matching entry reads e.g. "[cn] 1.5 s of
        // speech, peak 75 dB".
        assertTrue(said, said.matches("(?s).*\"\\[cn\\] \\d\\.\\d s of speech, peak 75 dB\".*"));
        // Counts bytes, 32 per millisecond of audio.
        assertTrue(host.played.get() > 0);

        // Reopening the screen must still show the earlier entry and the input language.
        host.back().startBehindGate(VoiceTranslationActivity.class).waitFor(300);
        assertEquals(1, listed(host));
        assertEquals("English", MachineTranslationTest.text(host, "tv_language_in"));
    }

    @Test
    public void withAutoBroadcastOffNothingIsSpoken() {
        Host host = MachineTranslationTest.open(SettingsActivity.class);
        // Tapping the switch turns automatic broadcast off before the voice screen starts.
        host.tap("sw_automatic_broadcast").back().start(VoiceTranslationActivity.class);
        host.touch("ll_talk", true).say(1000).waitFor(2500).touch("ll_talk", false).waitFor(1500);
        assertEquals(1, listed(host));
        assertEquals(0, host.played.get());
    }
}
