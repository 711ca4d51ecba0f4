package com.belnovel.audio.data.response;

import java.util.List;

/**
 * Reply of {@code getBanners}.
 */
public class BannerListResponse extends CommonResponse<List<BannerData>> {
}
