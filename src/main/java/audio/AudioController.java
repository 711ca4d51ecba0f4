/*
 * Keeps a single AudioController, created when the class loads, whose one PlayerManager every
 * caller of getInstance shares.
 */
package audio;

import player.PlayerManager;

/**
 * Entry to the app's audio players.
 */
public final class AudioController {
    private static final AudioController INSTANCE = new AudioController();

    public final PlayerManager playerManager = new PlayerManager();

    private AudioController() {
    }

    public static AudioController getInstance() {
        return INSTANCE;
    }
}
