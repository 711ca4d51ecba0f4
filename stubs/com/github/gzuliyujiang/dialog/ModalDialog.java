// Stand-in for AndroidPicker's ModalDialog: a BottomDialog with a title view (h) that shows the title it is given.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.widget.TextView;

public abstract class ModalDialog extends BottomDialog {
    /** The title view; the subclass places it in its content. */
    public final TextView h;

    public ModalDialog(Activity activity) {
        super(activity);
        h = new TextView(activity);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        h.setText(title);
    }
}
