package com.google.android.material.datepicker;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.o_2;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.account.EditPasswordActivity;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.ui.device.DeviceAddActivity;
import com.belnovel.audio.ui.device.DeviceFindGoogleActivity;
import com.belnovel.audio.ui.device.FirmwareUpgradeActivity;
import com.bumptech.glide.c_2;
import com.selviro.ai.ui.RecordActivity;

import app.callback.EventRouter;
import app.devices.FirstPairFragment;
import app.manager.LocationHolder;
import app.user.UserActionCallback;

/**
 * The click listener the app's screens and dialogs share, which the build placed under this name.
 * {@code kind} picks what a click does on {@code target}:
 * 6 changes the password, 7 hands the click to the screen's onViewClick, 8 centres the map on the
 * phone, 9 starts the firmware upgrade, 12, 13, 20 and 21 close the dialog, 14 opens the device
 * search, 17 goes back as the back key does, 16, 18 and 19 close the screen.
 */
public final class s_2 implements View.OnClickListener {
    /** Password rule of the account screens: 6 to 16 characters without spaces. */
    private static final String PASSWORD_PATTERN = "^[^\\s]{6,16}$";

    public final int kind;
    public final Object target;

    public s_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                changePassword((EditPasswordActivity) target);
                return;
            case 7:
                ((BaseActivity) target).onViewClick(view);
                return;
            case 8: {
                DeviceFindGoogleActivity activity = (DeviceFindGoogleActivity) target;
                if (activity.locationViewModel == null) {
                    return; // opened without a device
                }
                Pair<Double, Double> my = activity.locationViewModel.getMyLocation().getValue();
                if (my != null) {
                    activity.moveCamera(my.first, my.second);
                }
                LocationHolder.instance.startLocation(activity.locationViewModel.findCallback);
                return;
            }
            case 9: {
                FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) target;
                activity.viewModel.manager.setListener(new EventRouter(9, activity));
                return;
            }
            case 12:
            case 13:
            case 20:
            case 21:
                ((o_2) target).dismiss();
                return;
            case 14: {
                FirstPairFragment fragment = (FirstPairFragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), DeviceAddActivity.class));
                return;
            }
            case 17:
                ((RecordActivity) target).getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ((android.app.Activity) target).finish();
        }
    }

    /**
     * Checks that the old password is given and the new one keeps the account rule, then asks the server to change it; the
     * answer comes back to a {@link c_2} of kind 6.
     */
    private static void changePassword(EditPasswordActivity activity) {
        String oldPassword = activity.binding.pclOldPswd.getText();
        String newPassword = activity.binding.pclNewPswd.getText();
        if (oldPassword == null || oldPassword.isEmpty() || newPassword == null
                || !newPassword.matches(PASSWORD_PATTERN)) {
            activity.showTipDialog(false, activity.getString(R.string.password_format_error), null);
            return;
        }
        activity.viewModel.api.editPassword(oldPassword, newPassword)
                .enqueue(new UserActionCallback(new c_2(6, activity), 2));
    }
}
