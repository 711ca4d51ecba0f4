package com.bumptech.glide;

import android.view.View;

/**
 * View lookup for hand-written bindings (the same lookup as {@link f_2#q}).
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The first descendant of the root's children with the id, or null. */
    public static View findChildViewById(View root, int id) {
        return f_2.q(root, id);
    }
}
