package qa;

import com.belnovel.audio.R;

/**
 * The attribute sets the custom views read, by the names those views use.
 */
public final class Styleables {
    public static final int[] password = R.styleable.PasswordCustomLayout;
    public static final int[] lineChart = R.styleable.LineChartView;

    private Styleables() {
    }
}
