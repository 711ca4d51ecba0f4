package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import linearitem.LinearItemBinding;

/**
 * A product video row of the content lists.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final LinearItemBinding binding;

    public VideoViewHolder(LinearItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
