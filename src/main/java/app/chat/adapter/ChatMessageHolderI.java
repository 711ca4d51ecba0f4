/*
 * Wraps an s3_2 binding for a RecyclerView row; the view from binding.a() becomes the holder's
 * item view.
 */
package app.chat.adapter;

import androidx.appcompat.widget.s3_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatMessageHolderI extends RecyclerView.ViewHolder {
    public final s3_2 binding;

    public ChatMessageHolderI(s3_2 binding) {
        super(binding.a());
        this.binding = binding;
    }
}
