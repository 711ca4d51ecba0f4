/*
 * Keeps the given binding and uses the view from binding.a() as the RecyclerView row's item view.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final android.support.v4.media.l_2 binding;

    public MediaViewHolder(android.support.v4.media.l_2 binding) {
        super(binding.a());
        this.binding = binding;
    }
}
