package com.belnovel.audio.data.response;

import java.util.List;

/**
 * One white-noise category and its tracks.
 */
public class MusicListDataAndCate {

    private String cateName;
    private List<MusicData> musicList;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public List<MusicData> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicData> musicList) {
        this.musicList = musicList;
    }
}
