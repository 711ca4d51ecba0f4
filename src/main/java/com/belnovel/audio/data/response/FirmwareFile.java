package com.belnovel.audio.data.response;

/**
 * A firmware file of a product, downloadable from its URL.
 */
public class FirmwareFile {
    private String url;

    public String getUrl() {
        return url;
    }
}
