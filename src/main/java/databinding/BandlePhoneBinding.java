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
    // The same views under the names the screen's listeners and observers use.
    public final EditText etPhone;
    public final EditText etCode;
    public final TextView tvGetCode;

    public BandlePhoneBinding(ConstraintLayout root, TextView tvChangePhone, TextView tvGetVcode,
            EditText tvUserPhoneNumber, EditText tvVcode) {
        this.root = root;
        this.tvChangePhone = tvChangePhone;
        this.tvGetVcode = tvGetVcode;
        this.tvUserPhoneNumber = tvUserPhoneNumber;
        this.tvVcode = tvVcode;
        this.etPhone = tvUserPhoneNumber;
        this.etCode = tvVcode;
        this.tvGetCode = tvGetVcode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
