/*
 * Inflates the change-email layout and resolves its back icon, title, email and code inputs, and
 * the get-code and change buttons through a private find that throws when an id is missing.
 * inflate is the only entry point. sendCodeButton is not a separate view but the same object as
 * tvGetCode, so a listener set through either name acts on the one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.R;

/**
 * View binding of the AI part's change-email screen (ai_activity_edit_email).
 */
public final class ActivityEditEmailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final EditText etEmail;
    public final EditText etCode;
    public final TextView tvGetCode;
    public final TextView tvChange;
    /** The same views under the names the handlers use. */
    public final TextView sendCodeButton;

    private ActivityEditEmailBinding(ConstraintLayout root) {
        this.root = root;
        this.ivBack = find(root, R.id.iv_back);
        this.tvTitle = find(root, R.id.tv_title);
        this.etEmail = find(root, R.id.et_email);
        this.etCode = find(root, R.id.et_code);
        this.tvGetCode = find(root, R.id.tv_get_code);
        this.tvChange = find(root, R.id.tv_change);
        // Must come after the tvGetCode lookup, because reading the blank final field before it is
        // assigned does not compile.
        this.sendCodeButton = tvGetCode;
    }

    public static ActivityEditEmailBinding inflate(LayoutInflater inflater) {
        return new ActivityEditEmailBinding((ConstraintLayout) inflater.inflate(R.layout.ai_activity_edit_email, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (V) view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
