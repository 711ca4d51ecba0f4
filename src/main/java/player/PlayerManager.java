package player;

import app.music.MusicPlayer;
import app.provider.PlayerProvider;
import playback.Player;

/**
 * Gives the player currently in use.
 */
public final class PlayerManager {

    /** The music player's controller, or null when no music player was made yet. */
    public Player getCurrentPlayer() {
        MusicPlayer player = PlayerProvider.peekPlayer();
        return player != null ? player.controller : null;
    }
}
