// Stand-in for StarrySky's SongInfo: one song of the player's list, by id and URL.
package com.lzx.starrysky;

public class SongInfo {
    private String songId = "";
    private String songUrl = "";

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    /** Where the song is played from: a file path or a URL. */
    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    @Override
    public String toString() {
        return "SongInfo{" + songId + ", " + songUrl + "}";
    }
}
