/*
 * Holds the login screen's views, passed in already resolved; nothing is looked up or checked
 * here, so a null argument stays null in its field. The agreement box is declared as the app's
 * AgreementCheckBox, so its own methods are reachable without a cast. There are no alias fields,
 * so each view is reachable by one name only.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.selviro.ai.ui.customview.AgreementCheckBox;

/**
 * View binding of the AI account login screen (ai_activity_login).
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox cbPasswordPreview;
    public final AgreementCheckBox cbUserAgreeCheck;
    public final LinearLayout llPhoneCode;
    public final LinearLayout llWechat;
    public final TextView tvForgetPassword;
    public final TextView tvLogin;
    public final EditText tvPassword;
    public final TextView tvPhoneCode;
    public final TextView tvRegister;
    public final EditText tvUserId;

    /**
     * tvForgetPassword and tvLogin, and likewise tvPhoneCode and tvRegister, are adjacent
     * TextViews, so reordered arguments compile and bind the wrong views.
     */
    public ActivityLoginBinding(ConstraintLayout root, CheckBox cbPasswordPreview,
            AgreementCheckBox cbUserAgreeCheck, LinearLayout llPhoneCode, LinearLayout llWechat,
            TextView tvForgetPassword, TextView tvLogin, EditText tvPassword, TextView tvPhoneCode,
            TextView tvRegister, EditText tvUserId) {
        this.root = root;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.llPhoneCode = llPhoneCode;
        this.llWechat = llWechat;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvPassword = tvPassword;
        this.tvPhoneCode = tvPhoneCode;
        this.tvRegister = tvRegister;
        this.tvUserId = tvUserId;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
