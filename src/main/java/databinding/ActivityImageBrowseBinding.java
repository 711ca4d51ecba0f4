/*
 * Holds the image viewer's views as passed in: a back icon, a save icon and a PhotoView, the
 * zoomable ImageView subclass from the PhotoView library, under a ConstraintLayout root that
 * getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of the image viewer screen (ai_activity_image_browse).
 */
public final class ActivityImageBrowseBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final ImageView ivSave;
    public final PhotoView photoView;

    public ActivityImageBrowseBinding(ConstraintLayout root, ImageView ivBack, ImageView ivSave,
            PhotoView photoView) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.photoView = photoView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
