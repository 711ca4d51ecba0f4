/*
 * When a location fix arrives, finds the saved device with the MAC given at construction. It
 * stores the address text, the coordinates as strings and the current time on that device, then
 * saves it through DeviceRepository.
 */
package app.manager;

import com.baidu.location.BDLocation;
import com.belnovel.audio.data.DeviceInfo;

public final class LocationUpdater extends LocationCallback {

    public final DeviceManager manager;
    public final String mac;

    public LocationUpdater(DeviceManager manager, String mac) {
        super();
        this.manager = manager;
        this.mac = mac;
    }

    @Override
    public final void onLocation(BDLocation location) {
        DeviceInfo found = DeviceManager.findByMac(mac);
        // If no device with this MAC is known, the fix is dropped and nothing is saved.
        if (found != null) {
            String locationStr = location.getAddrStr();
            found.setLocation(locationStr);
            double longitude = location.getLongitude();
            // Coordinates are kept as strings built by String.valueOf, for example 116.4 becomes
            // "116.4".
            found.setLongitude(String.valueOf(longitude));
            double latitude = location.getLatitude();
            found.setLatitude(String.valueOf(latitude));
            long now = System.currentTimeMillis();
            found.setLastRecordTime(now);
            DeviceRepository.instance.update(found);
        }
    }
}
