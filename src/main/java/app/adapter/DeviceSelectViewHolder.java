/*
 * Keeps a DialogPickerBinding for a device-picker row whose item view is that binding's root.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.DialogPickerBinding;

public final class DeviceSelectViewHolder extends RecyclerView.ViewHolder {

    public final DialogPickerBinding binding;

    public DeviceSelectViewHolder(DialogPickerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
