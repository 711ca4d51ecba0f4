package com.jieli.bluetooth.bean;

/**
 * Stand-in for the Jieli SDK's record of bytes received from a device.
 */
public class DataInfo {
    public byte[] data;
}
