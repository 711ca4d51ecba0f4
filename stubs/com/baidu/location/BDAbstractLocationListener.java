// Stand-in for the Baidu location SDK's listener base class: LocationClient reports through it.
package com.baidu.location;

/**
 * Receives the fixes of a {@link LocationClient}. Only {@link #onReceiveLocation} must be handled.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Called when no fix can be had, with the failing type and a reason. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    public void onReceiveLocString(String locString) {
    }

    public void onReceiveVdrLocation(BDLocation location) {
    }
}
