/*
 * Watches two broadcasts, wired audio becoming noisy and a change in Bluetooth headset connection.
 * On either one it calls i() on the music service's playback controller, but only if h() reported
 * that it was playing. The constructor builds the filter for both actions, and every lookup of the
 * binder or controller is null-checked.
 */
package app.player;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.lzx.starrysky.service.MusicService;

import jc.d_2;

import playback.b_2;
import playback.g_2;

public final class HeadsetReceiver extends BroadcastReceiver {
    /**
     * The platform returns null when the device has no Bluetooth, and the headset branch then does
     * nothing.
     */
    public final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    public final Context context;
    public final IntentFilter intentFilter;
    public boolean isPlaying;
    public final MusicService musicService;

    public HeadsetReceiver(MusicService musicService, Context context) {
        this.musicService = musicService;
        this.context = context;
        IntentFilter intentFilter = new IntentFilter();
        this.intentFilter = intentFilter;
        intentFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The playing state is read once before the action is handled. A missing binder,
        // controller or result counts as not playing.
        PlayerBinder playerBinder = musicService.a;
        Boolean playingState = null;
        if (playerBinder != null) {
            g_2 playbackController = playerBinder.playbackController;
            if (playbackController != null) {
                playingState = ((b_2) playbackController).h();
            }
        }
        boolean wasPlaying = playingState != null ? playingState.booleanValue() : false;
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            int hashCode = action.hashCode();
            // The hash comparison is a quick pre-check, and each branch still confirms the action
            // with equals. Any hash other than the one tested here goes to the headset branch.
            if (hashCode != -549244379) {
                if (hashCode == 545516589 && action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                    Application application = d_2.a;
                    Log.i("StarrySky", "蓝牙耳机插拔状态改变");
                    BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
                    // Profile 1 is the headset profile and state 0 means disconnected, so only a
                    // full headset disconnect during playback reaches i().
                    Integer headsetState = bluetoothAdapter != null ? Integer.valueOf(bluetoothAdapter.getProfileConnectionState(1)) : null;
                    if (headsetState != null && headsetState.intValue() == 0 && wasPlaying) {
                        PlayerBinder playerBinder2 = musicService.a;
                        if (playerBinder2 != null) {
                            g_2 playbackController2 = playerBinder2.playbackController;
                            if (playbackController2 != null) {
                                ((b_2) playbackController2).i();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            if (action.equals("android.media.AUDIO_BECOMING_NOISY")) {
                Application application2 = d_2.a;
                Log.i("StarrySky", "有线耳机插拔状态改变");
                // The noisy branch needs no connection check, because the broadcast itself means
                // audio is about to switch to the speaker.
                if (wasPlaying) {
                    PlayerBinder playerBinder3 = musicService.a;
                    if (playerBinder3 != null) {
                        g_2 playbackController3 = playerBinder3.playbackController;
                        if (playbackController3 != null) {
                            ((b_2) playbackController3).i();
                        }
                    }
                }
            }
        }
    }
}
