/*
 * Immutable snapshot of audio focus that AudioFocusListener passes to the playback session: song,
 * focus state, player command and volume. It uses value equality, so two snapshots with the same
 * four fields are interchangeable.
 */
package playback;

import com.lzx.starrysky.SongInfo;

public final class FocusInfo {

    public final SongInfo songInfo;
    public final int audioFocusState ;
    public final int playerCommand;
    public final float volume;

    public FocusInfo(SongInfo songInfo, int audioFocusState, int playerCommand, float volume) {
        this.songInfo = songInfo;
        this.audioFocusState = audioFocusState;
        this.playerCommand = playerCommand;
        this.volume = volume;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FocusInfo) {
                FocusInfo that = (FocusInfo)other;
                // Float.compare makes NaN equal to NaN and keeps 0.0 and -0.0 distinct, unlike ==.
                if (java.util.Objects.equals(this.songInfo, that.songInfo) && this.audioFocusState == that.audioFocusState && this.playerCommand == that.playerCommand && Float.compare(this.volume, that.volume) == 0) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = songInfo != null ? ((Object)songInfo).hashCode() : 0;
        // Standard 31-multiplier combination. For example, a null song, state 1, command 1 and
        // volume 1.0 give 0, then 31, then 992, then 992 plus Float.hashCode(1.0f), which is
        // 1065353216, for a total of 1065354208.
        int hash = result * 31;
        result = audioFocusState;
        result = Integer.hashCode(result);
        hash = (hash + result) * 31;
        result = playerCommand;
        result = Integer.hashCode(result);
        hash = (hash + result) * 31;
        result =Float.hashCode(volume);
        hash = hash + result;
        return hash ;
    }

    @Override
    public final String toString() {
        return "FocusInfo(songInfo=" + this.songInfo + ", audioFocusState=" + this.audioFocusState + ", playerCommand=" + this.playerCommand + ", volume=" + this.volume + ")";
    }


}
