package com.belnovel.audio.data.response;

import java.util.List;

/**
 * The white-noise lists of the server: the recommended tracks and the timer sheet's tracks.
 */
public class MusicListData {

    private List<MusicData> recommendList;
    private List<MusicData> bottomList;

    public List<MusicData> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<MusicData> recommendList) {
        this.recommendList = recommendList;
    }

    public List<MusicData> getBottomList() {
        return bottomList;
    }

    public void setBottomList(List<MusicData> bottomList) {
        this.bottomList = bottomList;
    }
}
