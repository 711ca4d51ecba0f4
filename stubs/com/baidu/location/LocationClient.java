// Stand-in for the Baidu location SDK's LocationClient: reports this phone's position from the platform's LocationManager (as the platform gives it, WGS84: no datum conversion).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Locates the phone while started: the last known position at once, then each update the platform
 * gives, every scan span. Fixes go to the registered listeners on the main thread.
 */
public class LocationClient {
    private static volatile boolean privacyAgreed;
    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "LocationClient-address");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LocationListener platformListener = this::report;
    private final Runnable retry = this::locate;
    private LocationClientOption option = new LocationClientOption();
    private LocationManager manager;
    private boolean started;

    /** Refuses, as the SDK does, until the user's privacy consent was passed on. */
    public LocationClient(Context context) throws Exception {
        if (!privacyAgreed) {
            throw new IllegalStateException("LocationClient: setAgreePrivacy(true) first");
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static void setAgreePrivacy(boolean agreed) {
        privacyAgreed = agreed;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        locate();
    }

    private void locate() {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (manager != null) {
            if (option.openGnss && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (providers.isEmpty()) {
            fail("no location provider is enabled");
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                report(last);
            }
            // A scan span under a second asks for one fix per start.
            if (last == null || option.scanSpan >= 1000) {
                for (String provider : providers) {
                    manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0f,
                            platformListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            fail("no location permission");
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(retry);
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
    }

    private void report(Location location) {
        if (!started) return;
        if (option.scanSpan < 1000) {
            manager.removeUpdates(platformListener);
        }
        // Only the GPS and network types come out here; the real SDK also reports others, such as
        // offline fixes.
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // These are passed on unconverted whatever setCoorType asked for, where the real SDK
        // returns the requested system, gcj02 by default.
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        if (!option.needAddress || !Geocoder.isPresent()) {
            deliver(new BDLocation(type, latitude, longitude, null));
            return;
        }
        // The address comes from the platform Geocoder on a background thread and is null where
        // none is present; the real SDK looks it up through Baidu's own service.
        GEOCODER.execute(() -> {
            String address = null;
            try {
                List<Address> found = new Geocoder(context).getFromLocation(latitude, longitude, 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                    address = found.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                // No address: the fix still goes out.
            }
            BDLocation fix = new BDLocation(type, latitude, longitude, address);
            handler.post(() -> {
                if (started) deliver(fix);
            });
        });
    }

    private void fail(String reason) {
        BDLocation none = new BDLocation(BDLocation.TypeCriteriaException, 0, 0, null);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, 0, reason);
            listener.onReceiveLocation(none);
        }
        // Tries again every scan span while started, as a permission or provider may come.
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(retry, option.scanSpan);
        }
    }

    private void deliver(BDLocation fix) {
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
    }
}
