package hb;

/**
 * A listener of the gains edited on a {@code LineChartView}.
 */
public interface GainCallback {
}
