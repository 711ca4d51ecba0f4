/*
 * Starts the given activity class with an explicit intent from the caller's context.
 */
package util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's screens.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void startActivity(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }
}
