package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belnovel.audio.R;

/**
 * The views of the voice assistant's dialog (ai_dialog_voice_assistant): its three options, the
 * language and dialect (tv_language_dialect), the transcript (tv_transcript) and the spoken answer
 * (tv_broadcast), and the recognised text (tv_result). optionOne to optionThree are the same three
 * views.
 */
public final class FeedbackBinding implements ViewBinding {

    public final View root;
    public final TextView tvLanguageDialect;
    public final TextView tvTranscript;
    public final TextView tvBroadcast;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;
    public final TextView resultText;

    private FeedbackBinding(View root) {
        this.root = root;
        this.tvLanguageDialect = root.findViewById(R.id.tv_language_dialect);
        this.tvTranscript = root.findViewById(R.id.tv_transcript);
        this.tvBroadcast = root.findViewById(R.id.tv_broadcast);
        this.optionOne = tvLanguageDialect;
        this.optionTwo = tvTranscript;
        this.optionThree = tvBroadcast;
        this.resultText = root.findViewById(R.id.tv_result);
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return new FeedbackBinding(inflater.inflate(R.layout.ai_dialog_voice_assistant, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
