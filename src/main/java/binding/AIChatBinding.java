/*
 * Holds the chat screen's views in final fields set once by the constructor, and hands the layout
 * back as the binding's root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeEditText;

/**
 * View binding of the AI chat screen (activity_ai_chat).
 */
public class AIChatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeEditText inputText;
    public final ImageView backView;
    public final ImageView clearView;
    public final ImageView listenView;
    public final ImageView sendView;
    public final LottieAnimationView listenAnimView;
    public final LinearLayout listenLayout;
    /**
     * The message list; this binding only holds it and sets no adapter or layout manager.
     */
    public final RecyclerView chatList;
    public final TextView timeText;

    /**
     * Stores each view exactly as passed, with no lookup or null check, so callers must find the
     * views themselves and keep this parameter order.
     */
    public AIChatBinding(ConstraintLayout root, ShapeEditText inputText, ImageView backView, ImageView clearView,
                         ImageView listenView, ImageView sendView, LottieAnimationView listenAnimView,
                         LinearLayout listenLayout, RecyclerView chatList, TextView timeText) {
        this.root = root;
        this.inputText = inputText;
        this.backView = backView;
        this.clearView = clearView;
        this.listenView = listenView;
        this.sendView = sendView;
        this.listenAnimView = listenAnimView;
        this.listenLayout = listenLayout;
        this.chatList = chatList;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        // Returns the first constructor argument, the ConstraintLayout, as the View root that
        // ViewBinding requires.
        return root;
    }
}
