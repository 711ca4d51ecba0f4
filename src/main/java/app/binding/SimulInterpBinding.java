/*
 * Holds the views of the simultaneous interpretation layout under their layout names, and seven of
 * them again under second names. The aliases are not extra views: the constructor copies
 * references, so each alias and its source field are one object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the simultaneous interpretation screen (activity_simul_interp).
 */
public final class SimulInterpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivAutoPlay;
    public final ImageView ivBack;
    public final ImageView ivChange;
    /**
     * Typed as a TextView, although its name starts like the image fields.
     */
    public final TextView ivList;
    public final ImageView ivRecordStart;
    public final ImageView ivSave;
    /**
     * A Lottie animation view from the airbnb Lottie library.
     */
    public final LottieAnimationView lavRecordEnd;
    public final LinearLayout llLanguageIn;
    public final LinearLayout llLanguageOut;
    public final LinearLayout llLanguageSelect;
    public final RecyclerView rvContent;
    public final TextView tvLanguageIn;
    public final TextView tvLanguageOut;
    public final TextView tvRecordMsg;
    public final TextView tvRecordTime;
    public final TextView tvTip;
    /** The same views under the names the handlers use. */
    public final RecyclerView contentLayout;
    public final TextView emptyView;
    public final TextView durationText;
    public final RecyclerView recyclerView;
    public final ImageView speakerIcon;
    public final TextView sourceText;
    public final TextView targetText;

    /**
     * Takes only the seventeen layout views. The alias fields have no parameters and are set from
     * these below.
     */
    public SimulInterpBinding(ConstraintLayout root, ImageView ivAutoPlay, ImageView ivBack,
            ImageView ivChange, TextView ivList, ImageView ivRecordStart, ImageView ivSave,
            LottieAnimationView lavRecordEnd, LinearLayout llLanguageIn, LinearLayout llLanguageOut,
            LinearLayout llLanguageSelect, RecyclerView rvContent, TextView tvLanguageIn,
            TextView tvLanguageOut, TextView tvRecordMsg, TextView tvRecordTime, TextView tvTip) {
        this.root = root;
        this.ivAutoPlay = ivAutoPlay;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivList = ivList;
        this.ivRecordStart = ivRecordStart;
        this.ivSave = ivSave;
        this.lavRecordEnd = lavRecordEnd;
        this.llLanguageIn = llLanguageIn;
        this.llLanguageOut = llLanguageOut;
        this.llLanguageSelect = llLanguageSelect;
        this.rvContent = rvContent;
        this.tvLanguageIn = tvLanguageIn;
        this.tvLanguageOut = tvLanguageOut;
        this.tvRecordMsg = tvRecordMsg;
        this.tvRecordTime = tvRecordTime;
        this.tvTip = tvTip;
        // rvContent gets two aliases, contentLayout here and recyclerView below, so all three
        // fields name one RecyclerView.
        this.contentLayout = rvContent;
        // The tip text serves as the empty view.
        this.emptyView = tvTip;
        this.durationText = tvRecordTime;
        this.recyclerView = rvContent;
        // The auto-play image doubles as the speaker icon.
        this.speakerIcon = ivAutoPlay;
        // sourceText and targetText are the input and output language labels, tvLanguageIn and
        // tvLanguageOut.
        this.sourceText = tvLanguageIn;
        this.targetText = tvLanguageOut;
    }

    /**
     * Returns the root given to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
