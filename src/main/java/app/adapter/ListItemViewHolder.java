/*
 * Keeps a TaskDispatcher binding for a list row whose item view is its root layout.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TaskDispatcher;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public final TaskDispatcher binding;

    public ListItemViewHolder(TaskDispatcher binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }

}
