/*
 * Reports the start and end of audio playback for a chat item to the view model of the screen that
 * played it, so that item can show its playing state. For actions 0 to 2, data is a DispatchTask.
 * Its objectA is the ChatListItem, and its objectB is a callback whose target is the conversation
 * translation, free talk or voice translation activity. The callback type must match the action,
 * or the casts fail. Any other action treats data as a FreeTalkViewModel and uses the playback tag
 * as the item id.
 */
package app.ui.handlers;

import aichat.FreeTalkViewModel;
import app.core.ChatSession;
import app.core.PlayListener;
import app.core.TranslationManager;
import app.device.ui.MultiCallback;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;

import app.feedback.MediaCallback;
import app.feedback.CallbackAdapter;
import logging.Logger;
import app.player.DispatchTask;

public final class FreeTalkPlaybackListener implements PlayListener {
    public final int action;
    public final Object data;

    public FreeTalkPlaybackListener(int action, Object data) {
        this.action = action;
        this.data = data;
    }

    @Override
    public final void onPlayStart(String tag) {
        switch (action) {
            case 0:
                ConvTranslationActivity activity = (ConvTranslationActivity) ((MediaCallback) ((DispatchTask) data).objectB).target;
                ChatListItem item = (ChatListItem) ((DispatchTask) data).objectA;
                activity.viewModel.setPlaying(item.getId(), true);
                break;
            case 1:
                FreeTalkActivity activity2 = (FreeTalkActivity) ((MultiCallback) ((DispatchTask) data).objectB).target;
                ChatListItem item2 = (ChatListItem) ((DispatchTask) data).objectA;
                activity2.viewModel.setPlaying(item2.getId(), true);
                break;
            case 2:
                VoiceTranslationActivity activity3 = (VoiceTranslationActivity) ((CallbackAdapter) ((DispatchTask) data).objectB).target;
                ChatListItem item3 = (ChatListItem) ((DispatchTask) data).objectA;
                activity3.viewModel.setPlaying(item3.getId(), true);
                break;
            default:
                // In this branch the tag passed in by the player identifies the item.
                Logger.log("FreeTalkViewModel", "onPlayStart tag = " + tag);
                ((FreeTalkViewModel) data).setPlaying(tag, true);
                break;
        }
    }

    @Override
    public final void onPlayEnd(String tag) {
        switch (action) {
            case 0:
                // Actions 0 to 2 remove this listener from the manager when playback ends, so each
                // of these instances handles only one playback.
                ChatSession.manager.removeListener(this);
                ConvTranslationActivity activity = (ConvTranslationActivity) ((MediaCallback) ((DispatchTask) data).objectB).target;
                ChatListItem item = (ChatListItem) ((DispatchTask) data).objectA;
                activity.viewModel.setPlaying(item.getId(), false);
                break;
            case 1:
                ChatSession.manager.removeListener(this);
                FreeTalkActivity activity2 = (FreeTalkActivity) ((MultiCallback) ((DispatchTask) data).objectB).target;
                ChatListItem item2 = (ChatListItem) ((DispatchTask) data).objectA;
                activity2.viewModel.setPlaying(item2.getId(), false);
                break;
            case 2:
                ChatSession.manager.removeListener(this);
                VoiceTranslationActivity activity3 = (VoiceTranslationActivity) ((CallbackAdapter) ((DispatchTask) data).objectB).target;
                ChatListItem item3 = (ChatListItem) ((DispatchTask) data).objectA;
                activity3.viewModel.setPlaying(item3.getId(), false);
                break;
            default:
                // Unlike the other actions, this branch leaves the listener registered after
                // playback ends.
                Logger.log("FreeTalkViewModel", "onPlayEnd tag = " + tag);
                ((FreeTalkViewModel) data).setPlaying(tag, false);
                TranslationManager manager = ChatSession.manager;
                // Locking the manager keeps this removal from overlapping other code synchronized
                // on it, and a null tag leaves playingTags unchanged.
                synchronized (manager) {
                    if (tag != null) {
                        manager.playingTags.remove(tag);
                    }
                }
                break;
        }
    }
}
