/*
 * Base for location receivers; heading updates default to doing nothing.
 */
package app.manager;

import com.baidu.location.BDLocation;

public abstract class LocationCallback {
    public abstract void onLocation(BDLocation location);

    public void onHeadingChanged(float heading) {
    }
}
