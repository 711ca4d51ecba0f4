/*
 * Carries the login screen's views as final fields: phone and account inputs, a password layout,
 * an agreement check, and text views for login, register, forgotten password and tvTourist. The
 * constructor stores its thirteen views unchanged, and getRoot returns the LinearLayout root. No
 * alias fields exist here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.AgreementCheckLayout;
import com.belnovel.audio.view.PasswordCustomLayout;

/**
 * View binding of {@code activity_login} for {@code LoginActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class LoginBinding implements ViewBinding {
    public final LinearLayout root;
    public final AgreementCheckLayout cbUserAgreeCheck;
    public final ImageView ivWechatLogin;
    public final LinearLayout llPhoneNumber;
    /**
     * Password input is a PasswordCustomLayout, not an EditText, so its text is reached through
     * that class.
     */
    public final PasswordCustomLayout pclPswd;
    public final TextView tvEmailTitle;
    public final TextView tvForgetPassword;
    public final TextView tvLogin;
    public final TextView tvPhoneNumberTitle;
    public final TextView tvRegister;
    public final TextView tvTourist;
    /**
     * Despite the tv prefix, these two are EditText, so they take input and getText returns an
     * Editable.
     */
    public final EditText tvUserId;
    public final EditText tvUserPhoneNumber;

    /**
     * Arguments arrive in field order and none is checked for null.
     */
    public LoginBinding(LinearLayout root, AgreementCheckLayout cbUserAgreeCheck,
            ImageView ivWechatLogin, LinearLayout llPhoneNumber, PasswordCustomLayout pclPswd,
            TextView tvEmailTitle, TextView tvForgetPassword, TextView tvLogin,
            TextView tvPhoneNumberTitle, TextView tvRegister, TextView tvTourist,
            EditText tvUserId, EditText tvUserPhoneNumber) {
        this.root = root;
        this.cbUserAgreeCheck = cbUserAgreeCheck;
        this.ivWechatLogin = ivWechatLogin;
        this.llPhoneNumber = llPhoneNumber;
        this.pclPswd = pclPswd;
        this.tvEmailTitle = tvEmailTitle;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvPhoneNumberTitle = tvPhoneNumberTitle;
        this.tvRegister = tvRegister;
        this.tvTourist = tvTourist;
        this.tvUserId = tvUserId;
        this.tvUserPhoneNumber = tvUserPhoneNumber;
    }

    /**
     * The covariant return type gives callers the LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
