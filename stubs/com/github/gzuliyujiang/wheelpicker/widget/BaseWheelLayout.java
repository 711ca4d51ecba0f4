// Stand-in for AndroidPicker's BaseWheelLayout: a plain horizontal LinearLayout of wheels, passing the look set on it to each wheel.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheels side by side. The platform wheel shows three rows and draws the selected row like the
 * others, so the visible count, atmosphere and selected-text settings leave it as it is.
 */
public abstract class BaseWheelLayout extends LinearLayout {
    private final List<WheelView> wheels = new ArrayList<>();

    BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    final WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        wheels.add(wheel);
        return wheel;
    }

    final TextView addLabel() {
        TextView label = new TextView(getContext());
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setIndicatorEnabled(enabled);
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheel : wheels) wheel.setCurtainEnabled(enabled);
    }

    public void setCurtainColor(int color) {
        for (WheelView wheel : wheels) wheel.setCurtainColor(color);
    }

    public void setCurtainRadius(float radius) {
        for (WheelView wheel : wheels) wheel.setCurtainRadius(radius);
    }

    /** Any corner style rounds all four corners: the band is drawn by one rounded rectangle. */
    public void setCurtainCorner(int corner) {
    }

    public void setAtmosphericEnabled(boolean enabled) {
    }

    public void setVisibleItemCount(int count) {
    }

    public void setSelectedTextBold(boolean bold) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setSelectedTextSize(float size) {
    }

    public void setTextColor(int color) {
        for (WheelView wheel : wheels) wheel.setTextColor(color);
    }

    /** Size in pixels. */
    public void setTextSize(float size) {
        for (WheelView wheel : wheels) wheel.setTextSize(size);
    }
}
