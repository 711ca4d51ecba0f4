/*
 * Drives a firmware upgrade screen: initData observes the connection view model's status and asks
 * its manager to check firmware, and a click on the progress indicator is bound to a handler.
 * While the manager reports an upgrade in progress, the back key shows a confirmation dialog
 * instead of leaving; otherwise back goes to the superclass.
 */
package com.belnovel.audio.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jieli.bluetooth.impl.c_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import app.callback.TaskDispatcher;
import app.dialog.DeviceFindDialog;
import databinding.FirmwareUpgradeBinding;
import app.user.ConnectionViewModel;

import lifecycle.ViewModelResolver;

import androidx.viewbinding.ViewBinding;

public class FirmwareUpgradeActivity extends BaseActivity<FirmwareUpgradeBinding> {
    public static final int DEFAULT_VALUE = 0;
    public ConnectionViewModel viewModel;
    /**
     * One dialog instance is reused for every back press during an upgrade; its title, message and
     * confirm listener are overwritten each time it is shown.
     */
    public final DeviceFindDialog exitDialog = new DeviceFindDialog();

    public FirmwareUpgradeActivity() {
    }

    @Override
    public final ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_firmware_upgrade, null, false);
        // Views are bound by hand; the id of the first missing view is reported.
        int missingId = R.id.ll_upgrade_info;
        // ll_upgrade_info, title_bar and tv_precautions are only checked for presence and are not
        // kept in the binding.
        if ((LinearLayout) f_2.q(view, R.id.ll_upgrade_info) != null) {
            missingId = R.id.pi_upgrade;
            LinearProgressIndicator piUpgrade = (LinearProgressIndicator) f_2.q(view, R.id.pi_upgrade);
            if (piUpgrade != null) {
                missingId = R.id.title_bar;
                if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
                    missingId = R.id.tv_firmware_version;
                    TextView tvFirmwareVersion = (TextView) f_2.q(view, R.id.tv_firmware_version);
                    if (tvFirmwareVersion != null) {
                        missingId = R.id.tv_precautions;
                        if ((TextView) f_2.q(view, R.id.tv_precautions) != null) {
                            missingId = R.id.tv_upgrade;
                            TextView tvUpgrade = (TextView) f_2.q(view, R.id.tv_upgrade);
                            if (tvUpgrade != null) {
                                missingId = R.id.tv_upgrade_content;
                                TextView tvUpgradeContent = (TextView) f_2.q(view, R.id.tv_upgrade_content);
                                if (tvUpgradeContent != null) {
                                    missingId = R.id.tv_upgrade_tip;
                                    TextView tvUpgradeTip = (TextView) f_2.q(view, R.id.tv_upgrade_tip);
                                    if (tvUpgradeTip != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top element must be one.
                                        return new FirmwareUpgradeBinding((ConstraintLayout) view, piUpgrade,
                                                tvFirmwareVersion, tvUpgrade, tvUpgradeContent, tvUpgradeTip);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        this.viewModel = (ConnectionViewModel) (new ViewModelResolver(this)).get(ConnectionViewModel.class);
        // Status is observed before checkFirmware starts, with the observer tied to this
        // activity's lifecycle.
        this.viewModel.getStatusLiveData().observe(this, new c_2(9, this));
        this.viewModel.manager.checkFirmware();
    }

    @Override
    public final void bindListeners() {
        ((FirmwareUpgradeBinding) this.binding).piUpgrade.setOnClickListener(new s_2(9, this));
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void onBackPressed() {
        if (this.viewModel.manager.isUpgrading()) {
            // isAdded keeps a second back press from showing the same dialog again while it is
            // already attached.
            if (!this.exitDialog.isAdded()) {
                // Both strings are read from resources at the moment back is pressed.
                this.exitDialog.title = this.getString(R.string.upgrade_exit_tip);
                this.exitDialog.message = this.getString(R.string.upgrade_exit_confirm);
                this.exitDialog.listenerConfirm = new TaskDispatcher(26, this);
                this.exitDialog.showDialog(this.getSupportFragmentManager(), this.TAG);
            }
        } else {
            // Not upgrading: back handling goes to the superclass unchanged.
            super.onBackPressed();
        }

    }

}
