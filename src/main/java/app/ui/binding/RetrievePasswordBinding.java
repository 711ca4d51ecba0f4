package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.PasswordCustomLayout;

/**
 * View binding of {@code activity_retrieve_password} for {@code RetrievePasswordActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class RetrievePasswordBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llPhoneNumber;
    public final PasswordCustomLayout pclPswd;
    public final TextView tvEmailTitle;
    public final TextView tvGetVcode;
    public final TextView tvPhoneNumberTitle;
    public final TextView tvRetrievePassword;
    public final EditText tvUserId;
    public final EditText tvUserPhoneNumber;
    public final EditText tvVcode;
    // The same views under the names the screen's listeners and observers use.
    public final TextView tvGetCode;

    public RetrievePasswordBinding(LinearLayout root, LinearLayout llPhoneNumber,
            PasswordCustomLayout pclPswd, TextView tvEmailTitle, TextView tvGetVcode,
            TextView tvPhoneNumberTitle, TextView tvRetrievePassword, EditText tvUserId,
            EditText tvUserPhoneNumber, EditText tvVcode) {
        this.root = root;
        this.llPhoneNumber = llPhoneNumber;
        this.pclPswd = pclPswd;
        this.tvEmailTitle = tvEmailTitle;
        this.tvGetVcode = tvGetVcode;
        this.tvPhoneNumberTitle = tvPhoneNumberTitle;
        this.tvRetrievePassword = tvRetrievePassword;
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
