package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selviro.ai.data.DeviceListItem;

/**
 * The data binding of a row of the AI part's device list (ai_item_device): the row (k), its
 * content (ll_content), the device picture, name and address, and the mark of the connected
 * device. The views show device.
 */
public abstract class ListItemBinding extends androidx.databinding.g_2 {

    public final View k;
    public final View rootView;
    public final LinearLayout contentView;
    public final ImageView deviceView;
    public final TextView nameView;
    public final TextView macView;
    public final ImageView selectedView;
    public DeviceListItem device;

    public ListItemBinding(View root, LinearLayout contentView, ImageView deviceView, TextView nameView,
            TextView macView, ImageView selectedView) {
        super(root);
        this.k = root;
        this.rootView = root;
        this.contentView = contentView;
        this.deviceView = deviceView;
        this.nameView = nameView;
        this.macView = macView;
        this.selectedView = selectedView;
    }
}
