package androidx.appcompat.widget;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding that several small layouts share, which the build placed under this name: the
 * root is {@code b} (and {@link #j()}), the five looked-up views follow as {@code c} to {@code g}
 * in the order they are given, and {@code kind} names the layout (8 a saved-device row, 9 the text
 * entry dialog, 10 the country code picker, 11 the discount dialog).
 */
public final class u_2 implements ViewBinding {
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final int kind;

    public u_2(View root, View c, View d, View e, View f, View g, int kind) {
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.kind = kind;
    }

    /** The root view. */
    public final View j() {
        return b;
    }

    @Override
    public View getRoot() {
        return b;
    }
}
