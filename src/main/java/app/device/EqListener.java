package app.device;

/**
 * Receives an EQ model's results: the current EQ state, or the list of saved custom EQs.
 */
public interface EqListener {
    void onResult(Object rawData);
}
