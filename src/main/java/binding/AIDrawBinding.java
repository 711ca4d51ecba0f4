/*
 * Adds no views of its own to the chat binding, so anything typed as AIChatBinding accepts a
 * drawing-screen binding too.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeEditText;

/**
 * View binding of the AI drawing screen (activity_ai_draw), laid out as the chat screen.
 */
public class AIDrawBinding extends AIChatBinding {
    public AIDrawBinding(ConstraintLayout root, ShapeEditText inputText, ImageView backView, ImageView clearView,
                         ImageView listenView, ImageView sendView, LottieAnimationView listenAnimView,
                         LinearLayout listenLayout, RecyclerView chatList, TextView timeText) {
        // Passes all ten views through in the same order; a view added to AIChatBinding's
        // constructor must be added here as well.
        super(root, inputText, backView, clearView, listenView, sendView, listenAnimView, listenLayout, chatList, timeText);
    }
}
