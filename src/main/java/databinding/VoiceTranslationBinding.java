/*
 * Holds the voice translation screen's root and twelve child views passed in by the caller. Only
 * the two language labels get second names, langInText and langOutText, which are the same
 * TextView objects as tvLanguageIn and tvLanguageOut, so text set through either name shows on one
 * label.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the voice translation screen (popup_select).
 */
public final class VoiceTranslationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final ImageView ivClear;
    public final ImageView ivVoiceLevel;
    /**
     * llLanguageIn and llLanguageOut are containers separate from the labels tvLanguageIn and
     * tvLanguageOut; the aliases point only at the labels.
     */
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final LinearLayout llLanguageSelect;
    public final LinearLayout llNoRecord;
    public final LinearLayout llTalk;
    public final RecyclerView rvConv;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    /** The same views under the names the handlers use. */
    public final TextView langInText;
    public final TextView langOutText;

    /**
     * The five LinearLayout parameters run in a row and share a type, so a swap among them
     * compiles but binds the wrong containers.
     */
    public VoiceTranslationBinding(ConstraintLayout root, ImageView ivBack, ImageView ivChange,
            ImageView ivClear, ImageView ivVoiceLevel, LinearLayout llLanguageIn,
            LinearLayout llLanguageOut, LinearLayout llLanguageSelect, LinearLayout llNoRecord,
            LinearLayout llTalk, RecyclerView rvConv, TextView tvLanguageIn, TextView tvLanguageOut) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivClear = ivClear;
        this.ivVoiceLevel = ivVoiceLevel;
        this.llLanguageIn = llLanguageIn;
        this.llLanguageOut = llLanguageOut;
        this.llLanguageSelect = llLanguageSelect;
        this.llNoRecord = llNoRecord;
        this.llTalk = llTalk;
        this.rvConv = rvConv;
        this.tvLanguageIn = tvLanguageIn;
        this.tvLanguageOut = tvLanguageOut;
        this.langInText = tvLanguageIn;
        this.langOutText = tvLanguageOut;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
