/*
 * Row holder for CountryCodeAdapter; binding.second is the ConstraintLayout root, used both as the
 * item view and as the row's click target.
 */
package app.chat.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.thread.SharedManager;

public final class CountryCodeViewHolder extends RecyclerView.ViewHolder {
    public final SharedManager binding;

    public CountryCodeViewHolder(SharedManager binding) {
        super((ConstraintLayout) binding.second);
        this.binding = binding;
    }
}
