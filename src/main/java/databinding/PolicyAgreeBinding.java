package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_policy_agree} for {@code PolicyAgreeActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class PolicyAgreeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btAgree;
    public final TextView tvDisagree;
    public final TextView tvPrivacyPolicy;

    public PolicyAgreeBinding(ConstraintLayout root, TextView btAgree, TextView tvDisagree,
            TextView tvPrivacyPolicy) {
        this.root = root;
        this.btAgree = btAgree;
        this.tvDisagree = tvDisagree;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
