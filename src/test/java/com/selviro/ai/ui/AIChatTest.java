/*
 * Drives AI chat, opened through Host's startBehindGate after consent is recorded, with typed and
 * spoken questions. Answers are read from the tv_src rows, where each question is followed by its
 * answer, and spoken output is counted in host.played. The last test closes the screen and opens a
 * new one to show that the conversation is kept in the ai_chat_cache preference.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnovel.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.callback2.MultiTypeDispatcher;
import host.Host;

/** AI chat, started behind the gate after the app started with consent. */
@RunWith(RobolectricTestRunner.class)
public class AIChatTest {

    /**
     * Consent is recorded before a new Host is made, so the app starts as it would on a run after
     * consent.
     */
    private static Host chat() {
        Host.consentGiven();
        return new Host().startBehindGate(AIChatActivity.class);
    }

    @Test
    public void typedQuestionIsAnsweredAndASecondWaitsForTheAnswer() {
        Host host = chat().type("et_input", "How far is the moon").tap("iv_send");
        // Half a second on the phone's clock (a tap sooner is taken for a double tap), the answer still coming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The second send comes while the first answer is still pending, and it is refused with a
        // tip.
        host.type("et_input", "And the sun").tap("iv_send");
        assertEquals(Host.app().getString(R.string.ai_running_tip), ShadowToast.getTextOfLatestToast());
        // The refused question stays in the input; it is not cleared as a sent one would be.
        assertEquals("And the sun", host.texts("et_input").get(0));
        // After 2.5 s only the first exchange is listed, its question and answer, with nothing
        // from the refused send.
        List<String> rows = host.waitFor(2500).texts("tv_src");
        assertEquals(2, rows.size());
        assertEquals("How far is the moon", rows.get(0));
        // The row is passed as the message so that a failure shows the answer text. The answer is
        // expected to contain the question.
        assertTrue(rows.get(1), rows.get(1).contains("How far is the moon"));
    }

    @Test
    public void blankQuestionIsRefused() {
        // A question of spaces only counts as blank.
        Host host = chat().type("et_input", "   ").tap("iv_send").waitFor(500);
        assertEquals(Host.app().getString(R.string.please_input_chat), ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts("tv_src").isEmpty());
    }

    @Test
    public void spokenQuestionIsRecognisedThenAnswered() {
        // Taps the microphone, has Host speak for 1500 ms, then waits 4 s for recognition and the
        // answer.
        Host host = chat().tap("iv_listen").say(1500).waitFor(4000);
        List<String> rows = host.texts("tv_src");
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("speech"));
        // As with typed questions, the answer contains the recognised question.
        assertTrue(rows.get(1), rows.get(1).contains(rows.get(0)));
    }

    @Test
    public void tappingAnAnswerSpeaksIt() {
        Host host = chat().type("et_input", "Say something").tap("iv_send").waitFor(2500);
        // The answer is read out once on its own (automatic broadcast); then it is tapped.
        for (long before = -1; host.played.get() != before; host.waitFor(300)) {
            before = host.played.get();
        }
        // Reset so that the count checked below comes from the tap alone.
        host.played.set(0);
        host.tap("iv_play").waitFor(500);
        assertTrue(host.played.get() > 0);
    }

    @Test
    public void conversationIsShownAgainAfterARestart() {
        // back() closes the chat, and by then the conversation is in the ai_chat_cache preference.
        chat().type("et_input", "Remember me").tap("iv_send").waitFor(1500).back();
        assertTrue(MultiTypeDispatcher.getInstance().getStringPref("ai_chat_cache", "").contains("Remember me"));
        // A fresh chat lists the cached question and answer again.
        List<String> rows = chat().texts("tv_src");
        assertEquals(2, rows.size());
        assertEquals("Remember me", rows.get(0));
    }
}
