/*
 * Screen-side callbacks for device state changes, readiness, disconnection, refresh and RCSP
 * wiring.
 */
package app.device;

public interface DeviceView {
    void onStateChanged(int i);

    void onReady();

    void onDisconnect();

    void refresh();

    void setRcspCallback(com.jieli.bluetooth.impl.c_2 callback);
}
