/*
 * Keeps the row's binding for the adapter to fill; the item view handed to RecyclerView is that
 * binding's root.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.observer.ObserverRegistry;

/**
 * A white-noise track row.
 */
public final class MusicViewHolder extends RecyclerView.ViewHolder {

    public final ObserverRegistry binding;

    public MusicViewHolder(ObserverRegistry binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
