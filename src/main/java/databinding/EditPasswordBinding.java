package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.PasswordCustomLayout;

/**
 * View binding of {@code activity_edit_password} for {@code EditPasswordActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class EditPasswordBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PasswordCustomLayout pclNewPswd;
    public final PasswordCustomLayout pclOldPswd;
    public final TextView tvChangePassword;

    public EditPasswordBinding(ConstraintLayout root, PasswordCustomLayout pclNewPswd,
            PasswordCustomLayout pclOldPswd, TextView tvChangePassword) {
        this.root = root;
        this.pclNewPswd = pclNewPswd;
        this.pclOldPswd = pclOldPswd;
        this.tvChangePassword = tvChangePassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
