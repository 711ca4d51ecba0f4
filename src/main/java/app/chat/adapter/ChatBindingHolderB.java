/*
 * Wraps a ChatItemBinding for a RecyclerView row, with the binding's getRoot() view as the
 * holder's item view.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChatItemBinding;

public final class ChatBindingHolderB extends RecyclerView.ViewHolder {
    public final ChatItemBinding binding;

    public ChatBindingHolderB(ChatItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
