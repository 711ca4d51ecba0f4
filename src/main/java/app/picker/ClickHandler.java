/*
 * Click listener that FolderPopupWindow sets on two of its views: the dimmed background gets mode
 * 0 and the root view gets mode 1, so a background tap closes the popup while a root-view tap is
 * swallowed.
 */
package app.picker;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final FolderPopupWindow dialog;

    public ClickHandler(FolderPopupWindow folderPopupWindow, int i) {
        this.mode = i;
        this.dialog = folderPopupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode 0 closes the popup; any other mode only consumes the click
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
