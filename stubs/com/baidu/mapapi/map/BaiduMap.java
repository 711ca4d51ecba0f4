// Stand-in for the Baidu map SDK's BaiduMap: draws nothing; keeps what it is given (markers, centre and zoom, my-location data) and hands a tap on a marker to the click listeners.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        /** Returns true when the click is consumed. */
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;

    BaiduMap() {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    /** Takes every marker off the map. */
    public void clear() {
        markers.clear();
    }

    /** Puts the markers among the options on the map, on top of those already there. */
    public void addOverlays(List<OverlayOptions> options) {
        if (options == null) return;
        for (OverlayOptions option : options) {
            if (option instanceof MarkerOptions) {
                markers.add(new Marker((MarkerOptions) option));
            }
        }
    }

    /** Moves the map at once: there is nothing drawn to animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null && update.status.target != null) {
            mapStatus = update.status;
        }
    }

    /**
     * A tap at (x, y) on a map view of the given size: the topmost clickable marker whose image,
     * standing centred on its point, covers it goes to the click listeners. Positions follow the
     * web Mercator projection, 256 dp tiles at the current zoom.
     */
    boolean onTap(float x, float y, int width, int height, float density) {
        double world = 256 * density * Math.pow(2, mapStatus.zoom);
        double[] centre = project(mapStatus.target, world);
        for (int i = markers.size() - 1; i >= 0; i--) {
            MarkerOptions marker = markers.get(i).options;
            if (!marker.clickable || marker.position == null) continue;
            double[] point = project(marker.position, world);
            double sx = width / 2.0 + point[0] - centre[0];
            double sy = height / 2.0 + point[1] - centre[1];
            Bitmap image = marker.icon != null ? marker.icon.bitmap : null;
            double w = image != null ? image.getWidth() : 24 * density;
            double h = image != null ? image.getHeight() : 24 * density;
            if (x >= sx - w / 2 && x <= sx + w / 2 && y >= sy - h && y <= sy) {
                for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
                    if (listener.onMarkerClick(markers.get(i))) break;
                }
                return true;
            }
        }
        return false;
    }

    /** What the map shows, in words: its centre and zoom, my location with its heading, the markers. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("centre ").append(mapStatus.target).append(" zoom ").append(mapStatus.zoom);
        if (myLocationEnabled && myLocationData != null) {
            sb.append("; me ").append(new LatLng(myLocationData.latitude, myLocationData.longitude))
                    .append(" heading ").append(myLocationData.direction);
        }
        for (Marker marker : markers) {
            sb.append("; marker ").append(marker.getPosition());
        }
        return sb.toString();
    }

    private static double[] project(LatLng point, double world) {
        double x = (point.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, point.latitude))));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new double[] {x, y};
    }
}
