/*
 * Works on DeviceManager's handler. For each stored DeviceInfoEntity it builds a DeviceInfo, fills
 * in product name, artwork and live connection state, and adds it to the manager.
 */
package app.manager;

import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.database.AppDatabase;
import com.belnovel.audio.database.entity.DeviceInfoEntity;

import java.util.List;

import k7.NavigationUtils;
import drm.ToastUtils;
import product.FeedbackSource;
import com.belnovel.audio.database.manager.DataBaseManager;

// mode 0 opens the database and then posts mode 1, which loads the saved devices
public final class DeviceLoadTask implements Runnable {

    public final int mode;
    public final DeviceManager manager;

    public DeviceLoadTask(DeviceManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            manager.database = DataBaseManager.getInstance().getDatabase();
            // Mode 1 dereferences manager.database, so it must only run after a mode 0 run has
            // assigned it; posting from here keeps that order.
            DeviceManager.handler.post(new DeviceLoadTask(manager, 1));
        } else {
            List<com.belnovel.audio.database.entity.DeviceInfoEntity> all = 
                    manager.database.deviceInfoDao().getDeviceInfoList();
            for (com.belnovel.audio.database.entity.DeviceInfoEntity entity : all) {
                DeviceInfo device = new DeviceInfo(entity);
                int pid = device.getProductId();
                FeedbackSource source = FeedbackSource.fromProductId(pid);
                // An entry whose product id maps to no FeedbackSource is skipped and never reaches
                // addDevice.
                if (source == null) continue;
                device.setProductName(source.getName());
                // Image and icon are both picked by the stored color id, so one product can show
                // different artwork for each color.
                device.setImageResId(source.getImageResId(device.getColorId()));
                device.setIconResId(source.getIconResId(device.getColorId()));
                device.setDeviceName(device.getDeviceName());
                // The connected flag is read live from NavigationUtils by MAC, not taken from the
                // stored entity.
                device.setConnected(NavigationUtils.isConnected(device.getMac()));
                manager.addDevice(device);
            }
        }
    }
}
