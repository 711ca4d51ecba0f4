/*
 * Holds the free talk screen's views, received already resolved from the caller; no lookup happens
 * here. Each of the twelve child views is stored under its id-derived name. All but ivBack are
 * stored again under a second field, and the two language labels under a third. Every copy is
 * taken from the same parameter, so every name reaches the same object.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the free talk screen (popup_select).
 */
public final class ActivityFreeTalkBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final ImageView ivClear;
    public final ImageView ivFreeTalk;
    public final ImageView ivVoiceLevel;
    public final LottieAnimationView lavFreeTalk;
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final LinearLayout llLanguageSelect;
    public final RecyclerView rvConv;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    /** The same views under the names the handlers use. */
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final LottieAnimationView g;
    public final LinearLayout h;
    public final LinearLayout i;
    public final LinearLayout j;
    public final RecyclerView k;
    public final TextView l;
    public final TextView m;
    public final TextView inLangText;
    public final TextView outLangText;

    /**
     * Three LinearLayouts sit side by side and the two language TextViews end the list, so the
     * compiler cannot catch swapped arguments; the call order must match the parameter list
     * exactly.
     */
    public ActivityFreeTalkBinding(ConstraintLayout root, ImageView ivBack, ImageView ivChange,
            ImageView ivClear, ImageView ivFreeTalk, ImageView ivVoiceLevel,
            LottieAnimationView lavFreeTalk, LinearLayout llLanguageIn, LinearLayout llLanguageOut,
            LinearLayout llLanguageSelect, RecyclerView rvConv, TextView tvLanguageIn,
            TextView tvLanguageOut) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivClear = ivClear;
        this.ivFreeTalk = ivFreeTalk;
        this.ivVoiceLevel = ivVoiceLevel;
        this.lavFreeTalk = lavFreeTalk;
        this.llLanguageIn = llLanguageIn;
        this.llLanguageOut = llLanguageOut;
        this.llLanguageSelect = llLanguageSelect;
        this.rvConv = rvConv;
        this.tvLanguageIn = tvLanguageIn;
        this.tvLanguageOut = tvLanguageOut;
        // These short fields are assigned from the same parameters as the named fields above, so
        // both names hold one view and nothing is copied.
        this.c = ivChange;
        this.d = ivClear;
        this.e = ivFreeTalk;
        this.f = ivVoiceLevel;
        this.g = lavFreeTalk;
        this.h = llLanguageIn;
        this.i = llLanguageOut;
        this.j = llLanguageSelect;
        this.k = rvConv;
        this.l = tvLanguageIn;
        this.m = tvLanguageOut;
        // inLangText and outLangText repeat tvLanguageIn and tvLanguageOut, which already have a
        // short-name copy, so text set through any of the three names appears on the same label.
        this.inLangText = tvLanguageIn;
        this.outLangText = tvLanguageOut;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
