/*
 * Row holder that ChatListAdapter creates for role-1 messages, keeping the binding whose play
 * views it sets on each bind.
 */
package app.chat.adapter;

import androidx.appcompat.widget.s3_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatAudioViewHolder extends RecyclerView.ViewHolder {
    public final s3_2 binding;

    public ChatAudioViewHolder(s3_2 binding) {
        super(binding.a());
        this.binding = binding;
    }
}
