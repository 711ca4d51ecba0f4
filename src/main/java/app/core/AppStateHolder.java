package app.core;

public abstract class AppStateHolder {
    /**
     * Mutable state shared across the process. TtsTask reads pageIndex from it when each task
     * runs.
     */
    public static final AppState state = new AppState();
}
