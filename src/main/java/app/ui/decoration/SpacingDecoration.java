/*
 * Gives every item the same inset on all four sides, converted to pixels once from the screen
 * density.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of 4 dp around each cell of a grid.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpacingDecoration(Context context) {
        // 4 dp rounded to whole pixels, e.g. density 2.75 gives 11 px. Neighbouring cells each add
        // it, so two cells end up twice this apart.
        space = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
