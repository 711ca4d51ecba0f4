package host;

import android.media.AudioFormat;
import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The phone's microphone for the app's recorders, in place of Robolectric's (which gives silence
 * at once): a read takes as long as the audio it returns, silence or, while someone speaks
 * ({@link Host#speak}), a voice. A recorder that an earlier run of the app left going hears
 * nothing more and waits, as its process would be gone.
 */
@Implements(value = AudioRecord.class, isInAndroidSdk = false)
public class ShadowMicrophone {
    /** When (System.currentTimeMillis) a voice is heard: from, until. */
    static volatile long speechFrom;
    static volatile long speechUntil;
    /** Counts the runs of the app (a new {@link Host}); a recorder hears only in its own run. */
    static volatile int run;

    @RealObject
    private AudioRecord record;
    private int startedIn;

    /** A quarter of a second of audio. */
    @Implementation
    protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
        return (audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2) * channelCount * sampleRate / 4;
    }

    @Implementation
    protected int native_start(int syncEvent, int sessionId) {
        startedIn = run;
        return 0;
    }

    @Implementation
    protected int native_read_in_short_array(short[] data, int offset, int size, boolean blocking) {
        int perSecond = record.getSampleRate() * record.getChannelCount();
        long start = System.currentTimeMillis();
        try {
            if (startedIn != run) {
                Thread.sleep(Long.MAX_VALUE);
            }
            // The buffer fills as time passes; it holds what was heard meanwhile.
            Thread.sleep(size * 1000L / perSecond);
            for (int i = 0; i < size; i++) {
                long at = start + i * 1000L / perSecond;
                boolean voice = at >= speechFrom && at < speechUntil;
                // A voice: a 220 Hz tone, rising and falling like syllables, at about 75 dB.
                data[offset + i] = voice ? (short) (8000 * Math.sin(2 * Math.PI * 220 * i / perSecond)
                        * (0.6 + 0.4 * Math.sin(2 * Math.PI * 4 * i / perSecond))) : 0;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return size;
    }
}
