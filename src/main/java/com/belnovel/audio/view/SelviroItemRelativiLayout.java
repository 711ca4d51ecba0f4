package com.belnovel.audio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings row: its label ({@code android:text}) on the left and a value on the right, set with
 * {@link #setRightText}. The whole row is clickable.
 */
public class SelviroItemRelativiLayout extends RelativeLayout {
    public final TextView labelView;
    public final TextView rightView;

    public SelviroItemRelativiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = typedArray.getText(0);
        typedArray.recycle();
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics()));
        setPadding(padding, 0, padding, 0);
        setClickable(true);

        labelView = new TextView(context);
        labelView.setText(label);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.addRule(ALIGN_PARENT_START);
        labelParams.addRule(CENTER_VERTICAL);
        addView(labelView, labelParams);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.END);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);
    }

    public void setRightText(int resId) {
        rightView.setText(resId);
    }

    public void setRightText(String text) {
        rightView.setText(text);
    }

    /** The text shown on the right. */
    public CharSequence getRightText() {
        return rightView.getText();
    }
}
