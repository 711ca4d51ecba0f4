package com.belnovel.audio.data.response;

import java.util.List;

/**
 * Reply of {@code getProductList}.
 */
public class ProductInfoListResponse extends CommonResponse<List<ProductInfo>> {
}
