/*
 * Holds the activation payment screen's views, passed in already resolved and only stored. The
 * price options come as four parallel sets numbered 1 to 4. Each set has a LinearLayout container
 * and TextViews for the price, the old price and the price time, so code that fills option n uses
 * llPriceN, tvPriceN, tvPriceOldN and tvPriceTimeN together. The agreement box is declared as
 * ActivationAgreementCheckBox, and there are no alias fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.selviro.ai.ui.customview.ActivationAgreementCheckBox;

/**
 * View binding of the device activation payment screen (ai_activity_auth_pay).
 */
public final class AuthPayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ActivationAgreementCheckBox cbUserAgreeCheck;
    public final ImageView ivBack;
    public final LinearLayout llDemoVideo;
    /**
     * The number suffix is the only link between a container and its texts; no array ties them
     * together, so adding a fifth option needs new fields, parameters and assignments.
     */
    public final LinearLayout llPrice1;
    public final LinearLayout llPrice2;
    public final LinearLayout llPrice3;
    public final LinearLayout llPrice4;
    public final TextView tvActivateNow;
    public final TextView tvDeviceInfo;
    public final TextView tvPrice1;
    public final TextView tvPrice2;
    public final TextView tvPrice3;
    public final TextView tvPrice4;
    public final TextView tvPriceOld1;
    public final TextView tvPriceOld2;
    public final TextView tvPriceOld3;
    public final TextView tvPriceOld4;
    public final TextView tvPriceTime1;
    public final TextView tvPriceTime2;
    public final TextView tvPriceTime3;
    public final TextView tvPriceTime4;

    /**
     * Twenty-one view parameters follow the root, fourteen of them consecutive TextViews, so an
     * argument-order slip compiles and puts one option's text in another's slot. The order is
     * activate button, device info, then price, old price and time, each running 1 through 4.
     */
    public AuthPayBinding(ConstraintLayout root, ActivationAgreementCheckBox cbUserAgreeCheck,
            ImageView ivBack, LinearLayout llDemoVideo, LinearLayout llPrice1, LinearLayout llPrice2,
            LinearLayout llPrice3, LinearLayout llPrice4, TextView tvActivateNow, TextView tvDeviceInfo,
            TextView tvPrice1, TextView tvPrice2, TextView tvPrice3, TextView tvPrice4,
            TextView tvPriceOld1, TextView tvPriceOld2, TextView tvPriceOld3, TextView tvPriceOld4,
            TextView tvPriceTime1, TextView tvPriceTime2, TextView tvPriceTime3, TextView tvPriceTime4) {
        this.root = root;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.ivBack = ivBack;
        this.llDemoVideo = llDemoVideo;
        this.llPrice1 = llPrice1;
        this.llPrice2 = llPrice2;
        this.llPrice3 = llPrice3;
        this.llPrice4 = llPrice4;
        this.tvActivateNow = tvActivateNow;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvPrice4 = tvPrice4;
        this.tvPriceOld1 = tvPriceOld1;
        this.tvPriceOld2 = tvPriceOld2;
        this.tvPriceOld3 = tvPriceOld3;
        this.tvPriceOld4 = tvPriceOld4;
        this.tvPriceTime1 = tvPriceTime1;
        this.tvPriceTime2 = tvPriceTime2;
        this.tvPriceTime3 = tvPriceTime3;
        this.tvPriceTime4 = tvPriceTime4;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
