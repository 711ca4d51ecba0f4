// Stand-in for AndroidPicker's TimeWheelLayout: hour, minute and second wheels, each with its label, within a range. m(start, end, default) is the name the callers use for setting the range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TimeWheelLayout extends BaseWheelLayout {
    /** The hour, minute and second labels, each after its wheel. */
    public final TextView e;
    public final TextView f;
    public final TextView g;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;
    private TimeEntity start = new TimeEntity(0, 0, 0);
    private TimeEntity end = new TimeEntity(23, 59, 59);

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hourWheel = addWheel();
        e = addLabel();
        minuteWheel = addWheel();
        f = addLabel();
        secondWheel = addWheel();
        g = addLabel();
        showHours(0, 0, 0);
        hourWheel.setOnValueChangedListener((picker, oldValue, newValue) ->
                showMinutes(getSelectedHour(), getSelectedMinute(), getSelectedSecond()));
        minuteWheel.setOnValueChangedListener((picker, oldValue, newValue) ->
                showSeconds(getSelectedHour(), getSelectedMinute(), getSelectedSecond()));
    }

    /** Limits the wheels to start..end (a whole day where null) and selects the default, else start. */
    public void m(TimeEntity startValue, TimeEntity endValue, TimeEntity defaultValue) {
        start = startValue != null ? startValue : new TimeEntity(0, 0, 0);
        end = endValue != null ? endValue : new TimeEntity(23, 59, 59);
        TimeEntity shown = defaultValue != null ? defaultValue : start;
        showHours(shown.getHour(), shown.getMinute(), shown.getSecond());
    }

    /** Selects the time, or the nearest one within the range. */
    public void setDefaultValue(TimeEntity value) {
        if (value != null) {
            showHours(value.getHour(), value.getMinute(), value.getSecond());
        }
    }

    private void showHours(int hour, int minute, int second) {
        showMinutes(fill(hourWheel, start.getHour(), end.getHour(), hour), minute, second);
    }

    private void showMinutes(int hour, int minute, int second) {
        int from = hour == start.getHour() ? start.getMinute() : 0;
        int to = hour == end.getHour() ? end.getMinute() : 59;
        showSeconds(hour, fill(minuteWheel, from, to, minute), second);
    }

    private void showSeconds(int hour, int minute, int second) {
        boolean first = hour == start.getHour() && minute == start.getMinute();
        boolean last = hour == end.getHour() && minute == end.getMinute();
        fill(secondWheel, first ? start.getSecond() : 0, last ? end.getSecond() : 59, second);
    }

    /** Puts from..to on the wheel, selects value kept within them, and returns what is selected. */
    private static int fill(WheelView wheel, int from, int to, int value) {
        to = Math.max(from, to);
        List<Integer> items = new ArrayList<>();
        for (int i = from; i <= to; i++) items.add(i);
        wheel.setData(items);
        int selected = Math.max(from, Math.min(value, to));
        wheel.setDefaultPosition(selected - from);
        return selected;
    }

    public TextView getHourLabelView() {
        return e;
    }

    public TextView getMinuteLabelView() {
        return f;
    }

    public int getSelectedHour() {
        return (Integer) hourWheel.getCurrentItem();
    }

    public int getSelectedMinute() {
        return (Integer) minuteWheel.getCurrentItem();
    }

    public int getSelectedSecond() {
        return (Integer) secondWheel.getCurrentItem();
    }
}
