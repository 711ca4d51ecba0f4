package util;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Small checks the earphone screens share: empty text, a usable file path, and the part of the
 * day for the greetings.
 */
public final class AnalyticsManager {
    /** Parts of the day {@link #getDayPeriod} returns. */
    public static final int MORNING = 0;
    public static final int NOON = 1;
    public static final int AFTERNOON = 2;
    public static final int EVENING = 3;

    private AnalyticsManager() {
    }

    /** Whether the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Whether the path names no existing file (null and empty paths included). */
    public static boolean isInvalid(String path) {
        return path == null || path.trim().isEmpty() || !new File(path).isFile();
    }

    /**
     * The part of the day the time falls in, in that time zone: {@link #MORNING} before 12,
     * {@link #NOON} from 12 to 14, {@link #AFTERNOON} to 18, {@link #EVENING} after.
     */
    public static int getDayPeriod(long timeMillis, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(timeMillis);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return MORNING;
        }
        if (hour < 14) {
            return NOON;
        }
        return hour < 18 ? AFTERNOON : EVENING;
    }
}
