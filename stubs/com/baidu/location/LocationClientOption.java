// Stand-in for the Baidu location SDK's LocationClientOption: the settings LocationClient reads.
package com.baidu.location;

/**
 * How a {@link LocationClient} locates: how often, from which sources, and whether it looks up
 * the address.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    LocationMode mode = LocationMode.Hight_Accuracy;
    boolean needAddress;
    boolean newVersionRgc;
    boolean openGnss;
    boolean needDeviceDirect;
    String coorType = "gcj02";
    int scanSpan;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setNeedNewVersionRgc(boolean newVersionRgc) {
        this.newVersionRgc = newVersionRgc;
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    /** Whether satellite fixes are used beside network ones. */
    public void setOpenGnss(boolean openGnss) {
        this.openGnss = openGnss;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; under 1000 the client locates once per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
