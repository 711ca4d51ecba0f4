package com.belnovel.audio.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovel.audio.R;

import app.listener.EqListCallback;

/**
 * The title bar of the earphone part's pages: a back arrow that closes the page, the title (the
 * layout's android:text, or setTitle) and, once a page sets a right callback, an icon on the right
 * that calls it.
 */
public class TitleBarLayout extends FrameLayout {

    private final ImageView backView;
    private final TextView titleView;
    private final ImageView rightView;
    private EqListCallback rightCallback;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = size / 4;

        backView = new ImageView(context);
        backView.setImageResource(R.drawable.ic_btn_back);
        backView.setPadding(padding, padding, padding, padding);
        backView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightView = new ImageView(context);
        rightView.setId(R.id.iv_more);
        rightView.setImageResource(R.drawable.ic_btn_more);
        rightView.setPadding(padding, padding, padding, padding);
        rightView.setVisibility(View.GONE);
        rightView.setOnClickListener(v -> {
            if (rightCallback != null) {
                rightCallback.onSwitchToCustom();
            }
        });
        addView(rightView, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = array.getText(0);
            array.recycle();
            if (title != null) {
                titleView.setText(title);
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows the right icon; a click calls the callback. */
    public void setRightCallback(EqListCallback callback) {
        this.rightCallback = callback;
        rightView.setVisibility(callback != null ? View.VISIBLE : View.GONE);
    }

    public void setRightIconVis(boolean visible) {
        rightView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
