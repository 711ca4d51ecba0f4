package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layout of a list row with the inflater of the list's context.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    /**
     * Inflates layout with parent's context; root gives the layout parameters and, when attach
     * is true, receives the view.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
