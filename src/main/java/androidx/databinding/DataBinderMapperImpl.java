/*
 * Builds the binding for a data-bound layout from the tag the data-binding compiler puts on the
 * layout's root, "layout/<name>_0". Two layouts are known: the scanned-device row and the AI
 * device item. getDataBinder and getLayoutId test the same two tags, so adding a layout means
 * adding it to both.
 */
package androidx.databinding;

import android.view.View;

import com.belnovel.audio.R;

import bindings.ListItemBindingImpl;

import app.ui.binding.DeviceItemBindingImpl;

/**
 * The app's data-binding mapper (what the data-binding compiler would generate): it builds the
 * binding of each data-bound layout from the tag of the layout's root.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if ("layout/item_device_scanned_0".equals(tag)) {
            return new DeviceItemBindingImpl(view);
        }
        if ("layout/ai_item_device_0".equals(tag)) {
            return new ListItemBindingImpl(view);
        }
        // Any other tag, including a missing one, fails here with the received tag in the message
        // instead of returning null.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/item_device_scanned_0".equals(tag)) {
            return R.layout.item_device_scanned;
        }
        if ("layout/ai_item_device_0".equals(tag)) {
            return R.layout.ai_item_device;
        }
        // 0 means the tag names neither known layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
