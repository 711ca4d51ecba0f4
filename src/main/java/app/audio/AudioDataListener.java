package app.audio;

/**
 * Receives what the microphone recorder captures: ready when recording starts, each buffer of
 * 16-bit little-endian PCM (with how many bytes of it this read filled), its loudness in dB, and
 * the stop.
 */
public interface AudioDataListener {
    void onReady();

    void onAudioData(int length, byte[] data);

    void onVolume(double volume);

    void onStop();
}
