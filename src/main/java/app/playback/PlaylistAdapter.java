package app.playback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.callback2.MultiTypeDispatcher;

/**
 * Where the player is in its playlist (a kind 12 {@link MultiTypeDispatcher}, whose song map
 * keeps the order the songs were added in). The short names are the ones the player's code
 * calls: {@link #r} moves to a song, {@link #i} and {@link #l} tell whether it is the first or
 * the last one.
 */
public final class PlaylistAdapter {
    public final MultiTypeDispatcher playlist;
    public String currentSongId;

    public PlaylistAdapter(MultiTypeDispatcher playlist) {
        this.playlist = playlist;
    }

    /** Makes the song with this id the current one. */
    public void r(String songId) {
        currentSongId = songId;
    }

    /** Whether the current song is the first of the list (nothing before it). */
    public boolean i() {
        List ids = songIds();
        return ids.isEmpty() || Objects.equals(ids.get(0), currentSongId);
    }

    /** Whether the current song is the last of the list (nothing after it). */
    public boolean l() {
        List ids = songIds();
        return ids.isEmpty() || Objects.equals(ids.get(ids.size() - 1), currentSongId);
    }

    /** The id of the song {@code step} places from the current one, wrapping round; null when the list is empty. */
    public String neighbour(int step) {
        List ids = songIds();
        if (ids.isEmpty()) {
            return null;
        }
        int index = ids.indexOf(currentSongId);
        int next = Math.floorMod((index < 0 ? 0 : index) + step, ids.size());
        return (String) ids.get(next);
    }

    private List songIds() {
        return new ArrayList(((LinkedHashMap) playlist.songMap).keySet());
    }
}
