/*
 * Wraps a ChatItemBinding for a RecyclerView row, passing the binding's getRootView() result as
 * the holder's item view.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChatItemBinding;

public final class ChatBindingHolderR extends RecyclerView.ViewHolder {
    public final ChatItemBinding binding;

    public ChatBindingHolderR(ChatItemBinding binding) {
        super(binding.getRootView());
        this.binding = binding;
    }
}
