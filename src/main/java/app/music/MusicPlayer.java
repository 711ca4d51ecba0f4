package app.music;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback2.MultiTypeDispatcher;
import app.playback.PlaybackController;

/**
 * The app's music player (white noise): its playlist, the listeners told of each playback stage
 * (by key), the interceptors of the next play, and the controller that plays.
 */
public final class MusicPlayer {
    /** Listeners by key; a key registers one listener. */
    public final HashMap receivers = new HashMap();
    /** The songs by id, in the order they were added. */
    public final MultiTypeDispatcher playlist = new MultiTypeDispatcher(12);
    /** Interceptors for the next play only: the player clears them after it. */
    public final ArrayList interceptors = new ArrayList();
    public final PlaybackController controller;

    public MusicPlayer(Context context) {
        controller = new PlaybackController(context, playlist, receivers);
    }
}
