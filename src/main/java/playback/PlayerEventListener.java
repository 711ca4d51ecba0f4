/*
 * Turns ExoPlayer callbacks into PlaybackController updates for one PlaybackSession.
 * onPlayerStateChanged maps the player state to a controller state. When no error is recorded, it
 * tracks song switches, reports the state, and continues playback according to the configured
 * repeat mode when the state becomes 1. onPlayerError sets hasError, records an error text and
 * retry positions, and reports state 6. The session's RetryState is filled on a source error and
 * reset on the next ready state.
 */
package playback;

import com.lzx.starrysky.SongInfo;

import config.RepeatModeConfig;

import app.playback.PlaybackController;
import control.PlaybackStage;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;

import java.io.IOException;

import options.CropOptions;

public final class PlayerEventListener implements com.google.android.exoplayer2.Player.Listener {
    public final PlaybackSession session;

    public PlayerEventListener(PlaybackSession session) {
        this.session = session;
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        int state;
        // Mapping: 2 stays 2; 3 becomes 3 if the player will play when ready, and 4 otherwise; 1
        // becomes 6 after an error; every other state, including ExoPlayer's ended state, becomes
        // 1.
        switch (playbackState) {
            case 2:
                state = 2;
                break;
            case 3:
                ExoPlayer p = session.player;
                state = (p != null && p.getPlayWhenReady()) ? 3 : 4;
                break;
            case 1:
                // An idle player after an error keeps reporting the error state
                state = session.hasError ? 6 : 1;
                break;
            default:
                state = 1;
                break;
        }

        // Once hasError is set, this listener neither reports state changes nor advances the
        // playlist. onPlayerError has already reported state 6.
        if (!session.hasError) {
            PlaybackController c = session.controller;
            if (c != null) {
                SongInfo song = session.currentSong;
                SongInfo current = c.currentSong;
                // Song ids are compared with Objects.equals, so a null song on either side is
                // handled. A stop request suppresses switch handling.
                if (!java.util.Objects.equals(current != null ? current.getSongId() : null, song != null ? song.getSongId() : null)
                        && !c.stopRequested) {
                    PlaybackStage stage = new PlaybackStage();
                    stage.stage = "SWITCH";
                    // The first song adopted by the controller, when its current song is still
                    // null, produces no SWITCH stage.
                    if (c.currentSong != null) {
                        c.stageDispatcher.dispatch(stage);
                    }
                    c.currentSong = song;
                }
                c.updateState(song, state);
                // Reaching 1 without a stop request, for example when a track ends, hands control
                // to the repeat-mode logic below.
                if (state == 1 && !c.stopRequested) {
                    // Continue according to the repeat mode
                    RepeatModeConfig repeatMode = CropOptions.getRepeatMode();
                    app.playback.PlaylistAdapter playlist = c.adapter;
                    boolean isLoop = repeatMode.isLoop;
                    // In mode 100, looping skips forward. Without looping, it skips forward only
                    // while l() returns false. Mode 200 replays only when looping. Mode 300 always
                    // skips forward. Mode 400 mirrors 100, moving backward and checking i(). Other
                    // modes do nothing.
                    switch (repeatMode.repeatMode) {
                        case 100:
                            if (isLoop) {
                                clearErrorText(c);
                                c.skipToNext();
                            } else if (!playlist.l()) {
                                c.skipToNext();
                            } else {
                                clearErrorText(c);
                            }
                            break;
                        case 200:
                            clearErrorText(c);
                            if (isLoop) {
                                c.replay();
                            }
                            break;
                        case 300:
                            clearErrorText(c);
                            c.skipToNext();
                            break;
                        case 400:
                            if (isLoop) {
                                clearErrorText(c);
                                c.skipToPrevious();
                            } else if (!playlist.i()) {
                                c.skipToPrevious();
                            } else {
                                clearErrorText(c);
                            }
                            break;
                    }
                }
            }
        }
        // The reset uses the raw player state, so it runs even while hasError is set.
        if (playbackState == 3) {
            // Ready, reset retry status
            RetryState r = session.retryState;
            r.retrying = false;
            r.startPosition = 0;
            r.savedPosition = 0;
            r.lastErrorTime = 0;
        }
        // Entering the raw idle state drops any stored error text, whether or not an error was
        // recorded.
        if (playbackState == 1) {
            session.errorText = "";
        }
    }

    /**
     * Clears the error text of the session the controller currently reports. It does nothing when
     * the controller has no session.
     */
    private static void clearErrorText(PlaybackController controller) {
        Playback playback = controller.getSession();
        if (playback != null) {
            ((PlaybackSession) playback).errorText = "";
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        error.printStackTrace();

        session.hasError = true;

        String errorText;
        // The cast assumes every reported error is an ExoPlaybackException. Each known type then
        // casts its cause to the class that type carries.
        int errorType = ((ExoPlaybackException) error).type;
        Throwable cause = error.getCause();

        switch (errorType) {
            case 0:
                com.google.android.exoplayer2.util.Assertions.checkState(errorType == 0);
                errorText = String.valueOf(((IOException) cause).getMessage());
                break;
            case 1:
                com.google.android.exoplayer2.util.Assertions.checkState(errorType == 1);
                errorText = String.valueOf(((Exception) cause).getMessage());
                break;
            case 2:
                com.google.android.exoplayer2.util.Assertions.checkState(errorType == 2);
                errorText = String.valueOf(((RuntimeException) cause).getMessage());
                break;
            default:
                errorText = "Unknown: " + error;
                break;
        }

        // Retry data is kept only for type 0. It stays until the player next reports state 3.
        if (errorType == 0) {
            // Source error: remember the positions for a retry
            RetryState r = session.retryState;
            r.retrying = true;
            // The start position is kept as savedPosition, and the current position is stored as
            // the error time.
            r.savedPosition = r.startPosition;
            r.lastErrorTime = session.currentPosition();
        }

        // Without a controller, the error is still marked on the session, but no error text is
        // stored and no state is reported.
        PlaybackController c = session.controller;
        if (c != null) {
            SongInfo song = session.currentSong;
            String errorMsg = "ExoPlayer error " + errorText;
            session.errorText = errorMsg;
            c.updateState(song, 6);
        }
    }
}
