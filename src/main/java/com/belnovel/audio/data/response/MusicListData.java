package com.belnovel.audio.data.response;

import java.util.List;

/**
 * The white-noise lists: the recommended tracks and the categories offered below them.
 */
public class MusicListData {
    private List<MusicData> recommendList;
    private List<MusicListDataAndCate> bottomList;

    public List<MusicData> getRecommendList() {
        return recommendList;
    }

    public List<MusicListDataAndCate> getBottomList() {
        return bottomList;
    }
}
