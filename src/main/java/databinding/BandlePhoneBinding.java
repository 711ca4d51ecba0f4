package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_bandle_phone} for {@code BandlePhoneActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class BandlePhoneBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvChangePhone;
    public final TextView tvGetVcode;
    public final EditText tvUserPhoneNumber;
    public final EditText tvVcode;

    public BandlePhoneBinding(ConstraintLayout root, TextView tvChangePhone, TextView tvGetVcode,
            EditText tvUserPhoneNumber, EditText tvVcode) {
        this.root = root;
        this.tvChangePhone = tvChangePhone;
        this.tvGetVcode = tvGetVcode;
        this.tvUserPhoneNumber = tvUserPhoneNumber;
        this.tvVcode = tvVcode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
