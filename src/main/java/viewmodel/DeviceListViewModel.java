package viewmodel;

import androidx.lifecycle.ViewModel;

import app.dialog.CaptchaHelper;

/**
 * Holds the loading dialog a device screen shows while a command to the earbuds (clear pairing,
 * factory reset, deleting a custom EQ) is under way.
 */
public final class DeviceListViewModel extends ViewModel {
    public final CaptchaHelper loadingDialog = new CaptchaHelper();
}
