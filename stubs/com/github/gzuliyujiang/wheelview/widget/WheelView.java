// Stand-in for AndroidPicker's WheelView: the platform NumberPicker (a plain wheel of three rows) showing the given items by their text.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items. The selected row can be marked by a curtain, a rounded band behind it.
 */
public class WheelView extends NumberPicker {
    private List<?> data = new ArrayList<>();
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean curtainEnabled;
    private float curtainRadius;
    private final int dividerHeight;

    public WheelView(Context context) {
        super(context);
        // Rows are picked by turning or tapping the wheel, not by typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // The selected row is the picker's text field: unscrolled, its text is centred in its width.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setHorizontallyScrolling(false);
                // Nothing is typed in it, so its digits-only filter must not drop the items' texts.
                ((EditText) getChildAt(i)).setFilters(new InputFilter[0]);
            }
        }
        dividerHeight = getSelectionDividerHeight();
        setData(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isEnabled();
    }

    /** A tap on the row above or below the selected one turns the wheel by one item. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isEnabled() && getHeight() > 0) {
            setValue(getValue() + (int) (event.getY() * 3 / getHeight()) - 1);
        }
        return isEnabled();
    }

    /** Shows the items, each by its text, and selects the first. */
    public void setData(List<?> items) {
        data = items != null ? new ArrayList<>(items) : new ArrayList<>();
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        // The same texts by position, for hosts that keep displayed values apart from the wheel.
        setFormatter(value -> value < texts.length ? texts[value] : "");
        setWrapSelectorWheel(false);
        setValue(0);
    }

    /** Selects the item at position, kept within the items. */
    public void setDefaultPosition(int position) {
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }

    public int getCurrentPosition() {
        return getValue();
    }

    /** The selected item, or null when there are none. */
    public Object getCurrentItem() {
        int position = getValue();
        return position < data.size() ? data.get(position) : null;
    }

    public void setIndicatorEnabled(boolean enabled) {
        setSelectionDividerHeight(enabled ? dividerHeight : 0);
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainPaint.setColor(color);
        invalidate();
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (curtainEnabled) {
            float row = getHeight() / 3f;
            canvas.drawRoundRect(0, row, getWidth(), 2 * row, curtainRadius, curtainRadius, curtainPaint);
        }
        super.onDraw(canvas);
    }
}
