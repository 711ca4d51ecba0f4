package com.belnovel.audio.data.response;

/**
 * Reply of {@code getVideoList}: one page of videos.
 */
public class VideoListResponse extends CommonResponse<PageData<VideoData>> {
}
