// Stand-in for daasuu BubbleLayout: a plain FrameLayout that keeps where its arrow would be; it draws no bubble. c() and d(float) are the names the callers use.
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private boolean arrowOnTop;
    private float arrowPosition;

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the arrow on the top edge, pointing up at the anchor above the popup. */
    public void c() {
        arrowOnTop = true;
    }

    /** The arrow's distance in pixels from the left edge. */
    public void d(float position) {
        arrowPosition = position;
    }
}
