package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.belnovel.audio.ui.device.DeviceAddTest;
import com.belnovel.audio.viewmodel.WhiteNoiseViewModel$StopMusicWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.provider.PlayerProvider;
import app.ui.binding.MultiActionHandler;
import host.Host;
import playback.PlaybackSession;

/** White noise (WhiteNoiseFragment and its dialogs): sounds from the server, play, pause, sleep timer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WhiteNoiseTest {
    /** Home with the white noise part shown, and the sound "Waves" chosen in the sounds dialog. */
    private static Host waves() {
        Host host = DeviceAddTest.home().show(new WhiteNoiseFragment()).waitFor(1500);
        host.tap("iv_select_music");
        assertTrue(host.find("Nature") instanceof TextView);
        assertTrue(host.find("Rain") instanceof TextView);
        return host.tap("Waves");
    }

    /** Waits until the play button shows the sound playing (or not), as a user would. */
    private static boolean shows(Host host, boolean playing) {
        for (int i = 0; i < 200 && host.find("iv_play_or_pause").isSelected() != playing; i++) {
            host.waitFor(50);
        }
        return host.find("iv_play_or_pause").isSelected() == playing;
    }

    /** The player is set to play (playing or loading the sound again). */
    private static boolean playerOn() {
        return ((PlaybackSession) PlayerProvider.getPlayer().controller.getSession()).player.getPlayWhenReady();
    }

    @Test
    public void aChosenSoundPlaysLoopedPausesAndIsKept() {
        Host host = waves();
        assertEquals("Waves", ((TextView) host.find("tv_wnoise_name")).getText().toString());
        assertTrue(MultiActionHandler.getInstance().getPrefString("current_white_noise", "").contains("\"name\":\"Waves\""));
        assertTrue(shows(host, true));
        host.waitFor(2500);
        // The sound is 2 s (64000 bytes) long: the speaker played more, the sound goes on from its start.
        assertTrue(playerOn());
        assertTrue(host.played.get() > 64000);

        host.tap("iv_play_or_pause");
        assertTrue(shows(host, false));
        assertFalse(playerOn());
        long played = host.waitFor(500).played.get();
        assertEquals(played, host.waitFor(2000).played.get());
        host.tap("iv_play_or_pause");
        assertTrue(shows(host, true));
        assertTrue(host.waitFor(1000).played.get() > played);

        host.back();
        host = new Host().launch().waitFor(1100).show(new WhiteNoiseFragment()).waitFor(1500);
        assertEquals("Waves", ((TextView) host.find("tv_wnoise_name")).getText().toString());
        assertTrue(shows(host.tap("iv_play_or_pause"), true));
    }

    @Test
    public void theSleepTimerStopsTheSoundAfterItsTime() throws Exception {
        Host host = waves();
        assertTrue(shows(host, true));
        // The timer's first choice: a minute.
        host.tap("iv_timing").tap("tv_ok");
        List<WorkInfo> work = WorkManager.getInstance(Host.app())
                .getWorkInfosByTag(WhiteNoiseViewModel$StopMusicWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // 58 s pass at once, then the rest as they do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertTrue(shows(host.waitFor(1000), true));
        assertTrue(playerOn());
        assertTrue(shows(host.waitFor(1500), false));
        assertFalse(playerOn());
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(Host.app()).getWorkInfoById(work.get(0).getId()).get().getState());
    }
}
