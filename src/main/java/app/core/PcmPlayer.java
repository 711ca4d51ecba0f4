/*
 * Plays streamed speech audio through one AudioTrack. start builds the track if there is none and
 * plays it, write feeds it pieces of bytes, and stop releases it, so a start after stop builds a
 * new track. All three are synchronized on the player and share that track.
 */
package app.core;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Plays synthesized speech: 16 kHz mono 16-bit PCM written in pieces as it arrives.
 */
public final class PcmPlayer {
    private static final int RATE = 16000;
    private AudioTrack track;

    public synchronized void start() {
        if (track == null) {
            // The buffer is the platform minimum for 16 kHz mono 16-bit audio, but never under
            // 16000 bytes; at 32000 bytes per second that is half a second of speech.
            int size = Math.max(AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), RATE);
            track = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                    .setAudioFormat(new AudioFormat.Builder().setSampleRate(RATE).setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                    .setBufferSizeInBytes(size).setTransferMode(AudioTrack.MODE_STREAM).build();
        }
        track.play();
    }

    /** Writes length bytes of data from offset. */
    public synchronized void write(int offset, int length, byte[] data) {
        // Writes made before start or after stop, and empty pieces, are dropped.
        if (track != null && length > 0) {
            track.write(data, offset, length);
        }
    }

    public synchronized void stop() {
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }
}
