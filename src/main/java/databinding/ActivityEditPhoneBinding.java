/*
 * Holds the change phone screen's views, passed in already resolved, with no lookup or null check
 * of its own. tvUserId, tvVcode, tvPhoneCode and tvGetVcode are each also stored under further
 * field names assigned from the same parameter. Every alias therefore refers to the one view
 * object, and a change made through any of them shows through all.
 */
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
    /** The same views under the names the handlers use. */
    public final EditText accountInput;
    public final TextView countryCodeText;
    public final TextView sendCodeButton;
    public final TextView getCodeButton;
    public final EditText codeInput;
    public final TextView f;
    public final EditText g;
    public final EditText h;
    /** The same views under the names the handlers use. */
    public final TextView tvAreaCode;
    public final TextView tvGetCode;

    /**
     * tvPhoneCode and tvGetVcode are both TextView, and tvUserId and tvVcode are both EditText, so
     * swapped arguments compile and bind the wrong views.
     */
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
        // The aliases are filled from the parameters after the primary fields, so a null view
        // argument leaves both the view field and all its aliases null.
        this.accountInput = tvUserId;
        this.countryCodeText = tvPhoneCode;
        this.sendCodeButton = tvGetVcode;
        this.getCodeButton = tvGetVcode;
        this.codeInput = tvVcode;
        this.f = tvPhoneCode;
        this.g = tvUserId;
        this.h = tvVcode;
        this.tvAreaCode = tvPhoneCode;
        this.tvGetCode = tvGetVcode;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
