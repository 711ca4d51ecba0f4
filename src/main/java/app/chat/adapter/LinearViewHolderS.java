/*
 * Wraps a LinearItemBinding whose root must be a LinearLayout, or the cast throws; that layout
 * becomes the row's item view.
 */
package app.chat.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import linearitem.LinearItemBinding;

public final class LinearViewHolderS extends RecyclerView.ViewHolder {
    public final LinearItemBinding binding;

    public LinearViewHolderS(LinearItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
