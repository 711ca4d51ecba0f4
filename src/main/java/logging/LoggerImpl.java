package logging;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Follows where the AI part's audio goes (the one instance is app.core.LoggerHolder.logger): the
 * AI feature manager sets context and audioManager and registers receiver for the Bluetooth
 * headset, A2DP and SCO broadcasts; isConnected tells whether Bluetooth earphones carry the audio.
 */
public final class LoggerImpl {

    public final int kind;
    public Context context;
    public AudioManager audioManager;
    /** Whether the last headset or A2DP broadcast reported a connected earphone. */
    public volatile boolean connected;
    /** Whether the SCO (call audio) link to the earphone is up. */
    public volatile boolean scoOn;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.media.ACTION_SCO_AUDIO_STATE_UPDATED".equals(action)) {
                scoOn = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED)
                        == AudioManager.SCO_AUDIO_STATE_CONNECTED;
            } else if (action != null) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    connected = true;
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    connected = false;
                }
            }
        }
    };

    public LoggerImpl(int kind) {
        this.kind = kind;
    }

    /** True when Bluetooth earphones are connected for audio. */
    public boolean isConnected() {
        if (connected || scoOn) {
            return true;
        }
        AudioManager manager = audioManager;
        return manager != null && (manager.isBluetoothA2dpOn() || manager.isBluetoothScoOn());
    }
}
