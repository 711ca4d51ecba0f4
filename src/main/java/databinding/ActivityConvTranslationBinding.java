/*
 * Inflates the conversation translation layout and finds each named child view once, so screens
 * read views from final fields instead of calling findViewById again. The constructor is private,
 * so the static inflate is the only way to build an instance. Each field is filled through find in
 * declaration order, and the first id not found stops construction with a NullPointerException
 * that names the resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belnovel.audio.R;

/**
 * View binding of the conversation translation screen (activity_conv_translation): two talk
 * buttons, one per speaker, under the list of what each said and its translation.
 */
public final class ActivityConvTranslationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final ImageView btnOption;
    public final ImageView ivTalkA;
    public final ImageView ivTalkB;
    public final ImageView ivVoiceLevel;
    public final LinearLayout languageBar;
    public final RecyclerView rvMessages;
    public final LottieAnimationView talkingIndicatorA;
    public final LottieAnimationView talkingIndicatorB;
    public final TextView tvLanguageA;
    public final TextView tvLanguageB;
    public final TextView tvTalkA;
    public final TextView tvTalkB;
    public final TextView tvTitle;

    /**
     * Runs on a freshly inflated tree, and every lookup must succeed, so a layout edit that drops
     * or renames an id fails here rather than at first use.
     */
    private ActivityConvTranslationBinding(ConstraintLayout root) {
        this.root = root;
        this.btnBack = find(root, R.id.btn_back);
        this.btnOption = find(root, R.id.btn_option);
        this.ivTalkA = find(root, R.id.iv_talk_a);
        this.ivTalkB = find(root, R.id.iv_talk_b);
        this.ivVoiceLevel = find(root, R.id.iv_voice_level);
        this.languageBar = find(root, R.id.language_bar);
        this.rvMessages = find(root, R.id.rv_messages);
        this.talkingIndicatorA = find(root, R.id.talking_indicator_a);
        this.talkingIndicatorB = find(root, R.id.talking_indicator_b);
        this.tvLanguageA = find(root, R.id.tv_language_a);
        this.tvLanguageB = find(root, R.id.tv_language_b);
        this.tvTalkA = find(root, R.id.tv_talk_a);
        this.tvTalkB = find(root, R.id.tv_talk_b);
        this.tvTitle = find(root, R.id.tv_title);
    }

    public static ActivityConvTranslationBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against a container; the caller must attach the returned root.
        View view = inflater.inflate(R.layout.activity_conv_translation, null, false);
        // The cast assumes the layout's top element is a ConstraintLayout; otherwise a
        // ClassCastException is thrown before any lookup runs.
        return new ActivityConvTranslationBinding((ConstraintLayout) view);
    }

    /**
     * The unchecked generic cast lets each field take its own view type; because of erasure, a
     * type mismatch surfaces as a ClassCastException at the assignment in the constructor, not
     * inside find.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (V) view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
