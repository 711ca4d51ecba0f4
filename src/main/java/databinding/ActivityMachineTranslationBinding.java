/*
 * Holds the text translation screen's views, passed in already resolved, and exposes several of
 * them a second time under other names. The input field, the output text and both language labels
 * are shared this way. inputText is etInputText, outputText is tvOutput, and tvLanguageIn and
 * tvLanguageOut each appear under two more names, so text set through one name is what every other
 * name reads.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the text translation screen (activity_machine_translation).
 */
public final class ActivityMachineTranslationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etInputText;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final ImageView ivClear;
    public final ImageView ivCopy;
    public final ImageView ivPlay;
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    public final TextView tvOutput;
    public final TextView tvTranslation;
    /** The same views under the names the click handler and the language list use. */
    public final EditText inputText;
    public final TextView outputText;
    public final TextView inLangLabel;
    public final TextView outLangLabel;
    public final TextView inLangText;
    public final TextView outLangText;

    /**
     * tvOutput and tvTranslation are adjacent TextViews and easy to swap; only tvOutput gets an
     * alias, so the argument order decides which view outputText reaches.
     */
    public ActivityMachineTranslationBinding(ConstraintLayout root, EditText etInputText, ImageView ivBack,
            ImageView ivChange, ImageView ivClear, ImageView ivCopy, ImageView ivPlay,
            LinearLayout llLanguageIn, LinearLayout llLanguageOut, TextView tvLanguageIn,
            TextView tvLanguageOut, TextView tvOutput, TextView tvTranslation) {
        this.root = root;
        this.etInputText = etInputText;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivClear = ivClear;
        this.ivCopy = ivCopy;
        this.ivPlay = ivPlay;
        this.llLanguageIn = llLanguageIn;
        this.llLanguageOut = llLanguageOut;
        this.tvLanguageIn = tvLanguageIn;
        this.tvLanguageOut = tvLanguageOut;
        this.tvOutput = tvOutput;
        this.tvTranslation = tvTranslation;
        this.inputText = etInputText;
        this.outputText = tvOutput;
        // inLangLabel and inLangText, like their out counterparts, are two names for one TextView,
        // not a label and a separate value view.
        this.inLangLabel = tvLanguageIn;
        this.outLangLabel = tvLanguageOut;
        this.inLangText = tvLanguageIn;
        this.outLangText = tvLanguageOut;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
