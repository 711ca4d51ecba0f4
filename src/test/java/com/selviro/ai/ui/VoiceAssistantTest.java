/*
 * Covers the assistant dialog on the AI home screen, opened by the wake word from the microphone
 * or by its tile once recording is allowed. The heard helper waits for the dialog to start
 * recognising, builds an RTASR result by reflection and passes it to RecognitionCallbacks as the
 * final sentence. The command test checks each outcome through Android services and the Host:
 * stream volume, the dispatched media key, the dial intent, closing, and which activity is on top.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.belnovel.audio.R;
import com.iflytek.sparkchain.core.rtasr.RTASR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

import app.dialog2.RecognitionCallbacks;
import app.dialog2.VoiceAssistantDialogFragment;
import host.Host;

/** The voice assistant of the AI home screen, behind the gate after the app started with consent. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {

    private static Host home() {
        // Consent is recorded first, so the Host can open the screen behind the gate without the
        // consent step.
        Host.consentGiven();
        return new Host().startBehindGate(AIHomeActivity.class).waitFor(300);
    }

    private static VoiceAssistantDialogFragment assistant(Host host) {
        // The dialog fragment is kept on the activity, so isAdded tells whether the assistant is
        // open.
        return ((AIHomeActivity) host.top()).voiceAssistantDialog;
    }

    /**
     * The user says a sentence to the open assistant. The stand-in recogniser describes the audio
     * it hears rather than its words, so the sentence is handed to the assistant as the
     * recogniser's final result.
     */
    private static Host heard(Host host, String sentence) throws ReflectiveOperationException {
        Constructor<RTASR.RtAsrTransResult> trans = RTASR.RtAsrTransResult.class
                .getDeclaredConstructor(int.class, String.class, String.class);
        Constructor<RTASR.RtAsrResult> result = RTASR.RtAsrResult.class
                .getDeclaredConstructor(String.class, int.class, String.class, RTASR.RtAsrTransResult.class);
        trans.setAccessible(true);
        result.setAccessible(true);
        // The assistant starts listening on its own thread once it shows.
        for (int i = 0; i < 40 && !assistant(host).recognizing; i++) {
            // Polling stops after 40 rounds of 50 ms, about 2 s, and the result is delivered
            // whether or not recognition has started.
            host.waitFor(50);
        }
        new RecognitionCallbacks(assistant(host)).onResult(
                result.newInstance("sid", 2, sentence, trans.newInstance(0, "", "")), "VoiceAssistantDialogFragment");
        // Leaves 1.2 s for the command to take effect before the caller checks.
        return host.waitFor(1200);
    }

    @Test
    public void wakeWordOpensTheAssistantWhichAnswersAQuestionAloud() {
        // Both permissions are granted up front, so the wake word can open the assistant with no
        // permission prompt.
        shadowOf(Host.app()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT");
        Host host = home().waitFor(1000).say(600).waitFor(2500);
        assertTrue(assistant(host).isAdded());
        // The welcome's playback is saved, so the spoken answer must add more playback on top.
        long welcome = host.played.get();
        assertTrue(welcome > 0);
        host.say(1500).waitFor(4000);
        assertTrue(host.texts("tv_result").get(0).contains("speech"));
        assertTrue(host.played.get() > welcome);
    }

    @Test
    public void tileOpensTheAssistantOnceTheMicrophoneIsAllowed() {
        Host host = home().tap("ll_voice_assistant_tip");
        // Without the microphone permission, the tile first shows this prompt; confirming and
        // granting then opens the assistant.
        assertEquals(Host.app().getString(R.string.voice_assistant_permission_prompt), host.texts("tv_msg").get(0));
        host.tap("tv_ok").permissions(true).waitFor(500);
        assertTrue(assistant(host).isAdded());
    }

    @Test
    public void commandsRunTheirTasks() throws ReflectiveOperationException {
        shadowOf(Host.app()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT");
        Host host = home();
        AudioManager audio = (AudioManager) host.top().getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 5, so one "Volume up" step must give 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        heard(host.tap("ll_voice_assistant_tip"), "Volume up");
        // The assistant closes once a volume command has run.
        assertFalse(assistant(host).isAdded());
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        heard(host.tap("ll_voice_assistant_tip"), "Next song.");
        // The media-next key must be sent through AudioManager.
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, shadowOf(audio).getDispatchedMediaKeyEvents().get(0).getKeyCode());

        heard(host.tap("ll_voice_assistant_tip"), "打电话给5551234");
        // The app's outgoing intents are read from host.outside; the newest one is last.
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number after the call phrase becomes the tel: URI.
        assertEquals("tel:5551234", dial.getDataString());
        heard(host.tap("ll_voice_assistant_tip"), "打电话给妈妈");
        // With no digits after the phrase, the dial URI is an empty tel:.
        assertEquals("tel:", host.outside.get(host.outside.size() - 1).getDataString());

        heard(host.tap("ll_voice_assistant_tip"), "Goodbye");
        assertFalse(assistant(host).isAdded());

        // Navigation commands open the matching screen; back returns to home before the tile is
        // tapped again.
        heard(host.tap("ll_voice_assistant_tip"), "AI chat");
        assertTrue(host.top() instanceof AIChatActivity);
        heard(host.back().tap("ll_voice_assistant_tip"), "Text translation");
        assertTrue(host.top() instanceof MachineTranslationActivity);
    }
}
