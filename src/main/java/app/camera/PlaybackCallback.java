/*
 * Receives playback events from a player, with positions passed as long values.
 */
package app.camera;

public interface PlaybackCallback {
    void onSeek(long position);

    void onProgress(long position);

    void onStop();

    void onSpeedChange(float speed);

    void onStartAt(long position);

    void onPause();
}
