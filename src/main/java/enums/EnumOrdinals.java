package enums;

/**
 * The switch positions of the day periods ({@code util.AnalyticsManager.getDayPeriod}) in the
 * greetings: 0 morning, 1 noon, 2 afternoon, 3 evening.
 */
public final class EnumOrdinals {
    private static final int[] DAY_PERIOD = {0, 1, 2, 3};

    private EnumOrdinals() {
    }

    /** The switch position of the day period; -1 for an unknown one. */
    public static int ordinal(int dayPeriod) {
        return dayPeriod >= 0 && dayPeriod < DAY_PERIOD.length ? DAY_PERIOD[dayPeriod] : -1;
    }
}
