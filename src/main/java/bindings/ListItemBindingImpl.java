/*
 * Builds the row from six looked-up slots and keeps a dirty-flag word that R takes and clears
 * under a lock before writing the device into the views.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selviro.ai.data.DeviceListItem;

/**
 * The generated side of ListItemBinding: finds the tagged views of ai_item_device (binding_1 to
 * binding_5) and writes the device's name, address and connected mark into them when rebound.
 */
public final class ListItemBindingImpl extends ListItemBinding {

    /**
     * The constructor replaces this start value with 2 before its first rebind.
     */
    public long dirtyFlags = -1L;

    public ListItemBindingImpl(View view) {
        this(view, bindObjects(view));
    }

    private ListItemBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[5]);
        view.setTag(null);
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        V();
    }

    private static Object[] bindObjects(View view) {
        // The constructor casts slots 1 to 5 only, in the order content, picture, name, address,
        // mark.
        Object[] bindings = new Object[6];
        androidx.databinding.g_2.U(view, bindings, null, true);
        return bindings;
    }

    @Override
    public final void R() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bits 1 and 2 count: the constructor's 2 gives 2 & 3 = 2, so the first pass writes
        // the views.
        if ((flags & 3L) == 0L) {
            return;
        }
        DeviceListItem item = this.device;
        // A null device clears name and address and leaves the mark unselected.
        nameView.setText(item != null ? item.getDeviceName() : null);
        macView.setText(item != null ? item.getMac() : null);
        selectedView.setSelected(item != null && item.isConnected());
    }

    @Override
    public final boolean S() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
