/*
 * Binds the bind-phone layout. inflate builds the view tree with no parent, and the constructor
 * looks up each view by id once. It fails at once if the layout lacks any of them, so later code
 * can use the fields without null checks.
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
 * View binding of the AI part's bind-phone screen (ai_activity_bind_phone).
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView areaCodeView;
    public final EditText etPhone;
    public final EditText etCode;
    public final TextView tvGetCode;
    public final TextView tvBind;
    /** The same views under the names the handlers use. */
    public final TextView sendCodeButton;

    private ActivityBindPhoneBinding(ConstraintLayout root) {
        this.root = root;
        this.ivBack = find(root, R.id.iv_back);
        this.tvTitle = find(root, R.id.tv_title);
        this.areaCodeView = find(root, R.id.area_code_view);
        this.etPhone = find(root, R.id.et_phone);
        this.etCode = find(root, R.id.et_code);
        this.tvGetCode = find(root, R.id.tv_get_code);
        this.tvBind = find(root, R.id.tv_bind);
        // This is an alias, not a second lookup: sendCodeButton and tvGetCode are the same view.
        this.sendCodeButton = tvGetCode;
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        // With no parent, the root comes back unattached, and the caller must add it to a window.
        return new ActivityBindPhoneBinding((ConstraintLayout) inflater.inflate(R.layout.ai_activity_bind_phone, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message names the missing view by its resource name, such as the entry for
            // R.id.tv_bind, rather than by its number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (V) view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
