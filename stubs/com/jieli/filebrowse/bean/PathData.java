package com.jieli.filebrowse.bean;

/**
 * Stand-in for the Jieli SDK's path on the device's storage, with the bytes read for it.
 */
public class PathData {
    public String path;
    public byte[] data;
}
