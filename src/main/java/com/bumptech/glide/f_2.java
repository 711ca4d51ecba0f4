package com.bumptech.glide;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's view lookup and camera log helpers, which the build placed under this name.
 * {@code q} finds a child view of a binding's root by id.
 */
public class f_2 {

    /**
     * The first descendant of the root's children with the id, or null (the root itself is not
     * matched).
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T q(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** Debug log. */
    public static void l(String tag, String message) {
        Log.d(tag, message);
    }

    /** Warning log. */
    public static void L(String tag, String message) {
        Log.w(tag, message);
    }

    /** Warning log with the cause. */
    public static void M(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    /** Error log. */
    public static void n(String tag, String message) {
        Log.e(tag, message);
    }

    /** Error log with the cause. */
    public static void o(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
