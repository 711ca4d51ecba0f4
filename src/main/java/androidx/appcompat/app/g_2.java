package androidx.appcompat.app;

import android.content.Intent;

import com.belnovel.audio.R;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.LoginActivity;
import com.belnovel.audio.ui.device.DeviceMoreSettingActivity;
import com.belnovel.audio.ui.setting.UserInfoActivity;
import com.bumptech.glide.e_2;
import com.bumptech.glide.m_2;

import app.audio.EqDefaults;
import app.device.DeviceView;
import app.device.EqSettingCallback;
import app.device.MultiCallback;
import app.dialog.DialogListener;
import app.manager.ActivityStack;
import app.manager.UserManagerHolder;
import app.ui.binding.MultiActionHandler;
import app.user.EqViewModel;
import app.user.UserActionCallback;
import app.user.UserCallback;

/**
 * A confirm and result listener of the earphone app, which the build placed under this name.
 * {@code kind} picks the role, {@code index} the action and {@code target} what it acts on:
 * 14 confirms an earbud command on the more-settings screen (index 2 clears the pairing records,
 * 1 restores factory settings) and then goes Home, 15 confirms an account action on the profile screen (index 1
 * deletes the account, 2 signs out) and receives the deletion result, 16 puts the custom EQ saved
 * for index on the earbuds (target: EqViewModel).
 */
public final class g_2 implements DialogListener, UserCallback, EqSettingCallback {
    public final int index;
    public final int kind;
    public final Object target;

    public g_2(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 14: {
                DeviceMoreSettingActivity activity = (DeviceMoreSettingActivity) target;
                DeviceView source = (DeviceView) activity.protocolViewModel.protocolSource;
                activity.dialogViewModel.loadingDialog.show(activity.getSupportFragmentManager(), activity.tag);
                if (index == 2) {
                    source.onDisconnect();
                } else if (index == 1) {
                    source.onReady();
                }
                // Then the loading dialog closes and Home opens.
                android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                handler.postDelayed(new com.galvozo.fota.c_2(25, activity), 300L);
                handler.postDelayed(new com.galvozo.fota.c_2(26, this), 300L);
                return;
            }
            case 15: {
                UserInfoActivity activity = (UserInfoActivity) target;
                if (index == 1) {
                    activity.viewModel.repository.call().enqueue(new UserActionCallback(this, 1));
                } else if (index == 2) {
                    activity.viewModel.api.logout().enqueue(new MultiCallback(6, activity.viewModel));
                    m_2 manager = UserManagerHolder.instance;
                    manager.a_5 = false;
                    manager.b = "";
                    MultiActionHandler.getInstance().putStringPref("user_token", "");
                    toLogin(activity);
                }
                return;
            }
            default:
        }
    }

    /** Kind 15: the account was deleted (the session is already cleared). */
    @Override
    public void onSuccess(Object data) {
        UserInfoActivity activity = (UserInfoActivity) target;
        e_2.w0(activity, activity.getString(R.string.delete_successfully));
        toLogin(activity);
    }

    /** Kind 15: the account could not be deleted. */
    @Override
    public void onError2() {
        UserInfoActivity activity = (UserInfoActivity) target;
        activity.showResultDialog(false, activity.getString(R.string.modification_failed), null);
    }

    /** Kind 16: the custom EQ saved for index goes to the earbuds. */
    @Override
    public void onSave(EqInfoEntity entity) {
        e_2.W("EqViewModel", "custom EQ " + index + " = " + entity);
        ((EqViewModel) target).eqManager.applyBands(EqDefaults.frequencies, entity.getGainValue(), index);
    }

    /** Kind 16: no custom EQ is saved for index. */
    @Override
    public void onError() {
        e_2.y("EqViewModel", "custom EQ " + index + " failed");
    }

    private static void toLogin(UserInfoActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
        ActivityStack.instance.finishActivity(HomeActivity.class);
    }
}
