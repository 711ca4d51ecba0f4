/*
 * Covers the text-translation screen and provides two helpers that the other screen tests reuse.
 * open launches the app, waits, agrees to the policy and opens a screen behind the gate. text
 * reads a TextView by id. The first test translates, copies, plays, swaps the languages and checks
 * that the swap is restored on reopen. The second checks the prompt toast each action shows when
 * there is nothing to act on.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/** Text translation, started behind the AI part's gate after the app's start and consent. */
@RunWith(RobolectricTestRunner.class)
public class MachineTranslationTest {
    static {
        Host.server();
    }

    /** The app started and consent given, then the screen opened as a passed gate opens it. */
    static Host open(Class<? extends android.app.Activity> screen) {
        // Returns the Host, so callers can keep chaining taps, speech and waits.
        return new Host().launch().waitFor(1100).tap("bt_agree").startBehindGate(screen);
    }

    static String text(Host host, String id) {
        // A ClassCastException follows if the id names a view that is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void translatesCopiesSpeaksAndKeepsTheSwappedPair() {
        Host host = open(MachineTranslationActivity.class);
        host.tap("ll_language_out").tap("French").type("et_input_text", "good morning").tap("tv_translation").waitFor(1000);
        assertEquals("[fr] good morning", text(host, "tv_output"));

        host.tap("iv_copy");
        ClipboardManager clipboard = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the translated text that tv_output shows.
        assertEquals("[fr] good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        host.tap("iv_play").waitFor(1500);
        assertTrue(host.played.get() > 0);

        // Swapping moves the translation into the input field and exchanges the languages, so
        // French becomes the input and Chinese the output.
        host.tap("iv_change");
        assertEquals("[fr] good morning", text(host, "et_input_text"));
        host.back().startBehindGate(MachineTranslationActivity.class);
        assertEquals("French", text(host, "tv_language_in"));
        assertEquals("Chinese", text(host, "tv_language_out"));
    }

    @Test
    public void withoutTextItAsksForTextAndSendsNothing() {
        Host host = open(MachineTranslationActivity.class);
        host.tap("tv_translation").waitFor(500);
        // With nothing entered, each action shows its own toast instead of acting: translate and
        // copy ask for text, and play asks for a translation first.
        assertEquals(Host.app().getString(com.belnovel.audio.R.string.please_input_text_tip), ShadowToast.getTextOfLatestToast());
        // The output stays empty, so nothing was translated.
        assertEquals("", text(host, "tv_output"));
        host.tap("iv_copy");
        assertEquals(Host.app().getString(com.belnovel.audio.R.string.please_input_text), ShadowToast.getTextOfLatestToast());
        host.tap("iv_play");
        assertEquals(Host.app().getString(com.belnovel.audio.R.string.please_translate_first), ShadowToast.getTextOfLatestToast());
    }
}
