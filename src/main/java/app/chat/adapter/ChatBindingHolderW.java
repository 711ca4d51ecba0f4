/*
 * Keeps a ChatItemBinding for a RecyclerView row; the view from getRootView() becomes the holder's
 * item view.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChatItemBinding;

public final class ChatBindingHolderW extends RecyclerView.ViewHolder {
    public final ChatItemBinding binding;

    public ChatBindingHolderW(ChatItemBinding binding) {
        super(binding.getRootView());
        this.binding = binding;
    }
}
