/*
 * Holds a context, an on/off flag and the system AudioManager, which is looked up once when the
 * object is built.
 */
package app.manager;

import android.content.Context;
import android.media.AudioManager;

import androidx.appcompat.app.a0_2;

import com.jieli.bluetooth.impl.c_2;

public final class AudioRouteController {

    public boolean enabled = false;

    public final Context context;
    public final AudioManager audioManager;
    public a0_2 dialog;
    public c_2 jieliHelper;

    public AudioRouteController(Context context) {
        this.context = context;
        // Looked up through the application context, not the context passed in; only the lookup
        // uses it.
        audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
    }

}
