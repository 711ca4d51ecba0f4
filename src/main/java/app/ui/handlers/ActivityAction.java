package app.ui.handlers;

import android.app.Activity;
import android.view.View;

import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.FreeTalkActivity;

/**
 * Click actions of three screens, by kind. 0: the AI home screen's voice assistant tip opens the
 * assistant once the microphone is allowed. 1: the free talk screen's talk button starts or stops
 * talking. 2: the account screen's activation row checks the device's licence: a licensed device
 * opens the activated devices, another one the purchase page (see ActionCallback).
 */
public final class ActivityAction implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                AIHomeActivity home = (AIHomeActivity) activity;
                home.checkAudioPermission(new AIHomeCallback(home, 2));
                break;
            case 1:
                ((FreeTalkActivity) activity).toggleTalk();
                break;
            default:
                androidx.appcompat.widget.s_2.INSTANCE.d(new ActionCallback(0, this));
                break;
        }
    }
}
