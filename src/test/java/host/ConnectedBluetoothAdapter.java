package host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's Bluetooth adapter with the hidden getConnectionState that Robolectric leaves to a
 * system service: connected (2) while one of its bonded devices is connected, else disconnected.
 */
@Implements(BluetoothAdapter.class)
public class ConnectedBluetoothAdapter extends ShadowBluetoothAdapter {
    @Implementation
    protected int getConnectionState() {
        for (BluetoothDevice device : getBondedDevices()) {
            if (ReflectionHelpers.<Boolean>callInstanceMethod(device, "isConnected")) {
                return BluetoothAdapter.STATE_CONNECTED;
            }
        }
        return BluetoothAdapter.STATE_DISCONNECTED;
    }
}
