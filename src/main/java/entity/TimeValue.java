package entity;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

/**
 * A time of day for the wheel time picker (hours, minutes, seconds), under the name the sleep
 * timer uses; of builds one.
 */
public class TimeValue extends TimeEntity {

    public TimeValue() {
    }

    public TimeValue(int hour, int minute, int second) {
        super(hour, minute, second);
    }

    public static TimeValue of(int hour, int minute, int second) {
        return new TimeValue(hour, minute, second);
    }
}
