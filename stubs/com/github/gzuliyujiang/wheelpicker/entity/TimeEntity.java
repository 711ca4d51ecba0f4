// Stand-in for AndroidPicker's TimeEntity: a time of day that TimeWheelLayout takes as a bound or default.
package com.github.gzuliyujiang.wheelpicker.entity;

public class TimeEntity {
    private final int hour;
    private final int minute;
    private final int second;

    /** Midnight, 0:00:00. */
    public TimeEntity() {
        this(0, 0, 0);
    }

    public TimeEntity(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
