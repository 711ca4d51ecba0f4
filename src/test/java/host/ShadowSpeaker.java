package host;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

/**
 * The phone's speaker (AudioTrack) playing in real time by the looper's clock: a track plays its
 * frames at its own rate while it plays, and a write that does not wait (a media player's) takes
 * no more than its buffer holds ahead. (Robolectric's takes all at once, so a sound ends as soon
 * as it is written.) A write that waits is taken at once.
 */
@Implements(AudioTrack.class)
public class ShadowSpeaker extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    /** Frames written since the last flush, frames played before the current run. */
    private long written;
    private long played;
    /** When the current run began by the looper's clock, -1 while paused. */
    private long since = -1;

    /** Frames played so far: the speaker does not play ahead of what it was given. */
    private synchronized long head() {
        if (since >= 0) {
            long now = SystemClock.uptimeMillis();
            played = Math.min(written, played + (now - since) * track.getSampleRate() / 1000);
            since = now;
        }
        return played;
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) head();
    }

    @Implementation
    @Override
    protected void play() {
        super.play();
        head();
        synchronized (this) {
            since = since < 0 ? SystemClock.uptimeMillis() : since;
        }
    }

    @Implementation
    protected void native_pause() {
        head();
        synchronized (this) {
            since = -1;
        }
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        synchronized (this) {
            written = played = 0;
        }
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        return wrote(super.native_write_native_bytes(data, position, room(size, format, blocking), format, blocking), format);
    }

    @Implementation
    @Override
    protected int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        return wrote(super.native_write_byte(data, offset, room(size, format, blocking), format, blocking), format);
    }

    private int frame(int format) {
        return Math.max(1, track.getChannelCount() * (format == AudioFormat.ENCODING_PCM_FLOAT ? 4
                : format == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2));
    }

    /** The bytes a write takes: what fits in the buffer beside what is not played yet, unless it waits. */
    private int room(int size, int format, boolean blocking) {
        return blocking ? size : (int) Math.min(size, Math.max(0, track.getBufferSizeInFrames() - (written - head())) * frame(format));
    }

    private synchronized int wrote(int bytes, int format) {
        written += bytes / frame(format);
        return bytes;
    }
}
