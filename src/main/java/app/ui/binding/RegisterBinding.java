package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.AgreementCheckLayout;
import com.belnovel.audio.view.PasswordCustomLayout;

/**
 * View binding of {@code activity_register} for {@code RegisterActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class RegisterBinding implements ViewBinding {
    public final LinearLayout root;
    public final AgreementCheckLayout cbUserAgreeCheck;
    public final LinearLayout llPhoneNumber;
    public final PasswordCustomLayout pclPswd;
    public final TextView tvEmailTitle;
    public final TextView tvGetVcode;
    public final TextView tvLogin;
    public final TextView tvPhoneNumberTitle;
    public final TextView tvRegister;
    public final EditText tvUserId;
    public final EditText tvUserPhoneNumber;
    public final EditText tvVcode;
    // The same views under the names the screen's listeners and observers use.
    public final TextView tvGetCode;

    public RegisterBinding(LinearLayout root, AgreementCheckLayout cbUserAgreeCheck,
            LinearLayout llPhoneNumber, PasswordCustomLayout pclPswd, TextView tvEmailTitle,
            TextView tvGetVcode, TextView tvLogin, TextView tvPhoneNumberTitle,
            TextView tvRegister, EditText tvUserId, EditText tvUserPhoneNumber, EditText tvVcode) {
        this.root = root;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.llPhoneNumber = llPhoneNumber;
        this.pclPswd = pclPswd;
        this.tvEmailTitle = tvEmailTitle;
        this.tvGetVcode = tvGetVcode;
        this.tvLogin = tvLogin;
        this.tvPhoneNumberTitle = tvPhoneNumberTitle;
        this.tvRegister = tvRegister;
        this.tvUserId = tvUserId;
        this.tvUserPhoneNumber = tvUserPhoneNumber;
        this.tvVcode = tvVcode;
        this.tvGetCode = tvGetVcode;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
