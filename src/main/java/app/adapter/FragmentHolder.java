/*
 * Keeps a ChatItemBinding for a list row whose item view is that binding's root.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ChatItemBinding;

public final class FragmentHolder extends RecyclerView.ViewHolder {

    public final ChatItemBinding binding;

    public FragmentHolder(ChatItemBinding chatItemBinding) {
        super(chatItemBinding.getRoot());
        this.binding = chatItemBinding;
    }

}
