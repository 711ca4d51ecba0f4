package com.belnovel.audio.data.response;

/**
 * One banner of the home page: its picture and the page it opens.
 */
public class BannerData {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
