package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_account_manage} for {@code AccountManageActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class AccountManageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout llChangePassword;
    public final LinearLayout llLogout;
    public final LinearLayout llPhoneNumber;
    public final TextView tvPhoneNumber;

    public AccountManageBinding(ConstraintLayout root, LinearLayout llChangePassword,
            LinearLayout llLogout, LinearLayout llPhoneNumber, TextView tvPhoneNumber) {
        this.root = root;
        this.llChangePassword = llChangePassword;
        this.llLogout = llLogout;
        this.llPhoneNumber = llPhoneNumber;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
