package com.belnovel.audio.data.response;

/**
 * A guide video: its cover picture and the video file.
 */
public class VideoData {
    private String image;
    private String filePath;

    public String getImage() {
        return image;
    }

    public String getFilePath() {
        return filePath;
    }
}
