package com.belnovel.audio.data.response;

/**
 * Reply of {@code getWhiteNoiseList}.
 */
public class MusicListResponse extends CommonResponse<MusicListData> {
}
