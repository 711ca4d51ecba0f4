// Stand-in for AndroidPicker's LinkageWheelLayout: three linked wheels (the second follows the first, the third both) and a loading view.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends BaseWheelLayout {
    /** Shown while the data loads; hidden at first. */
    public final ProgressBar h;
    private final WheelView firstWheel;
    private final WheelView secondWheel;
    private final WheelView thirdWheel;
    private LinkageProvider provider;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        firstWheel = addWheel();
        secondWheel = addWheel();
        thirdWheel = addWheel();
        h = new ProgressBar(context);
        h.setVisibility(View.GONE);
        addView(h, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        firstWheel.setOnValueChangedListener((picker, oldValue, newValue) -> showSecond());
        secondWheel.setOnValueChangedListener((picker, oldValue, newValue) -> showThird());
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheel.setData(provider != null ? provider.provideFirstData() : null);
        showSecond();
    }

    private void showSecond() {
        if (provider == null) return;
        secondWheel.setData(provider.linkageSecondData(firstWheel.getCurrentPosition()));
        showThird();
    }

    private void showThird() {
        if (provider == null) return;
        thirdWheel.setData(provider.linkageThirdData(firstWheel.getCurrentPosition(), secondWheel.getCurrentPosition()));
    }

    public WheelView getFirstWheelView() {
        return firstWheel;
    }

    public WheelView getSecondWheelView() {
        return secondWheel;
    }

    public WheelView getThirdWheelView() {
        return thirdWheel;
    }
}
