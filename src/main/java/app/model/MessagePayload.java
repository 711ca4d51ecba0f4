/*
 * Holds a fixed sample payload chosen by mode and renders it as JSON text.
 */
package app.model;

import com.iflytek.sparkchain.plugins.base.BaseModel;

import java.io.Serializable;

public final class MessagePayload extends BaseModel {

    public final Serializable payload;

    public final int mode;

    public MessagePayload(final int mode) {
        this.mode = mode;

        // mode 1 carries the recipient list, every other mode the switch command
        if (mode == 1) {
            // Mode 1 stores a String array, which toString never reads.
            payload = new String[]{"收件人"};
        } else {
            payload = "{\"switch\":\"previous or next\"}";
        }
    }

    @Override
    public final String toString() {
        return switch (mode) {
            // Only mode 0 returns the stored payload. The cast holds because mode 0 always gets
            // the string payload.
            case 0 -> (String) payload;
            // Every other mode, including 1, returns this fixed message JSON.
            default -> "{\"to\":[\"收件人\"],\"body\":\"短信内容，基于Question生成\"}";
        };
    }
}
