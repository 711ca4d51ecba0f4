package app.provider;

import app.music.MusicPlayer;
import core.AppContext;

/**
 * Holds the one music player, made on first use with the application's context.
 */
public final class PlayerProvider {
    private static MusicPlayer player;

    private PlayerProvider() {
    }

    public static synchronized MusicPlayer getPlayer() {
        if (player == null) {
            player = new MusicPlayer(AppContext.context);
        }
        return player;
    }

    /** The player if one was made, without making it. */
    public static synchronized MusicPlayer peekPlayer() {
        return player;
    }
}
