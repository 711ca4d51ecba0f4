/*
 * Observes values for the free-talk screen, with the action code deciding how each emitted value
 * is read. Code 0 takes a list, submits it to the conversation adapter and posts the activity's
 * permissionCallback 100 ms later. Code 1 takes a Double and picks one of four level images. Any
 * other code takes a Boolean talking flag, which locks or unlocks controls and reports usage and
 * duration events. The talk start time is kept in activity.lastTalkTime: it is written when
 * talking starts and read when talking stops.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.FreeTalkActivity;

import androidx.lifecycle.Observer;
import threading.HandlerHolder;
import databinding.ActivityFreeTalkBinding;

import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.manager.r_2;
import app.analytics.AnalyticsManager;

public final class FreeTalkObserver implements Observer {

    public final int action;
    public final FreeTalkActivity activity;

    public FreeTalkObserver(FreeTalkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        switch (action) {
            case 0:
                // The cast is unchecked: a source bound to code 0 must emit a List.
                activity.conversationAdapter.submitList((List) data);
                HandlerHolder.instance.postDelayed(activity.permissionCallback, 100L);
                break;
            case 1:
                int i = FreeTalkActivity.DEFAULT_FLAG;
                activity.getClass();
                double value = ((Double) data).doubleValue();
                // Bands: below 50 gives level 0, 50 up to 60 gives 1, 60 up to 70 gives 2, and 70
                // or more gives 3. For example, 65.0 shows level 2. NaN fails every comparison and
                // also shows level 3.
                if (value < 50.0d) {
                    ((ActivityFreeTalkBinding) activity.binding).f.setImageResource(R.drawable.image_voice_level_0);
                } else if (value < 60.0d) {
                    ((ActivityFreeTalkBinding) activity.binding).f.setImageResource(R.drawable.image_voice_level_1);
                } else if (value < 70.0d) {
                    ((ActivityFreeTalkBinding) activity.binding).f.setImageResource(R.drawable.image_voice_level_2);
                } else {
                    ((ActivityFreeTalkBinding) activity.binding).f.setImageResource(R.drawable.image_voice_level_3);
                }
                break;
            default:
                int j = FreeTalkActivity.DEFAULT_FLAG;
                activity.getClass();
                // The source must emit a Boolean; a null would throw when unboxed.
                boolean talking = ((Boolean) data).booleanValue();
                r_2 tracker = AnalyticsManager.tracker;
                // While talking, one view is shown, the talk icon switches to the pressed image,
                // two views are dimmed to 35% alpha and four controls are disabled. The else
                // branch undoes each of these changes.
                if (talking) {
                    ((ActivityFreeTalkBinding) activity.binding).g.setVisibility(View.VISIBLE);
                    ((ActivityFreeTalkBinding) activity.binding).e.setImageResource(R.drawable.ai_ic_talk_pressed);
                    ((ActivityFreeTalkBinding) activity.binding).j.setAlpha(0.35f);
                    ((ActivityFreeTalkBinding) activity.binding).h.setEnabled(false);
                    ((ActivityFreeTalkBinding) activity.binding).i.setEnabled(false);
                    ((ActivityFreeTalkBinding) activity.binding).c.setEnabled(false);
                    ((ActivityFreeTalkBinding) activity.binding).d.setAlpha(0.35f);
                    ((ActivityFreeTalkBinding) activity.binding).d.setEnabled(false);
                    // Events go out only while the tracker's flag is set. Each talk start sends
                    // free_chat_use with count 1.
                    if (tracker.b) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("count", 1);
                        MobclickAgent.onEventObject((Context) tracker.d, "free_chat_use", map);
                    }
                    // Start time in milliseconds, read back when talking stops.
                    activity.lastTalkTime = System.currentTimeMillis();
                } else {
                    ((ActivityFreeTalkBinding) activity.binding).g.setVisibility(View.GONE);
                    ((ActivityFreeTalkBinding) activity.binding).e.setImageResource(R.drawable.ai_ic_talk_normal);
                    ((ActivityFreeTalkBinding) activity.binding).j.setAlpha(1.0f);
                    ((ActivityFreeTalkBinding) activity.binding).h.setEnabled(true);
                    ((ActivityFreeTalkBinding) activity.binding).i.setEnabled(true);
                    ((ActivityFreeTalkBinding) activity.binding).c.setEnabled(true);
                    ((ActivityFreeTalkBinding) activity.binding).d.setAlpha(1.0f);
                    ((ActivityFreeTalkBinding) activity.binding).d.setEnabled(true);
                    // A zero start time means no talk has started, so no duration is sent.
                    // Example: a start at 10000 ms and a stop at 13700 ms give 3700 / 1000 = 3
                    // seconds, because long division truncates.
                    if (activity.lastTalkTime != 0) {
                        // Talk duration in seconds
                        long duration = (System.currentTimeMillis() - activity.lastTalkTime) / 1000;
                        if (tracker.b) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("duration", duration);
                            MobclickAgent.onEventObject((Context) tracker.d, "free_chat_duration", map);
                        }
                    }
                }
                break;
        }
    }
}
