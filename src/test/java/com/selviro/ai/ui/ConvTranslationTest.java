/*
 * Drives the conversation-translation screen through a Host. Speakers A and B each record at their
 * own talk button, and the test checks that each turn adds playback, the listed roles and the
 * translations. It then reopens the screen to check that the list and the French choice come back.
 * Last, it clears the list through the option dialog and checks that the cleared state also comes
 * back after a reopen.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import host.Host;

/** Conversation translation: A and B talk in turn at their own buttons. */
@RunWith(RobolectricTestRunner.class)
public class ConvTranslationTest {
    static {
        // Runs in the static initialiser, so it happens once per class, before any test opens a
        // screen.
        Host.server();
    }

    @SuppressWarnings("unchecked")
    private static List<ChatListItem> listed(Host host) {
        return ((ConvTranslationActivity) host.top()).messageAdapter.getCurrentList();
    }

    @Test
    public void eachSpeakerIsListedWithTheTranslationSpokenAndKept() {
        Host host = MachineTranslationTest.open(ConvTranslationActivity.class);
        host.tap("tv_language_b").tap("French");
        host.tap("iv_talk_a").say(1500).waitFor(3000).tap("iv_talk_a").waitFor(500);
        // Playback so far is saved after A's turn, so B's turn must add playback of its own.
        long afterA = host.played.get();
        assertTrue(afterA > 0);
        host.tap("iv_talk_b").say(1000).waitFor(2500).tap("iv_talk_b").waitFor(1000);
        assertTrue(host.played.get() > afterA);

        List<ChatListItem> items = listed(host);
        assertEquals(2, items.size());
        assertTrue(items.get(0).getSrc().endsWith(" s of speech, peak 75 dB"));
        // Each translation is its source with a language tag in front: French for side A, and the
        // other tag for side B.
        assertEquals("[fr] " + items.get(0).getSrc(), items.get(0).getTrans());
        assertEquals("[cn] " + items.get(1).getSrc(), items.get(1).getTrans());
        assertEquals(Role.A, items.get(0).getRole());
        assertEquals(Role.B, items.get(1).getRole());
        assertTrue(host.describe().contains(items.get(1).getTrans()));

        // A fresh screen behind the gate must rebuild both messages and the French choice from
        // what was stored.
        host.back().startBehindGate(ConvTranslationActivity.class).waitFor(300);
        assertEquals(2, listed(host).size());
        assertEquals("French", MachineTranslationTest.text(host, "tv_language_b"));

        // The second reopen shows that the clearing was stored, not just applied to the open
        // screen.
        host.tap("btn_option").tap("tv_ok").waitFor(300);
        assertEquals(0, listed(host).size());
        host.back().startBehindGate(ConvTranslationActivity.class).waitFor(300);
        assertEquals(0, listed(host).size());
    }
}
