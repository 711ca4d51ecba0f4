/*
 * Applies UI state changes on the conversation translation screen, selected by an action code.
 * Action 0 posts a copy of itself as action 1 on the UI thread, and action 1 scrolls the message
 * list. Actions 2 and 3 show speaker B stopping and starting. Action 4 shows speaker A starting,
 * and any other code, such as 5, shows A stopping. A start case dims the language bar and disables
 * both language pickers, the back button and the other speaker's talk button. In this class, only
 * the matching stop case enables them again.
 */
package app.ui.handlers;

import android.view.View;

import com.belnovel.audio.R;
import com.selviro.ai.ui.ConvTranslationActivity;

import databinding.ActivityConvTranslationBinding;

public final class ConvTranslationUiTask implements Runnable {
    public final int action;
    public final ConvTranslationActivity activity;

    public ConvTranslationUiTask(ConvTranslationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Posting through runOnUiThread lets a caller on a background thread trigger the
                // scroll.
                activity.runOnUiThread(new ConvTranslationUiTask(activity, 1));
                break;
            case 1:
                // Scroll to the newest message only when it changed
                if (activity.binding != null) {
                    // An empty list gives -1.
                    int lastPosition = activity.messageAdapter.getItemCount() - 1;
                    // Remembering the last scrolled position skips repeat scrolls while the item
                    // count has not changed, for example when several updates arrive for the same
                    // last message.
                    if (activity.lastScrollPosition != lastPosition) {
                        activity.lastScrollPosition = lastPosition;
                        ((ActivityConvTranslationBinding) activity.binding).rvMessages.scrollToPosition(lastPosition);
                    }
                }
                break;
            case 2:
                // Role B stopped talking
                ((ActivityConvTranslationBinding) activity.binding).talkingIndicatorB.setVisibility(View.GONE);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkB.setImageResource(R.drawable.ai_ic_talk_normal);
                ((ActivityConvTranslationBinding) activity.binding).languageBar.setAlpha(1.0F);
                ((ActivityConvTranslationBinding) activity.binding).tvLanguageA.setEnabled(true);
                ((ActivityConvTranslationBinding) activity.binding).tvLanguageB.setEnabled(true);
                ((ActivityConvTranslationBinding) activity.binding).btnBack.setEnabled(true);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkA.setEnabled(true);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkA.setAlpha(1.0F);
                ((ActivityConvTranslationBinding) activity.binding).tvTalkA.setAlpha(1.0F);
                break;
            case 3:
                // Role B started talking
                ((ActivityConvTranslationBinding) activity.binding).talkingIndicatorB.setVisibility(View.VISIBLE);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkB.setImageResource(R.drawable.ai_ic_talk_pressed);
                ((ActivityConvTranslationBinding) activity.binding).languageBar.setAlpha(0.35F);
                ((ActivityConvTranslationBinding) activity.binding).tvLanguageA.setEnabled(false);
                ((ActivityConvTranslationBinding) activity.binding).tvLanguageB.setEnabled(false);
                ((ActivityConvTranslationBinding) activity.binding).btnBack.setEnabled(false);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkA.setEnabled(false);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkA.setAlpha(0.35F);
                ((ActivityConvTranslationBinding) activity.binding).tvTalkA.setAlpha(0.35F);
                break;
            case 4:
                // Role A started talking
                ((ActivityConvTranslationBinding) activity.binding).talkingIndicatorA.setVisibility(View.VISIBLE);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkA.setImageResource(R.drawable.ai_ic_talk_pressed);
                ((ActivityConvTranslationBinding) activity.binding).languageBar.setAlpha(0.35F);
                ((ActivityConvTranslationBinding) activity.binding).tvLanguageA.setEnabled(false);
                ((ActivityConvTranslationBinding) activity.binding).tvLanguageB.setEnabled(false);
                ((ActivityConvTranslationBinding) activity.binding).btnBack.setEnabled(false);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkB.setEnabled(false);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkB.setAlpha(0.35F);
                ((ActivityConvTranslationBinding) activity.binding).tvTalkB.setAlpha(0.35F);
                ((ActivityConvTranslationBinding) activity.binding).btnOption.setAlpha(0.35F);
                ((ActivityConvTranslationBinding) activity.binding).btnOption.setEnabled(false);
                break;
            default:
                // Role A stopped talking
                ((ActivityConvTranslationBinding) activity.binding).talkingIndicatorA.setVisibility(View.GONE);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkA.setImageResource(R.drawable.ai_ic_talk_normal);
                ((ActivityConvTranslationBinding) activity.binding).languageBar.setAlpha(1.0F);
                ((ActivityConvTranslationBinding) activity.binding).tvLanguageA.setEnabled(true);
                ((ActivityConvTranslationBinding) activity.binding).tvLanguageB.setEnabled(true);
                ((ActivityConvTranslationBinding) activity.binding).btnBack.setEnabled(true);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkB.setEnabled(true);
                ((ActivityConvTranslationBinding) activity.binding).ivTalkB.setAlpha(1.0F);
                ((ActivityConvTranslationBinding) activity.binding).tvTalkB.setAlpha(1.0F);
                ((ActivityConvTranslationBinding) activity.binding).btnOption.setAlpha(1.0F);
                ((ActivityConvTranslationBinding) activity.binding).btnOption.setEnabled(true);
                break;
        }
    }
}
