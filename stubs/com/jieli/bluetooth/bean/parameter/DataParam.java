package com.jieli.bluetooth.bean.parameter;

/**
 * Stand-in for the Jieli SDK's parameter of a data command: the bytes to send.
 */
public class DataParam {
    private final byte[] data;

    public DataParam(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
