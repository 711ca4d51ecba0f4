package androidx.appcompat.app;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.lifecycle.Observer;

import app.manager.AudioRouteController;
import app.manager.BluetoothManager;

/**
 * The app's broadcast receivers, which the build placed under this name, told apart by what they
 * serve: for a Bluetooth manager it stops the BLE scan when Bluetooth turns off; for an audio
 * route controller it hands each new music volume to the controller's device helper.
 */
public final class a0_2 extends BroadcastReceiver {
    /** The last Bluetooth adapter state a receiver saw. */
    public static int c = BluetoothAdapter.STATE_OFF;

    public final Object owner;

    public a0_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (owner instanceof AudioRouteController) {
            AudioRouteController controller = (AudioRouteController) owner;
            if ("android.media.VOLUME_CHANGED_ACTION".equals(action) && controller.enabled
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC
                    && controller.jieliHelper != null) {
                int volume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0);
                ((Observer) controller.jieliHelper).onChanged(volume);
            }
            return;
        }
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            c = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            if (c == BluetoothAdapter.STATE_OFF) {
                if (owner instanceof BluetoothManager) {
                    ((BluetoothManager) owner).stopLeScan();
                } else {
                    app.core.BluetoothManager manager = (app.core.BluetoothManager) owner;
                    manager.handler.removeCallbacksAndMessages(null);
                }
            }
        }
    }
}
