/*
 * Text-only chat row for view types other than 2 in ChatListAdapter, which sets its tvSrc text.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChatItemBinding;

public final class ChatTextViewHolder extends RecyclerView.ViewHolder {
    public final ChatItemBinding binding;

    public ChatTextViewHolder(ChatItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
