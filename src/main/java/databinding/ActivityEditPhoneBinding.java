package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the change phone screen (ai_activity_edit_phone).
 */
public final class ActivityEditPhoneBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivArrow;
    public final LinearLayout llPhoneCode;
    public final TextView tvChange;
    public final TextView tvGetVcode;
    public final TextView tvPhoneCode;
    public final EditText tvUserId;
    public final EditText tvVcode;

    public ActivityEditPhoneBinding(ConstraintLayout root, ImageView ivArrow, LinearLayout llPhoneCode,
            TextView tvChange, TextView tvGetVcode, TextView tvPhoneCode, EditText tvUserId,
            EditText tvVcode) {
        this.root = root;
        this.ivArrow = ivArrow;
        this.llPhoneCode = llPhoneCode;
        this.tvChange = tvChange;
        this.tvGetVcode = tvGetVcode;
        this.tvPhoneCode = tvPhoneCode;
        this.tvUserId = tvUserId;
        this.tvVcode = tvVcode;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
