/*
 * After a key-mapping request completes, asks KeySettingModelBt to read the key settings again; a
 * timeout triggers no reread.
 */
package app.device;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;

public final class KeyRequestCallback implements DeviceCommManager.RequestCallback {

    public final KeySettingModelBt model;

    public KeyRequestCallback(KeySettingModelBt model) {
        super();
        this.model = model;
    }

    @Override
    public final void onComplete(Request request, Object obj) {
        model.requestKeySettings();
    }

    @Override
    public final void onTimeout(Request request) {
    }
}
