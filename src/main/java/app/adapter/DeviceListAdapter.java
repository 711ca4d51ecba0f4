/*
 * Shows device lists in three forms chosen once by viewType: a main list, a picker that ticks the
 * item whose MAC equals selectedMac, and an AI device list with data-bound rows. The mode sets the
 * DiffCallback type in the constructor, the holder class built in onCreateViewHolder and the
 * binder run in onBindViewHolder. These must agree, or the casts in the binders fail. Screens set
 * a listener field and pass new lists to setList, setItems or setDevices. Taps go to
 * DispatchClickListener and long presses to ItemLongClickListener, and each is given this adapter.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.u_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.ListViewHolder;

import bindings.ListItemBinding;
import bindings.ListItemBindingImpl;

import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceListItem;

import java.util.Objects;

import binding.DialogPickerBinding;

import util.ImageHelper;

public final class DeviceListAdapter extends ListAdapter {

    public final int viewType; // 0 = device list, 1 = device picker, other = AI device list
    /**
     * MAC of the picked row in picker mode. It is cast to String and compared with Objects.equals,
     * so a null value ticks only items whose MAC is also null.
     */
    public Object selectedMac;
    /**
     * Checked first by itemListener, so when set it wins over the other click-listener fields.
     */
    public Object owner;
    /** The device list's long-click listener. */
    public Object itemClickListener;
    /** The click listener under the other names screens give it: see itemListener. */
    public Object itemActionListener;
    public Object listener;
    /**
     * Last in itemListener's order; it is returned only when owner, itemActionListener and
     * listener are all null.
     */
    public Object onItemClickListener;

    public DeviceListAdapter(int viewType) {
        // Maps the mode to a DiffCallback type: viewType 1 gives 2, viewType 2 gives 15, and 0 or
        // any other value gives 0. For example, new DeviceListAdapter(2) matches AI device rows by
        // MAC and compares their connection state and name.
        super(new DiffCallback(viewType == 1 ? 2 : viewType == 2 ? 15 : 0));
        this.viewType = viewType;
    }

    /** Shows these items in place of the current ones (under each name screens use). */
    public void setList(java.util.List list) {
        submitList(list);
    }

    public void setItems(java.util.List list) {
        submitList(list);
    }

    public void setDevices(java.util.List list) {
        submitList(list);
    }

    /** The click listener a screen set on this adapter, under whichever name it used, or null. */
    public Object itemListener() {
        if (owner != null) {
            return owner;
        }
        if (itemActionListener != null) {
            return itemActionListener;
        }
        return listener != null ? listener : onItemClickListener;
    }

    /**
     * Binds a main-list row. The adapter is handed to the listeners, and ItemLongClickListener
     * reads itemClickListener from it when the press happens, so a field set after binding still
     * takes effect.
     */
    private void handleMainDeviceList(DeviceListAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder h = (DeviceViewHolder) holder;
        DeviceListItem deviceItem = (DeviceListItem) this.getItem(position);

        // A null or empty MAC shows views c and e and hides d, g and f; otherwise the reverse, and
        // d, g and f get the icon, name and MAC. Both branches set all five visibilities because a
        // recycled holder may still carry the other state.
        if (TextUtils.isEmpty(deviceItem.getMac())) {
            ((ImageView) h.binding.c).setVisibility(View.VISIBLE);
            ((TextView) h.binding.e).setVisibility(View.VISIBLE);
            ((ImageView) h.binding.d).setVisibility(View.GONE);
            ((TextView) h.binding.g).setVisibility(View.GONE);
            ((TextView) h.binding.f).setVisibility(View.GONE);
        } else {
            ((ImageView) h.binding.c).setVisibility(View.GONE);
            ((TextView) h.binding.e).setVisibility(View.GONE);
            ((ImageView) h.binding.d).setVisibility(View.VISIBLE);
            ((TextView) h.binding.g).setVisibility(View.VISIBLE);
            ((TextView) h.binding.f).setVisibility(View.VISIBLE);

            ((ImageView) h.binding.d).setImageResource(deviceItem.getIconResId());
            ((TextView) h.binding.g).setText(deviceItem.getDeviceName());
            ((TextView) h.binding.f).setText(deviceItem.getMac());
        }

        // Listeners are replaced on every bind so a reused holder never acts on the previous row's
        // item; long-click code 0 asks to delete only items with a MAC.
        h.binding.j().setOnClickListener(new DispatchClickListener(adapter, 0, deviceItem));
        h.binding.j().setOnLongClickListener(new ItemLongClickListener(adapter, deviceItem, 0));
    }

    /**
     * Binds a picker row. The check view is selected exactly when the item's MAC equals
     * selectedMac, and it is set on every bind so a reused row drops an old tick.
     */
    private void handleDeviceSelect(DeviceListAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        DeviceSelectViewHolder h = (DeviceSelectViewHolder) holder;
        DeviceListItem item = (DeviceListItem) this.getItem(position);

        DialogPickerBinding binding = h.binding;
        ((TextView) binding.nameView).setText(item.getDeviceName());
        ((ImageView) binding.iconView).setImageResource(item.getIconResId());

        ImageView checkView = (ImageView) binding.checkView;
        boolean isSelected = Objects.equals((String) adapter.selectedMac, item.getMac());
        checkView.setSelected(isSelected);

        DispatchClickListener clickListener = new DispatchClickListener(adapter, 2, item);
        h.binding.getRoot().setOnClickListener(clickListener);
    }

    /**
     * Binds an AI-list row, whose entries are com.selviro.ai.data.DeviceListItem, a different
     * class from the main list's item.
     */
    private void handleAIDeviceList(DeviceListAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        ListViewHolder h = (ListViewHolder) holder;
        com.selviro.ai.data.DeviceListItem deviceItem =
                (com.selviro.ai.data.DeviceListItem) adapter.getItem(position);

        ListItemBinding viewBinding = h.binding;
        // Reads the same position again, so the bound device and the listeners' item are the same
        // entry.
        com.selviro.ai.data.DeviceListItem item =
                (com.selviro.ai.data.DeviceListItem) adapter.getItem(position);
        // Store the device, mark it dirty and request a rebind
        ListItemBindingImpl bindingImpl = (ListItemBindingImpl) viewBinding;
        bindingImpl.device = item;
        // The bit is ORed in under the binding's own lock, so flags already set by other updates
        // are kept.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        synchronized (bindingImpl) {}
        bindingImpl.V();

        DispatchClickListener clickListener =
                new DispatchClickListener(adapter, 18, deviceItem);
        viewBinding.contentView.setOnClickListener(clickListener);

        ItemLongClickListener longClickListener =
                new ItemLongClickListener(adapter, deviceItem, 3);
        h.binding.k.setOnLongClickListener(longClickListener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceListAdapter adapter = this;

        // Dispatch reads the fixed viewType field, so every row of one adapter takes the same
        // binder; any value other than 0 and 1 takes the AI path.
        switch (viewType) {
            case 0:
                handleMainDeviceList(adapter, holder, position);
                return;
            case 1:
                handleDeviceSelect(adapter, holder, position);
                return;
            default:
                handleAIDeviceList(adapter, holder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch reads this.viewType because the parameter shadows it; the per-row type
        // RecyclerView passes is ignored, and the holder made here must match the cast in the
        // binder for the same mode.
        switch (this.viewType) {
            case 0:
                View view =
                        ImageHelper.inflate(parent, R.layout.item_device, parent, false);
                // missingId is set to each id just before its view is fetched, so when any result
                // is null the checks fall through to the throw naming that id; for example, a
                // layout lacking tv_address throws with tv_address's resource name.
                int missingId = R.id.iv_add_device;
                ImageView ivAddDevice = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_add_device);
                if (ivAddDevice != null) {
                    missingId = R.id.iv_device;
                    ImageView ivDevice = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_device);
                    if (ivDevice != null) {
                        missingId = R.id.tv_add_device;
                        TextView tvAddDevice = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_add_device);
                        if (tvAddDevice != null) {
                            missingId = R.id.tv_address;
                            TextView tvAddress = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_address);
                            if (tvAddress != null) {
                                missingId = R.id.tv_device_name;
                                TextView tvDeviceName =
                                        (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_device_name);
                                if (tvDeviceName != null) {
                                    u_2 binding = new u_2(
                                            (ConstraintLayout) view,
                                            ivAddDevice,
                                            ivDevice,
                                            tvAddDevice,
                                            tvAddress,
                                            tvDeviceName,
                                            8);
                                    return new DeviceViewHolder(binding);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(resourceName));
            case 1:
                DialogPickerBinding binding =
                        DialogPickerBinding.inflate(
                                LayoutInflater.from(parent.getContext()), parent);
                return new DeviceSelectViewHolder(binding);
            default:
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                // The ai_item_device layout goes to androidx.databinding.g_2.T and the result is
                // cast to ListItemBinding; handleAIDeviceList later casts the same binding to
                // ListItemBindingImpl, so the two must agree.
                ListItemBinding viewBinding =
                        (ListItemBinding)
                                androidx.databinding.g_2.T(
                                        layoutInflater, R.layout.ai_item_device, parent);
                return new ListViewHolder(viewBinding);
        }
    }

}
