// Stand-in for AndroidPicker's BottomDialog: a platform Dialog at the bottom of the screen, full width, built by its subclass. b(), d() and c() are the names the subclasses use for the content hooks.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * On creation the subclass makes its content view (b()), finds its views in it (d()), then loads
 * its data (c()).
 */
public abstract class BottomDialog extends Dialog {
    /** The activity the dialog shows over. */
    protected final Activity a;
    /** The content view made by b(). */
    protected View b;

    public BottomDialog(Activity activity) {
        super(activity);
        this.a = activity;
    }

    /** Makes the content view. */
    protected abstract View b();

    /** Finds and sets up the views of the content; b holds it by then. */
    protected void d() {
    }

    /** Loads what the dialog shows, after d(). */
    protected void c() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = b();
        setContentView(b);
        d();
        c();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
