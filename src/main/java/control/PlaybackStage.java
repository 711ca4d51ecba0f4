package control;

import com.lzx.starrysky.SongInfo;

/**
 * A step in the player's life that its listeners are told of, such as "SWITCH" when another song
 * starts.
 */
public final class PlaybackStage {
    public String stage;
    public SongInfo songInfo;
    public String errorMessage;
}
