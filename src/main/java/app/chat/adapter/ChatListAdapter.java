/*
 * Shows AI chat messages in a RecyclerView, using a text-only row for most roles and a row with
 * play and playing views for role 1. Each replacement of the current list rebuilds sidPositions, a
 * sid-to-index map of the new list. Binding wires the play image and the playing animation to
 * ChatPlayClickListener, which reaches the screen through chatHost; while chatHost is null those
 * clicks do nothing.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belnovel.audio.R;
import com.selviro.ai.data.AIChatListItem;

import java.util.HashMap;
import java.util.List;

import app.adapter.DiffCallback;
import app.feedback.MediaCallback;
import databinding.ChatItemBinding;
import logging.Logger;
import util.ImageHelper;

public final class ChatListAdapter extends ListAdapter {
    /**
     * ChatPlayClickListener reads this at click time, so it may be set after rows are bound.
     */
    public MediaCallback chatHost;
    // Maps each item's sid to its position in the current list
    public final HashMap sidPositions = new HashMap();

    public ChatListAdapter() {
        super(new DiffCallback(10));
    }

    @Override
    public final void onCurrentListChanged(List list, List list2) {
        int i;
        int i2 = 0;
        if (list == null) {
            i = 0;
        } else {
            i = list.size();
        }
        if (list2 == null) {
            i2 = 0;
        } else {
            i2 = list2.size();
        }
        // Null lists are logged as size 0.
        Logger.log("g", "onCurrentListChanged ----->previousSize:" + i + "currentSize:" + i2);
        // The index is rebuilt whenever the current list is replaced
        if (list != list2) {
            HashMap hashMap = this.sidPositions;
            hashMap.clear();
            if (list2 != null && !list2.isEmpty()) {
                // Later entries overwrite earlier ones, so the list [a, b, a] gives {a: 2, b: 1};
                // a null or empty list leaves the map empty.
                for (int i3 = 0; i3 < list2.size(); i3++) {
                    hashMap.put(((AIChatListItem) list2.get(i3)).getSid(), Integer.valueOf(i3));
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Role 1 uses the layout with playback controls
        if (((AIChatListItem) getItem(i)).getRole() != 1) {
            // Any other role, such as 0 or 2, gets type 1, the ChatTextViewHolder row.
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The type is recomputed from the item's role so it matches the holder made for this
        // position: type 2 is a ChatAudioViewHolder, anything else a ChatTextViewHolder.
        int itemViewType = getItemViewType(i);
        AIChatListItem item = (AIChatListItem) getItem(i);
        if (itemViewType == 2) {
            s3_2 binding = ((ChatAudioViewHolder) holder).binding;
            ((TextView)binding.d).setText(item.getMsg());
            View playView = (LottieAnimationView) binding.f;
            (playView).setVisibility(item.isPlaying() ? 0 : 4);
            ImageView playImage = (ImageView) binding.e;
            (playImage).setVisibility(!item.isPlaying() ? 0 : 4);
            (playImage).setOnClickListener(new ChatPlayClickListener(this, item, 0));
            (playView).setOnClickListener(new ChatPlayClickListener(this, item, 1));
        } else {
            ((TextView)((ChatTextViewHolder)holder).binding.tvSrc).setText(item.getMsg());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 2 requires every child view; the first one missing, checked as fl_play, iv_play,
        // iv_playing, iv_role, linearLayout, tv_src, throws a NullPointerException naming its
        // resource.
        if (i == 2) {
            View view = ImageHelper.inflate(viewGroup, R.layout.item_ai_chat_b, viewGroup, false);
            FrameLayout frameLayout = (FrameLayout)com.bumptech.glide.f_2.q(view, R.id.fl_play);
            if (frameLayout != null) {
                ImageView play = (ImageView)com.bumptech.glide.f_2.q(view, R.id.iv_play);
                if (play != null) {
                    LottieAnimationView playing = (LottieAnimationView)com.bumptech.glide.f_2.q(view, R.id.iv_playing);
                    if (playing != null) {
                        ImageView role = (ImageView)com.bumptech.glide.f_2.q(view, R.id.iv_role);
                        if (role != null) {
                            LinearLayout linearLayout = (LinearLayout)com.bumptech.glide.f_2.q(view, R.id.linearLayout);
                            if (linearLayout != null) {
                                TextView src = (TextView)com.bumptech.glide.f_2.q(view, R.id.tv_src);
                                if (src != null) {
                                    s3_2 binding = new s3_2((ConstraintLayout) view, frameLayout, play, playing, role, linearLayout, src);
                                    return new ChatAudioViewHolder(binding);
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_src)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.linearLayout)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_role)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_playing)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_play)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_play)));
        } else {
            // Every other type, including 1, uses the text row binding.
            ChatItemBinding binding = ChatItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new ChatTextViewHolder(binding);
        }
    }
}
