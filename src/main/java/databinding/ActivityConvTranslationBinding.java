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
 * The views of the conversation translation page (activity_conv_translation): the title bar
 * (back, title, options), the language bar with the two speakers' languages, the messages, the
 * voice level, and each speaker's talk button with its label and talking indicator. A field fooBar
 * is the view with id foo_bar.
 */
public final class ActivityConvTranslationBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final TextView tvTitle;
    public final ImageView btnOption;
    public final LinearLayout languageBar;
    public final TextView tvLanguageA;
    public final TextView tvLanguageB;
    public final RecyclerView rvMessages;
    public final ImageView ivVoiceLevel;
    public final LottieAnimationView talkingIndicatorA;
    public final ImageView ivTalkA;
    public final TextView tvTalkA;
    public final LottieAnimationView talkingIndicatorB;
    public final ImageView ivTalkB;
    public final TextView tvTalkB;

    private ActivityConvTranslationBinding(ConstraintLayout root) {
        this.root = root;
        this.btnBack = find(root, R.id.btn_back);
        this.tvTitle = find(root, R.id.tv_title);
        this.btnOption = find(root, R.id.btn_option);
        this.languageBar = find(root, R.id.language_bar);
        this.tvLanguageA = find(root, R.id.tv_language_a);
        this.tvLanguageB = find(root, R.id.tv_language_b);
        this.rvMessages = find(root, R.id.rv_messages);
        this.ivVoiceLevel = find(root, R.id.iv_voice_level);
        this.talkingIndicatorA = find(root, R.id.talking_indicator_a);
        this.ivTalkA = find(root, R.id.iv_talk_a);
        this.tvTalkA = find(root, R.id.tv_talk_a);
        this.talkingIndicatorB = find(root, R.id.talking_indicator_b);
        this.ivTalkB = find(root, R.id.iv_talk_b);
        this.tvTalkB = find(root, R.id.tv_talk_b);
    }

    /** The view with this id; a missing one fails with its resource name. */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ActivityConvTranslationBinding inflate(LayoutInflater inflater) {
        return new ActivityConvTranslationBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_conv_translation, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
