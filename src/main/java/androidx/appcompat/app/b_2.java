package androidx.appcompat.app;

import android.view.View;

import com.selviro.ai.ui.RecordSummaryActivity;

/**
 * A click listener of the AI screens, which the build placed under this name. {@code kind} 9
 * shows the transcript tab of the record summary.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((RecordSummaryActivity) target).switchTab(1);
    }
}
