/*
 * Keeps a DialogPickerBinding for a list row whose item view is that binding's root.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.DialogPickerBinding;

public final class SelectViewHolder extends RecyclerView.ViewHolder {

    public final DialogPickerBinding binding;

    public SelectViewHolder(DialogPickerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
