package linearitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the two-view list rows: kind 9 item_video (firstView iv_play, secondView
 * iv_video_image) and kind 12 item_language (firstView iv_area, secondView tv_language).
 */
public final class LinearItemBinding implements ViewBinding {

    public final int kind;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;

    public LinearItemBinding(ViewGroup root, View firstView, View secondView, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
