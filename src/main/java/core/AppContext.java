package core;

import android.app.Application;
import android.content.Context;

/**
 * The application and its context, for code that runs without a screen. The application class
 * sets both when the app starts, before any screen attaches.
 */
public final class AppContext {
    public static Application application;
    public static Context context;

    private AppContext() {
    }
}
