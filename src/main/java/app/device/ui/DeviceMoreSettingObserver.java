/*
 * Reacts to DeviceMoreSettingActivity's connection flag and audio codec, and shows the
 * lossless-protocol confirmation when the EQ dialog reports a choice. A false connection value
 * finishes the activity. A codec value rewrites the protocol item's right-hand label from the
 * activity's audioProtocols list.
 */
package app.device.ui;

import androidx.lifecycle.Observer;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.ui.device.DeviceMoreSettingActivity;

import app.camera2.ActivityCallback;
import app.dialog.DeviceFindDialog;
import app.dialog.EqDialogCallback;
import app.ui.binding.ActivityDeviceMoreSettingBinding;
import ua.AudioCodec;

/**
 * type 0 takes a Boolean and any other value an AudioCodec. The same instance also answers
 * protocol requests from the EQ dialog.
 */
public final class DeviceMoreSettingObserver implements Observer, EqDialogCallback {
    public final int type;
    public final DeviceMoreSettingActivity activity;

    public DeviceMoreSettingObserver(DeviceMoreSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSelected(int i, String str) {
        DeviceMoreSettingActivity activity = this.activity;
        // The activity's single tipsDialog is reused; if it is already added, the request is
        // dropped rather than shown twice.
        DeviceFindDialog deviceFindDialog = activity.tipsDialog;
        if (deviceFindDialog.isAdded()) {
            return;
        }
        deviceFindDialog.title = activity.getString(R.string.lossless_audio_protocol_tips);
        deviceFindDialog.message = activity.getString(R.string.lossless_audio_protocol_content);
        deviceFindDialog.showTips = true;
        deviceFindDialog.tips = activity.getString(R.string.lossless_audio_protocol_tips_content);
        // ActivityCallback carries the chosen index and string into the dialog's listener. Title,
        // message, tips, listener and requireTips are all set before m is called with the
        // activity's fragment manager and tag.
        deviceFindDialog.listener = new ActivityCallback((BaseActivity) activity, i, (Object) str);
        deviceFindDialog.requireTips = true;
        deviceFindDialog.m(activity.getSupportFragmentManager(), activity.tag);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                this.activity.getClass();
                // True keeps the screen open, and false finishes it.
                if (bool.booleanValue()) {
                    return;
                }
                this.activity.finish();
                return;
            default:
                AudioCodec audioProtocol = (AudioCodec) obj;
                this.activity.getClass();
                // A null codec leaves the label unchanged.
                if (audioProtocol == null) {
                    return;
                }
                // Keyed on enum declaration order: ordinal 0 shows audioProtocols entry 0 and
                // ordinal 4 shows entry 1. Other ordinals leave the text as it was, so reordering
                // AudioCodec changes the labels.
                int ordinal = audioProtocol.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 4) {
                        ((ActivityDeviceMoreSettingBinding) this.activity.binding).protocolItem.setRightText(this.activity.audioProtocols.get(1));
                        return;
                    }
                    return;
                }
                ((ActivityDeviceMoreSettingBinding) this.activity.binding).protocolItem.setRightText(this.activity.audioProtocols.get(0));
                return;
        }
    }
}
