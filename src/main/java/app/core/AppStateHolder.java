package app.core;

public abstract class AppStateHolder {
    /**
     * Mutable state shared across the process. TtsTask reads pageIndex from it when each task
     * runs.
     */
    public static final AppState state = new AppState();

    /** The same state under the names other callers use. */
    public static final AppState instance = state;
    public static final AppState INSTANCE = state;
}
