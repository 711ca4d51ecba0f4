package com.belnovel.audio.data.response;

/**
 * Reply of {@code queryFirmware}: the product with its current firmware.
 */
public class ProductInfoResponse extends CommonResponse<ProductInfo> {
}
