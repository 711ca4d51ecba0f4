package app.listener;

/**
 * Told the gains of the EQ bands after the user moved one.
 */
public interface EqGainCallback {
    void applyGain(float[] gain);
}
