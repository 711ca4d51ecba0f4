/*
 * Holds the views of one row, each handed in through the constructor, so code filling the row can
 * reach them directly instead of looking them up; getRoot gives back the row's top view.
 */
package app.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a sent-feedback row (item_feedback): its three pictures (iv_feedback_image1 to 3),
 * contact (tv_contact), product (tv_device_type), text (tv_feedback), type (tv_feedback_type) and
 * time (tv_time).
 */
public final class FeedbackBinding implements ViewBinding {

    public final ViewGroup root;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    /**
     * These five text views are typed only as View, so a caller must cast them before setting
     * their text.
     */
    public final View contactText;
    public final View deviceTypeText;
    public final View contentText;
    public final View typeText;
    public final View timeText;

    /**
     * Each view is stored as given, with no null check, so a missing view fails only when it is
     * first used.
     */
    public FeedbackBinding(ViewGroup root, ImageView image1, ImageView image2, ImageView image3, View contactText,
                           View deviceTypeText, View contentText, View typeText, View timeText, int kind) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.contactText = contactText;
        this.deviceTypeText = deviceTypeText;
        this.contentText = contentText;
        this.typeText = typeText;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
