/*
 * Before each OTA retry, raises the SppDevice's sendDelayMs by one, so successive retries send
 * with a steadily longer delay.
 */
package app.device;

import com.galvozo.fota.OtaManager;

import device.spp.SppDevice;

public final class OtaRetryCallback implements OtaManager.RetryCallback {

    public final SppDevice retryState;

    public OtaRetryCallback(SppDevice retryState) {
        super();
        this.retryState = retryState;
    }

    @Override
    public final void beforeRetryCallback() {
        retryState.sendDelayMs = (retryState.sendDelayMs + 1);
    }
}
