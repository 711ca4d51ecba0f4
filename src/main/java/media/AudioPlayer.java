package media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.selviro.ai.ui.RecordSummaryActivity;

import java.io.IOException;

import app.ui.handlers.RecordSummaryPlaybackCallback;
import databinding.RecordSummaryBinding;
import log.Logger;

/**
 * Plays a recording's audio file on the summary screen. While playing it reports the position (in
 * ms) to its listener every 200 ms; the play button shows selected while it plays.
 */
public final class AudioPlayer {
    private static final long PROGRESS_INTERVAL_MS = 200L;

    /** The platform player, made by setPath; null before and after release. */
    public MediaPlayer player;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Told of the progress; the summary screen's RecordSummaryPlaybackCallback. */
    public Object listener;
    public String path;
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer current = player;
            if (current != null && current.isPlaying()) {
                RecordSummaryPlaybackCallback callback = (RecordSummaryPlaybackCallback) listener;
                if (callback != null) {
                    callback.onProgressUpdate(current.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    /** Prepares the file for playing; returns its duration in ms, or 0 when it can't be read. */
    public int setPath(String path) {
        this.path = path;
        release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            Logger.error("AudioPlayer", "prepare failed " + e);
            mediaPlayer.release();
            return 0;
        }
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            RecordSummaryPlaybackCallback callback = (RecordSummaryPlaybackCallback) listener;
            if (callback != null) {
                callback.onProgressUpdate(mp.getDuration());
                playButton(callback, false);
            }
        });
        player = mediaPlayer;
        return mediaPlayer.getDuration();
    }

    public void play() {
        if (player == null && path != null) {
            setPath(path);
        }
        if (player == null) {
            return;
        }
        player.start();
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
        RecordSummaryPlaybackCallback callback = (RecordSummaryPlaybackCallback) listener;
        if (callback != null) {
            playButton(callback, true);
        }
    }

    /** Moves playback to this position in ms. */
    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private static void playButton(RecordSummaryPlaybackCallback callback, boolean playing) {
        RecordSummaryActivity activity = callback.activity;
        ((RecordSummaryBinding) activity.binding).ivPlay.setSelected(playing);
    }
}
