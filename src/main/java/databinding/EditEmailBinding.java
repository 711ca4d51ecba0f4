package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_edit_email} for {@code EditEmailActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class EditEmailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvChangePhone;
    public final TextView tvGetVcode;
    public final EditText tvUserId;
    public final EditText tvVcode;
    public final View viewVcodeCut;
    // The same views under the names the screen's listeners and observers use.
    public final EditText etEmail;
    public final EditText etCode;
    public final TextView tvGetCode;
    public final TextView sendCodeButton;

    public EditEmailBinding(ConstraintLayout root, TextView tvChangePhone, TextView tvGetVcode,
            EditText tvUserId, EditText tvVcode, View viewVcodeCut) {
        this.root = root;
        this.tvChangePhone = tvChangePhone;
        this.tvGetVcode = tvGetVcode;
        this.tvUserId = tvUserId;
        this.tvVcode = tvVcode;
        this.viewVcodeCut = viewVcodeCut;
        this.etEmail = tvUserId;
        this.etCode = tvVcode;
        this.tvGetCode = tvGetVcode;
        this.sendCodeButton = tvGetVcode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
