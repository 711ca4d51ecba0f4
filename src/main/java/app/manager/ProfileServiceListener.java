/*
 * Handles the connect and disconnect events of a Bluetooth profile proxy for a BluetoothManager.
 * Each event is logged under the BluetoothManager tag with the profile id i.
 */
package app.manager;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import com.bumptech.glide.e_2;

// profileType 0 handles the A2DP proxy, any other value the headset proxy
public final class ProfileServiceListener implements BluetoothProfile.ServiceListener {

    public final int profileType;
    public final BluetoothManager manager;

    public ProfileServiceListener(BluetoothManager manager, int profileType) {
        this.profileType = profileType;
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(int i, BluetoothProfile profile) {
        if (profileType == 0) {
            e_2.W("BluetoothManager", "onServiceConnected i = " + i + " profile =" + profile);
            // This cast throws ClassCastException if a type 0 listener gets a proxy that is not
            // BluetoothA2dp, so the type given at construction must match the profile the listener
            // serves.
            BluetoothA2dp a2dp = (BluetoothA2dp) profile;
        } else {
            e_2.W("BluetoothManager", "onServiceConnected i = " + i + " profile =" + profile);
            // Any nonzero type is treated as headset, so the same matching rule holds here with
            // BluetoothHeadset.
            BluetoothHeadset headset = (BluetoothHeadset) profile;
        }
    }

    @Override
    public final void onServiceDisconnected(int i) {
        if (profileType == 0) {
            e_2.W("BluetoothManager", "onServiceDisconnected i = " + i);
        } else {
            e_2.W("BluetoothManager", "onServiceDisconnected i = " + i);
        }
    }
}
