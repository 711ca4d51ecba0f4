/*
 * Keeps a DeviceItemBinding for a list row whose item view is that binding's k field.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DeviceItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final DeviceItemBinding binding;

    public ItemViewHolder(DeviceItemBinding binding) {
        super(binding.k);
        this.binding = binding;
    }

}
