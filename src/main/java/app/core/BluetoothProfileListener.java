/*
 * Logs profile proxy connections and disconnections for a BluetoothManager under the
 * BluetoothManager tag. With profileType 0 the connected proxy is cast to BluetoothA2dp, and with
 * any other type it is cast to BluetoothHeadset. Each listener must therefore be registered for
 * the matching profile, or the cast throws ClassCastException. The disconnection branches only log
 * the profile number.
 */
package app.core;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import log.Logger;

public final class BluetoothProfileListener implements BluetoothProfile.ServiceListener {
    public final int profileType;
    public final BluetoothManager manager;

    public BluetoothProfileListener(BluetoothManager manager, int profileType) {
        this.profileType = profileType;
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(int i, BluetoothProfile profile) {
        switch (profileType) {
            case 0:
                Logger.debug("BluetoothManager", "onServiceConnected i = " + i + " profile =" + profile);
                BluetoothA2dp a2dp = (BluetoothA2dp) profile;
                break;
            default:
                Logger.debug("BluetoothManager", "onServiceConnected i = " + i + " profile =" + profile);
                BluetoothHeadset headset = (BluetoothHeadset) profile;
                break;
        }
    }

    @Override
    public void onServiceDisconnected(int i) {
        switch (profileType) {
            case 0:
                Logger.debug("BluetoothManager", "onServiceDisconnected i = " + i);
                break;
            default:
                Logger.debug("BluetoothManager", "onServiceDisconnected i = " + i);
                break;
        }
    }
}
