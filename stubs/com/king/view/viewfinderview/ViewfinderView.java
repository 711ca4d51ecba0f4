// Stand-in for jenly1314's ViewfinderView (the scanner's frame over the camera preview), which
// zxing-lite's scan screen names and no registry serves: a plain view that draws nothing.
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
