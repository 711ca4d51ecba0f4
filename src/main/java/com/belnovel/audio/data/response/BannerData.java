package com.belnovel.audio.data.response;

/**
 * A home banner: its picture and the page it opens.
 */
public class BannerData {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
