package playback;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.lzx.starrysky.SongInfo;

import java.util.Objects;

import app.playback.PlaybackController;

/**
 * The music player's playback on ExoPlayer: it plays the controller's song from its URL, holds
 * audio focus while it plays ({@link AudioFocusManager}) and reports each state to the controller
 * ({@link PlayerEventListener}).
 */
public final class PlaybackSession implements Playback, FocusCallback {
    public final Context context;
    public final AudioFocusManager focusManager;
    public final RetryState retryState = new RetryState();
    /** Set by the controller that plays through this session. */
    public PlaybackController controller;
    public ExoPlayer player;
    public SongInfo currentSong;
    public boolean hasError;
    public String errorText = "";
    /** Set when a transient loss of focus paused the song, so that regaining focus resumes it. */
    public boolean pausedForFocus;

    public PlaybackSession(Context context) {
        this.context = context.getApplicationContext();
        this.focusManager = new AudioFocusManager(context);
        focusManager.listener = this;
    }

    /**
     * Prepares the song unless it is the one already loaded and still playable; after a source
     * error the same song starts again where the error hit.
     */
    @Override
    public void play(SongInfo song, boolean playWhenReady) {
        boolean sameSong = currentSong != null && song != null && Objects.equals(currentSong.getSongId(), song.getSongId());
        currentSong = song;
        if (song == null || song.getSongUrl() == null) {
            return;
        }
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.addListener(new PlayerEventListener(this));
        }
        int state = player.getPlaybackState();
        if (!sameSong || hasError || state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            long start = sameSong && retryState.retrying ? retryState.lastErrorTime : 0;
            retryState.startPosition = start;
            hasError = false;
            player.setMediaItem(MediaItem.fromUri(song.getSongUrl()), start);
            player.prepare();
        }
        focusManager.requestFocus(player.getPlaybackState(), playWhenReady);
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
        focusManager.abandonFocus();
    }

    @Override
    public boolean isPlaying() {
        if (player == null || !player.getPlayWhenReady()) {
            return false;
        }
        int state = player.getPlaybackState();
        return state != Player.STATE_IDLE && state != Player.STATE_ENDED;
    }

    @Override
    public long currentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * Applies the volume focus allows (lowered while ducking); a loss of focus pauses, and a
     * regained focus resumes what a transient loss paused.
     */
    @Override
    public void onFocusChanged(FocusInfo info) {
        if (player == null) {
            return;
        }
        player.setVolume(info.volume);
        if (info.playerCommand == 1) {
            if (pausedForFocus) {
                pausedForFocus = false;
                player.setPlayWhenReady(true);
            }
        } else if (player.getPlayWhenReady()) {
            pausedForFocus = info.playerCommand == 0;
            player.setPlayWhenReady(false);
        }
    }
}
