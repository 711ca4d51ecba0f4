/*
 * Inflates the marker layout with no parent and wraps its root and icon view. If the icon id is
 * missing, inflate throws rather than return a binding whose icon is null. The returned root is
 * detached; the caller places it.
 */
package marker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.belnovel.audio.R;

/**
 * View binding of {@code map_marker_info_window}, the picture of a device's map marker: the root
 * and the device icon ({@code icon}).
 */
public final class MapMarkerInfoWindowBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;

    public MapMarkerInfoWindowBinding(LinearLayout root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    public static MapMarkerInfoWindowBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view stays unattached, and the root's XML
        // layout_width and layout_height are not turned into LayoutParams.
        View view = inflater.inflate(R.layout.map_marker_info_window, null, false);
        ImageView icon = view.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.icon)));
        }
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new MapMarkerInfoWindowBinding((LinearLayout) view, icon);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
