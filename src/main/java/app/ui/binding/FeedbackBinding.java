/*
 * Bundles the feedback form's views into final fields: two text inputs, three numbered image slots
 * with image, add and delete icons, type pickers, contact rows and the submit text. The
 * constructor takes twenty-one views in field order and stores each one. Three more fields then
 * alias the device-type text, the feedback input and the feedback-type text. getRoot returns the
 * outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_feedback} for {@code FeedbackActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class FeedbackBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Only suffixes 2 and 3 have a container field; the views numbered 1 have no ConstraintLayout
     * field here.
     */
    public final ConstraintLayout clImage2;
    public final ConstraintLayout clImage3;
    public final EditText etContact;
    public final EditText etFeedback;
    public final ImageView ivAdd1;
    public final ImageView ivAdd2;
    public final ImageView ivAdd3;
    /**
     * Delete icons keep the same 1 to 3 numbering as the add icons and image views.
     */
    public final ImageView ivDelete1;
    public final ImageView ivDelete2;
    public final ImageView ivDelete3;
    public final ImageView ivImage1;
    public final ImageView ivImage2;
    public final ImageView ivImage3;
    public final LinearLayout llDeviceType;
    public final LinearLayout llEmail;
    public final LinearLayout llFeedbackType;
    public final LinearLayout llPhone;
    public final TextView tvDeviceType;
    public final TextView tvFeedbackType;
    public final TextView tvSubmit;
    // The same views under the names the screen's listeners and observers use.
    public final TextView tvProductType;
    /**
     * etContent and etFeedback are the same EditText, so text read through either name is
     * identical.
     */
    public final EditText etContent;
    public final TextView typeText;

    /**
     * Arguments are stored as given with no null checks. A null view leaves its field, and any
     * alias of it, null.
     */
    public FeedbackBinding(LinearLayout root, ConstraintLayout clImage2, ConstraintLayout clImage3,
            EditText etContact, EditText etFeedback, ImageView ivAdd1, ImageView ivAdd2,
            ImageView ivAdd3, ImageView ivDelete1, ImageView ivDelete2, ImageView ivDelete3,
            ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, LinearLayout llDeviceType,
            LinearLayout llEmail, LinearLayout llFeedbackType, LinearLayout llPhone,
            TextView tvDeviceType, TextView tvFeedbackType, TextView tvSubmit) {
        this.root = root;
        this.clImage2 = clImage2;
        this.clImage3 = clImage3;
        this.etContact = etContact;
        this.etFeedback = etFeedback;
        this.ivAdd1 = ivAdd1;
        this.ivAdd2 = ivAdd2;
        this.ivAdd3 = ivAdd3;
        this.ivDelete1 = ivDelete1;
        this.ivDelete2 = ivDelete2;
        this.ivDelete3 = ivDelete3;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.llDeviceType = llDeviceType;
        this.llEmail = llEmail;
        this.llFeedbackType = llFeedbackType;
        this.llPhone = llPhone;
        this.tvDeviceType = tvDeviceType;
        this.tvFeedbackType = tvFeedbackType;
        this.tvSubmit = tvSubmit;
        // tvProductType takes tvDeviceType, so the product-type text and the device-type text are
        // one view.
        this.tvProductType = tvDeviceType;
        this.etContent = etFeedback;
        this.typeText = tvFeedbackType;
    }

    /**
     * The covariant return type gives callers the LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
