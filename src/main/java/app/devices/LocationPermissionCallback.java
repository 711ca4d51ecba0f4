/*
 * Gates device discovery on location permission for the device list. checkLocationPermission opens
 * DeviceFindActivity when PermissionChecker reports the location permissions as granted. Otherwise
 * it shows the fragment's tip dialog with a TaskDispatcher that wraps this instance. As the
 * DialogListener, confirming opens the system location settings and cancelling does nothing.
 */
package app.devices;

import android.content.Intent;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.device.DeviceFindActivity;

import app.callback.TaskDispatcher;
import app.dialog.DialogListener;
import app.eq.EqListCallback;
import com.luck.picture.lib.permissions.PermissionChecker;
import app.navigation.NavigationUtils;
import constant.PermissionConstants;

public final class LocationPermissionCallback implements EqListCallback, DialogListener {
    public final DeviceListFragment owner;

    public LocationPermissionCallback(DeviceListFragment deviceListFragment) {
        this.owner = deviceListFragment;
    }

    @Override
    public final void checkLocationPermission() {
        DeviceListFragment fragment = this.owner;
        // Checks the whole PermissionConstants.LOCATION_PERMISSIONS set against the fragment's
        // activity.
        if (!PermissionChecker.checkSelfPermission(fragment.getActivity(), PermissionConstants.LOCATION_PERMISSIONS)) {
            String message = fragment.getString(R.string.location_permission_prompt);
            TaskDispatcher dispatcher = new TaskDispatcher(27, this);
            int state = DeviceListFragment.INITIAL_STATE;
            fragment.showTipDialog(message, dispatcher);
        } else {
            NavigationUtils.startActivity(fragment.getActivity(), DeviceFindActivity.class);
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // Opens the system location source settings screen rather than the app's own permission
        // page.
        this.owner.requireContext().startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
