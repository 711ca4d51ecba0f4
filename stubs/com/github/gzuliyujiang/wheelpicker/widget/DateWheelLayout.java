// Stand-in for AndroidPicker's DateWheelLayout: year, month and day wheels, a hundred years either side of today, today selected.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends BaseWheelLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final int firstYear;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        Calendar today = Calendar.getInstance();
        firstYear = today.get(Calendar.YEAR) - 100;
        yearWheel.setData(numbers(firstYear, firstYear + 200));
        monthWheel.setData(numbers(1, 12));
        yearWheel.setDefaultPosition(today.get(Calendar.YEAR) - firstYear);
        monthWheel.setDefaultPosition(today.get(Calendar.MONTH));
        showDays(today.get(Calendar.DAY_OF_MONTH));
        yearWheel.setOnValueChangedListener((picker, oldValue, newValue) -> showDays(getSelectedDay()));
        monthWheel.setOnValueChangedListener((picker, oldValue, newValue) -> showDays(getSelectedDay()));
    }

    /** Fills the day wheel for the selected month and keeps the day, or the month's last. */
    private void showDays(int day) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(getSelectedYear(), getSelectedMonth() - 1, 1);
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(numbers(1, last));
        dayWheel.setDefaultPosition(Math.min(day, last) - 1);
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> items = new ArrayList<>();
        for (int i = from; i <= to; i++) items.add(i);
        return items;
    }

    public int getSelectedYear() {
        return (Integer) yearWheel.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheel.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheel.getCurrentItem();
    }
}
