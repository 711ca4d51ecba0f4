/*
 * Holds the register screen's root and twelve child views passed in by the caller, and gives seven
 * of them further names, several more than once. Each alias field holds the same object as its
 * id-named field, never a separate view, so a text, error or enabled state set through one name
 * shows through all of them.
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
 * View binding of the AI account register screen (ai_activity_register).
 */
public final class RegisterBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The two password preview boxes, llPhoneCode, tvRegister and tvToLogin have no alias.
     */
    public final CheckBox cbPasswordPreview;
    public final CheckBox cbPasswordPreviewAgain;
    public final AgreementCheckBox cbUserAgreeCheck;
    public final LinearLayout llPhoneCode;
    public final TextView tvGetVcode;
    public final EditText tvPassword;
    public final EditText tvPasswordAgain;
    public final TextView tvPhoneCode;
    public final TextView tvRegister;
    public final TextView tvToLogin;
    public final EditText tvUserId;
    public final EditText tvVcode;
    /** The same views under the names the handlers use. */
    public final EditText accountInput;
    public final TextView countryCodeText;
    public final TextView sendCodeButton;
    public final TextView getCodeButton;
    public final EditText codeInput;
    /**
     * passwordInput and passwordEdit are both tvPassword; confirmPasswordInput and
     * confirmPasswordEdit are both tvPasswordAgain.
     */
    public final EditText passwordInput;
    public final EditText passwordEdit;
    public final EditText confirmPasswordInput;
    public final EditText confirmPasswordEdit;
    public final AgreementCheckBox agreeCheckBox;
    /** The same views under the names the handlers use. */
    public final TextView areaCodeView;
    public final TextView tvGetCode;

    /**
     * Several parameters share a type, such as tvPassword and tvPasswordAgain; swapping them
     * compiles but sends the password and its confirmation to the wrong fields and aliases.
     */
    public RegisterBinding(ConstraintLayout root, CheckBox cbPasswordPreview,
            CheckBox cbPasswordPreviewAgain, AgreementCheckBox cbUserAgreeCheck, LinearLayout llPhoneCode,
            TextView tvGetVcode, EditText tvPassword, EditText tvPasswordAgain, TextView tvPhoneCode,
            TextView tvRegister, TextView tvToLogin, EditText tvUserId, EditText tvVcode) {
        this.root = root;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbPasswordPreviewAgain = cbPasswordPreviewAgain;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.llPhoneCode = llPhoneCode;
        this.tvGetVcode = tvGetVcode;
        this.tvPassword = tvPassword;
        this.tvPasswordAgain = tvPasswordAgain;
        this.tvPhoneCode = tvPhoneCode;
        this.tvRegister = tvRegister;
        this.tvToLogin = tvToLogin;
        this.tvUserId = tvUserId;
        this.tvVcode = tvVcode;
        // Aliases are set from the parameters, so removing or renaming a view means editing its
        // own assignment and every alias line that repeats it.
        this.accountInput = tvUserId;
        this.countryCodeText = tvPhoneCode;
        this.sendCodeButton = tvGetVcode;
        this.getCodeButton = tvGetVcode;
        this.codeInput = tvVcode;
        this.passwordInput = tvPassword;
        this.passwordEdit = tvPassword;
        this.confirmPasswordInput = tvPasswordAgain;
        this.confirmPasswordEdit = tvPasswordAgain;
        this.agreeCheckBox = cbUserAgreeCheck;
        this.areaCodeView = tvPhoneCode;
        this.tvGetCode = tvGetVcode;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
