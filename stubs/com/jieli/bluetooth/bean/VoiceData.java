package com.jieli.bluetooth.bean;

/**
 * Stand-in for the Jieli SDK's voice data from the earbuds' microphone.
 */
public class VoiceData {
    private final byte[] data;

    public VoiceData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
