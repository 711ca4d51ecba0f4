/*
 * Wraps a MultiTypeHolder whose target must be a LinearLayout, or the cast throws; that layout is
 * the row's item view.
 */
package app.chat.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeHolder;

public final class LinearViewHolderU extends RecyclerView.ViewHolder {
    public final MultiTypeHolder binding;

    public LinearViewHolderU(MultiTypeHolder binding) {
        super((LinearLayout) binding.target);
        this.binding = binding;
    }
}
