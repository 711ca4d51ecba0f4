/*
 * Holds a banner page whose item view is the binding's first field cast to ConstraintLayout, so
 * any other view there fails the cast.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.MultiTypeDispatcher;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeDispatcher binding;

    public BannerViewHolder(MultiTypeDispatcher binding) {
        super((ConstraintLayout) binding.first);
        this.binding = binding;
    }

}
