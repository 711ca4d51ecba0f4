/*
 * Wraps a ListItemBinding for a RecyclerView row, registering its rootView field as the holder's
 * item view.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ListItemBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public ListViewHolder(ListItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
