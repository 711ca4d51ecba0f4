/*
 * Holds one white-noise category name and its track list. With no setters, both keep whatever the
 * object was filled with, and are null otherwise.
 */
package com.belnovel.audio.data.response;

import java.util.List;

/**
 * A white-noise category and its tracks.
 */
public class MusicListDataAndCate {
    private String cateName;
    private List<MusicData> musicList;

    public String getCateName() {
        return cateName;
    }

    public List<MusicData> getMusicList() {
        return musicList;
    }
}
