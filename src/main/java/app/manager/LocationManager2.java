/*
 * Runs Baidu location updates and a device orientation sensor for any number of LocationCallback
 * listeners. startLocation adds the callback and builds the LocationClient on the first call only.
 * It starts the client and registers the sensor only when the client is not already running.
 * stopLocation stops both but keeps every registered callback. Fixes arrive in onReceiveLocation
 * on this object and are passed to every listener in the set, while the other SDK callbacks are
 * only logged.
 */
package app.manager;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.e_2;

import core.AppContext;
import sensor.OrientationSensor;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LocationManager2 extends BDAbstractLocationListener {
    /**
     * Runnable built with this manager; stopLocation removes any pending post of it from handler.
     */
    public final com.galvozo.fota.c_2 stopTask;
    public final Handler handler;
    /**
     * Given to each OrientationSensor as its listener, and built with this manager.
     */
    public final com.jieli.bluetooth.impl.c_2 orientationListener;
    /**
     * Copy-on-write, so startLocation can add callbacks while onReceiveLocation is iterating
     * without a ConcurrentModificationException.
     */
    public final CopyOnWriteArraySet listeners;
    /** The same listener set under the name the stop step uses. */
    public final CopyOnWriteArraySet callbacks;
    public LocationClient client;
    public OrientationSensor orientationSensor;

    {
        listeners = new CopyOnWriteArraySet();
        callbacks = listeners;
        handler = new Handler(Looper.getMainLooper());
        stopTask = new com.galvozo.fota.c_2(20, this);
        orientationListener = new com.jieli.bluetooth.impl.c_2(1, this);
    }

    public final void startLocation(LocationCallback callback) {
        // A null callback registers nothing and starts nothing.
        if (callback == null) return;

        CopyOnWriteArraySet set = this.listeners;
        if (!set.contains(callback)) {
            set.add(callback);
        }

        e_2.W("LocationManager", "startLocation");

        // Built and configured only on the first call, then reused. If the constructor throws,
        // client stays null and the start step below is skipped.
        if (this.client == null) {
            try {
                LocationClient clientObj = new LocationClient(AppContext.context);
                this.client = clientObj;
                LocationClientOption option = new LocationClientOption();

                option.setIsNeedAddress(true);
                option.setNeedNewVersionRgc(true);
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setOpenGnss(true);
                // Fixes come back in Baidu's bd09ll latitude/longitude system, with address and
                // device direction included.
                option.setCoorType("bd09ll");
                // Requests a fix every 2000 ms, so onReceiveLocation keeps firing until
                // stopLocation.
                option.setScanSpan(2000);
                option.setNeedDeviceDirect(true);

                clientObj.setLocOption(option);
                clientObj.registerLocationListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                e_2.y("LocationManager", "startLocation exception！");
            }
        }

        LocationClient client = this.client;
        if (client != null) {
            // Created once and kept across stop and start.
            if (this.orientationSensor == null) {
                OrientationSensor sensor = new OrientationSensor(AppContext.context);
                sensor.listener = this.orientationListener;
                this.orientationSensor = sensor;
            }

            // Because of this check, a second startLocation while running only adds its callback.
            if (!client.isStarted()) {
                e_2.W("LocationManager", "start location");
                this.client.start();

                OrientationSensor sensor = this.orientationSensor;
                // Looks up the sensor service on every start, because stopLocation unregisters the
                // listener.
                SensorManager sm = (SensorManager) sensor.context.getSystemService("sensor");
                sensor.sensorManager = sm;
                if (sm != null) {
                    // Type 3 is the orientation sensor, read at delay 2 (SENSOR_DELAY_UI). Without
                    // one there are no heading updates, but location still runs.
                    sensor.sensor = sm.getDefaultSensor(3);
                }

                Sensor defaultSensor = sensor.sensor;
                if (defaultSensor != null) {
                    sensor.sensorManager.registerListener(sensor, defaultSensor, 2);
                }
            }
        }
    }

    public final void stopLocation() {
        e_2.W("LocationManager", "stopLocation");
        if (this.client != null) {
            // Drops any pending post of stopTask before stopping the client.
            this.handler.removeCallbacks(this.stopTask);
            this.client.stop();
        }

        // Callbacks stay registered, so a later startLocation resumes delivery to them as well.
        OrientationSensor sensor = this.orientationSensor;
        if (sensor != null) {
            sensor.sensorManager.unregisterListener(sensor);
        }
    }

    @Override
    public final void onConnectHotSpotMessage(String s, int i) {
        super.onConnectHotSpotMessage(s, i);
        e_2.W("LocationManager", "onConnectHotSpotMessage s = " + s + " i =" + i);
    }

    @Override
    public final void onLocDiagnosticMessage(int i, int i1, String s) {
        e_2.y("LocationManager", "onLocDiagnostic Message  locType=" + i + "code=" + i1 + s);
    }

    @Override
    public final void onReceiveLocString(String s) {
        super.onReceiveLocString(s);
        e_2.W("LocationManager", "onReceiveLocString = " + s);
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        e_2.W("LocationManager", "onReceiveLocation = " + location);
        // A null fix is logged but reaches no listener.
        if (location == null) return;

        // Only GPS, network and offline fixes are passed on
        if (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((LocationCallback) it.next()).onLocation(location);
            }
        }
    }

    @Override
    public final void onReceiveVdrLocation(BDLocation location) {
        super.onReceiveVdrLocation(location);
        e_2.W("LocationManager", "onReceiveVdrLocation = " + location);
    }
}
