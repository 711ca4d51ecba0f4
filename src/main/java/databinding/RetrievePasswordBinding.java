/*
 * Holds the retrieve password screen's root and ten child views passed in by the caller, and gives
 * six of them further names. Each alias, including the one-letter fields, holds the same object as
 * its id-named field, so all the names of one view reach it.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the retrieve password screen (ai_activity_retrieve_password).
 */
public final class RetrievePasswordBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox cbPasswordPreview;
    public final CheckBox cbPasswordPreviewAgain;
    public final LinearLayout llPhoneCode;
    /**
     * tvGetVcode has five names in all: itself, sendCodeButton, getCodeButton, e and tvGetCode.
     */
    public final TextView tvGetVcode;
    public final EditText tvPassword;
    public final EditText tvPasswordAgain;
    public final TextView tvPhoneCode;
    /**
     * The preview boxes, llPhoneCode and tvRetrievePassword have no alias.
     */
    public final TextView tvRetrievePassword;
    public final EditText tvUserId;
    public final EditText tvVcode;
    /** The same views under the names the handlers use. */
    public final EditText accountInput;
    public final TextView countryCodeText;
    public final TextView sendCodeButton;
    public final TextView getCodeButton;
    public final EditText codeInput;
    /**
     * passwordInput, passwordEdit and f are all tvPassword; confirmPasswordInput,
     * confirmPasswordEdit and g are all tvPasswordAgain.
     */
    public final EditText passwordInput;
    public final EditText passwordEdit;
    public final EditText confirmPasswordInput;
    public final EditText confirmPasswordEdit;
    /**
     * The constructor sets e through k from tvGetVcode, tvPassword, tvPasswordAgain, tvPhoneCode,
     * tvUserId and tvVcode, in that order.
     */
    public final TextView e;
    public final EditText f;
    public final EditText g;
    public final TextView h;
    public final EditText j;
    public final EditText k;
    /** The same views under the names the handlers use. */
    public final TextView tvGetCode;

    /**
     * Same-typed parameters such as tvUserId and tvVcode can be swapped without a compile error,
     * which would misbind them and their aliases.
     */
    public RetrievePasswordBinding(ConstraintLayout root, CheckBox cbPasswordPreview,
            CheckBox cbPasswordPreviewAgain, LinearLayout llPhoneCode, TextView tvGetVcode,
            EditText tvPassword, EditText tvPasswordAgain, TextView tvPhoneCode,
            TextView tvRetrievePassword, EditText tvUserId, EditText tvVcode) {
        this.root = root;
        this.cbPasswordPreview = cbPasswordPreview;
        this.cbPasswordPreviewAgain = cbPasswordPreviewAgain;
        this.llPhoneCode = llPhoneCode;
        this.tvGetVcode = tvGetVcode;
        this.tvPassword = tvPassword;
        this.tvPasswordAgain = tvPasswordAgain;
        this.tvPhoneCode = tvPhoneCode;
        this.tvRetrievePassword = tvRetrievePassword;
        this.tvUserId = tvUserId;
        this.tvVcode = tvVcode;
        this.accountInput = tvUserId;
        this.countryCodeText = tvPhoneCode;
        this.sendCodeButton = tvGetVcode;
        this.getCodeButton = tvGetVcode;
        this.codeInput = tvVcode;
        this.passwordInput = tvPassword;
        this.passwordEdit = tvPassword;
        this.confirmPasswordInput = tvPasswordAgain;
        this.confirmPasswordEdit = tvPasswordAgain;
        // Removing or renaming a view means editing these one-letter assignments as well as the
        // named alias lines.
        this.e = tvGetVcode;
        this.f = tvPassword;
        this.g = tvPasswordAgain;
        this.h = tvPhoneCode;
        this.j = tvUserId;
        this.k = tvVcode;
        this.tvGetCode = tvGetVcode;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
