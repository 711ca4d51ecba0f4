/*
 * Keeps a FeedbackBinding for a list row whose item view is that binding's root.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackBinding;

public final class ViewHolder extends RecyclerView.ViewHolder {

    public final FeedbackBinding binding;

    public ViewHolder(FeedbackBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
