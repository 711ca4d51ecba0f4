package app.playback;

import android.content.Context;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback2.MultiTypeDispatcher;
import app.intercept.InterceptorChain;
import control.PlaybackStage;
import playback.BasePlayer;
import playback.Playback;
import playback.PlaybackSession;

/**
 * Plays the songs of the music player's playlist through one {@link PlaybackSession}: a song
 * goes through the interceptors, then plays; the session reports each state back
 * ({@link #updateState}), which becomes a stage told to the listeners; the repeat mode moves on
 * with {@link #skipToNext}, {@link #skipToPrevious} or {@link #replay}.
 */
public final class PlaybackController extends BasePlayer {
    public final Context context;
    public final MultiTypeDispatcher playlist;
    public final PlaylistAdapter adapter;
    public final StageDispatcher stageDispatcher;
    /** Interceptors every play runs after the player's own ones. */
    public final ArrayList defaultInterceptors = new ArrayList();
    public final InterceptorChain interceptorChain = new InterceptorChain();
    public SongInfo currentSong;
    /** Set while a stop is asked for, so the idle state it causes starts no next song. */
    public boolean stopRequested;
    private PlaybackSession session;

    public PlaybackController(Context context, MultiTypeDispatcher playlist, HashMap receivers) {
        this.context = context.getApplicationContext();
        this.playlist = playlist;
        this.adapter = new PlaylistAdapter(playlist);
        this.stageDispatcher = new StageDispatcher(receivers);
    }

    /** The playback songs go through, or null before the first song. */
    public Playback getSession() {
        return session;
    }

    /** Plays the song once the interceptors let it through. */
    public void play(SongInfo song) {
        SongInfo toPlay = interceptorChain.proceed(song);
        if (toPlay == null) {
            return;
        }
        if (session == null) {
            session = new PlaybackSession(context);
            session.controller = this;
        }
        stopRequested = false;
        adapter.r(toPlay.getSongId());
        session.play(toPlay, true);
    }

    /** Plays the current song again from its start. */
    public void replay() {
        if (currentSong != null) {
            play(currentSong);
        }
    }

    public void skipToNext() {
        skipBy(1);
    }

    public void skipToPrevious() {
        skipBy(-1);
    }

    private void skipBy(int step) {
        String id = adapter.neighbour(step);
        SongInfo song = id != null ? playlist.getSong(id) : null;
        if (song != null) {
            play(song);
        }
    }

    /**
     * Turns a state the session reports (1 idle, 2 buffering, 3 playing, 4 paused, 6 error) into
     * a stage for the listeners.
     */
    public void updateState(SongInfo song, int state) {
        PlaybackStage stage = new PlaybackStage();
        switch (state) {
            case 2:
                stage.stage = "BUFFERING";
                break;
            case 3:
                stage.stage = "PLAYING";
                break;
            case 4:
                stage.stage = "PAUSE";
                break;
            case 6:
                stage.stage = "ERROR";
                stage.errorMessage = session != null ? session.errorText : null;
                break;
            default:
                stage.stage = "IDLE";
                break;
        }
        stage.songInfo = song;
        stageDispatcher.dispatch(stage);
    }

    @Override
    public boolean isPlaying() {
        return session != null && session.isPlaying();
    }

    @Override
    public void pause() {
        if (session != null) {
            session.pause();
        }
    }

    /** Stops the song; the idle state that follows starts no other one. */
    public void stop() {
        stopRequested = true;
        if (session != null) {
            session.stop();
        }
    }
}
