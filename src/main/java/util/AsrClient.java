package util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.audio.AudioDataListener;
import app.work.BackgroundTask;

/**
 * Records the microphone for the speech engines: start runs the recording loop (BackgroundTask) on
 * its own thread until stop; each buffer goes to the listener. By default it records 16 kHz mono
 * 16-bit PCM in frames of frameInterval ms.
 */
public final class AsrClient {
    public int channelCount = 1;
    public int sampleRate = 16000;
    public int bitDepth = 16;
    public int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    /** Length of one buffer, in ms. */
    public int frameInterval = 40;

    public int audioSource = MediaRecorder.AudioSource.MIC;
    public int channelConfig;
    public int audioFormat;
    /** Samples read per buffer. */
    public int bufferSize;
    public AudioRecord recorder;
    public volatile boolean running;
    public AudioDataListener listener;
    /** The listener under the name some callers set; when set, start makes it the listener. */
    public AudioDataListener callback;

    /** start under the name some callers use. */
    public void startCapture() {
        start();
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        if (callback != null) {
            listener = callback;
        }
        channelConfig = channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        audioFormat = bitDepth == 8 ? AudioFormat.ENCODING_PCM_8BIT : audioEncoding;
        int minBytes = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // Also the recorder's buffer in bytes, so never below its minimum.
        bufferSize = Math.max(sampleRate * frameInterval / 1000 * channelCount, minBytes);
        running = true;
        new Thread(new BackgroundTask(4, this), "AsrClient").start();
    }

    public synchronized void stop() {
        running = false;
    }
}
