package playback;

import com.lzx.starrysky.SongInfo;

/**
 * What the music player's controller plays through: one song at a time, started, paused or
 * stopped.
 */
public interface Playback {
    void play(SongInfo song, boolean playWhenReady);

    void pause();

    void stop();

    boolean isPlaying();

    long currentPosition();
}
