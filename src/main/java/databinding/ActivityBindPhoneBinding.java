package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of {@code ai_activity_bind_phone} for the AI part's {@code BindPhoneActivity}: the
 * root and the views the screen keeps; each field {@code fooBar} is the view with id
 * {@code foo_bar}.
 */
public final class ActivityBindPhoneBinding implements s2.a_2 {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView areaCodeView;
    public final EditText etPhone;
    public final EditText etCode;
    public final TextView tvGetCode;
    public final TextView tvBind;
    // The get-code view under the name the code request's callback uses.
    public final TextView sendCodeButton;

    public ActivityBindPhoneBinding(ConstraintLayout root, ImageView ivBack, TextView areaCodeView, EditText etPhone,
            EditText etCode, TextView tvGetCode, TextView tvBind) {
        this.root = root;
        this.ivBack = ivBack;
        this.areaCodeView = areaCodeView;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvGetCode = tvGetCode;
        this.tvBind = tvBind;
        this.sendCodeButton = tvGetCode;
    }

    @Override
    public View i() {
        return root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
