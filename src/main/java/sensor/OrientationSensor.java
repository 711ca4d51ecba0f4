package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The phone's heading from its orientation sensor, in degrees from north (0-360), handed to
 * {@link #listener} on each change. Its owner registers it with {@link #sensorManager} for
 * {@link #sensor}.
 */
public final class OrientationSensor implements SensorEventListener {

    /** Told each new heading. */
    public interface OnOrientationListener {
        void onOrientationChanged(float heading);
    }

    public final Context context;
    public SensorManager sensorManager;
    public Sensor sensor;
    public OnOrientationListener listener;

    public OrientationSensor(Context context) {
        this.context = context;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null && event.values.length > 0) {
            listener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
