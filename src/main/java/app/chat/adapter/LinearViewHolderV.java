/*
 * Wraps a MultiTypeDispatcher whose first field must be a LinearLayout, or the cast throws; that
 * layout is the row's item view.
 */
package app.chat.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.MultiTypeDispatcher;

public final class LinearViewHolderV extends RecyclerView.ViewHolder {
    public final MultiTypeDispatcher binding;

    public LinearViewHolderV(MultiTypeDispatcher binding) {
        super((LinearLayout) binding.first);
        this.binding = binding;
    }
}
