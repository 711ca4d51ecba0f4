/*
 * Keeps a u_2 binding for a main device-list row, using the view from binding.j() as the item
 * view.
 */
package app.adapter;

import androidx.appcompat.widget.u_2;
import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {

    public final u_2 binding;

    public DeviceViewHolder(u_2 binding) {
        super(binding.j());
        this.binding = binding;
    }

}
