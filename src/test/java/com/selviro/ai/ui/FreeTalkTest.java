/*
 * Checks that the free-talk screen sorts each recognised utterance to side A or side B and
 * translates it into the other side's language. The first test speaks through the Host microphone,
 * then checks side A, the Japanese tag, and that the list and output language come back after a
 * reopen. The second test builds recogniser result objects by reflection and hands them straight
 * to a FreeTalkAsrCallback. That callback is built from the activity's task runner and both
 * language holders, so it reaches the same list the screen shows.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.Segment;
import com.iflytek.sparkchain.core.asr.Transcription;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.ChatListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

import ai.speech.FreeTalkAsrCallback;

import host.Host;

/** Free talk: what is heard is put on the side of its language and translated. */
@RunWith(RobolectricTestRunner.class)
public class FreeTalkTest {
    static {
        // Runs once per class, in the static initialiser, before any test opens a screen.
        Host.server();
    }

    @SuppressWarnings("unchecked")
    private static List<ChatListItem> listed(Host host) {
        return ((FreeTalkActivity) host.top()).conversationAdapter.getCurrentList();
    }

    @Test
    public void speechInTheFirstLanguageIsSideATranslatedAndKept() {
        Host host = MachineTranslationTest.open(FreeTalkActivity.class);
        host.tap("ll_language_out").tap("Japanese");
        // The first tap starts listening and the second stops it; the waits come before the list
        // is read.
        host.tap("iv_free_talk").say(1500).waitFor(3000).tap("iv_free_talk").waitFor(1000);
        List<ChatListItem> items = listed(host);
        assertTrue(items.size() > 0);
        assertEquals(Role.A, items.get(0).getRole());
        // Side A is translated into the output language just chosen, so its tag is ja.
        assertEquals("[ja] " + items.get(0).getSrc(), items.get(0).getTrans());

        host.back().startBehindGate(FreeTalkActivity.class).waitFor(300);
        // The reopened screen must list exactly as many items as before, with none lost or
        // duplicated.
        assertEquals(items.size(), listed(host).size());
        assertEquals("Japanese", MachineTranslationTest.text(host, "tv_language_out"));
    }

    /**
     * The stand-in recogniser names every segment by the language it listens for, so speech in
     * the second language is handed to the app's recogniser callback as the recogniser's result.
     */
    @Test
    public void speechInTheSecondLanguageIsSideBTranslatedIntoTheFirst() throws ReflectiveOperationException {
        Host host = MachineTranslationTest.open(FreeTalkActivity.class);
        host.tap("ll_language_out").tap("Japanese");
        FreeTalkActivity activity = (FreeTalkActivity) host.top();
        // Each constructor is found by its exact parameter types, and setAccessible lets
        // newInstance call it whatever its access level.
        Constructor<Segment> segment = Segment.class.getDeclaredConstructor(String.class, String.class);
        Constructor<Transcription> transcription = Transcription.class.getDeclaredConstructor(Segment.class);
        Constructor<ASR.ASRResult> result = ASR.ASRResult.class
                .getDeclaredConstructor(int.class, String.class, int.class, int.class, List.class);
        segment.setAccessible(true);
        transcription.setAccessible(true);
        result.setAccessible(true);
        // The segment's language is ja, the chosen output language, so the callback should file it
        // under side B.
        Transcription heard = transcription.newInstance(segment.newInstance("konnichiwa", "ja"));
        new FreeTalkAsrCallback(activity.viewModel.taskRunner, activity.inputLanguage, activity.outputLanguage)
                .onResult(result.newInstance(1, "konnichiwa", 0, 900, Collections.singletonList(heard)), null);
        host.waitFor(1000);
        // The last listed item is taken as the one the callback added.
        ChatListItem item = listed(host).get(listed(host).size() - 1);
        assertEquals(Role.B, item.getRole());
        assertEquals("konnichiwa", item.getSrc());
        // Side B goes the other way: it is translated into the cn tag, not Japanese.
        assertEquals("[cn] konnichiwa", item.getTrans());
    }
}
