package com.selviro.ai.data;

import java.util.List;

/**
 * The transcription of an imported audio file: its order id, the file, its duration in ms, the
 * whole text and its parts.
 */
public class RAASRData {
    private final String orderId;
    private final String audioFilePath;
    private final long duration;
    private final String textData;
    private final List<RAASRPartData> partDataList;

    public RAASRData(String orderId, String audioFilePath, long duration, String textData, List<RAASRPartData> partDataList) {
        this.orderId = orderId;
        this.audioFilePath = audioFilePath;
        this.duration = duration;
        this.textData = textData;
        this.partDataList = partDataList;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public long getDuration() {
        return duration;
    }

    public String getTextData() {
        return textData;
    }

    public List<RAASRPartData> getPartDataList() {
        return partDataList;
    }

    /** One transcribed part: its text and where it starts, in ms. */
    public static class RAASRPartData {
        private final String data;
        private final long startTime;

        public RAASRPartData(String data, long startTime) {
            this.data = data;
            this.startTime = startTime;
        }

        public String getData() {
            return data;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
