package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.SelviroItemRelativiLayout;

/**
 * View binding of {@code activity_key_setting} for {@code KeySettingActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class KeySettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivCloseTouchFunction;
    public final ImageView ivDeviceLogo;
    public final ImageView ivTouchTipsTone;
    public final TextView tvLeftEar;
    public final TextView tvRightEar;
    public final SelviroItemRelativiLayout yslSingleClick;
    public final SelviroItemRelativiLayout yslThreeClick;
    public final SelviroItemRelativiLayout yslTwoClick;
    // The same views under the names the screen's listeners and observers use.
    public final ImageView switchButton;

    public KeySettingBinding(ConstraintLayout root, ImageView ivCloseTouchFunction,
            ImageView ivDeviceLogo, ImageView ivTouchTipsTone, TextView tvLeftEar,
            TextView tvRightEar, SelviroItemRelativiLayout yslSingleClick,
            SelviroItemRelativiLayout yslThreeClick, SelviroItemRelativiLayout yslTwoClick) {
        this.root = root;
        this.ivCloseTouchFunction = ivCloseTouchFunction;
        this.ivDeviceLogo = ivDeviceLogo;
        this.ivTouchTipsTone = ivTouchTipsTone;
        this.tvLeftEar = tvLeftEar;
        this.tvRightEar = tvRightEar;
        this.yslSingleClick = yslSingleClick;
        this.yslThreeClick = yslThreeClick;
        this.yslTwoClick = yslTwoClick;
        this.switchButton = ivCloseTouchFunction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
