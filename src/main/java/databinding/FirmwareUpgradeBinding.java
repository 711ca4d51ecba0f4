package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of {@code activity_firmware_upgrade} for {@code FirmwareUpgradeActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class FirmwareUpgradeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearProgressIndicator piUpgrade;
    public final TextView tvFirmwareVersion;
    public final TextView tvUpgrade;
    public final TextView tvUpgradeContent;
    public final TextView tvUpgradeTip;
    // The same views under the names the screen's listeners and observers use.
    public final TextView currentVersionText;
    public final TextView upgradeText;
    public final TextView upgradeButton;
    public final TextView descriptionText;

    public FirmwareUpgradeBinding(ConstraintLayout root, LinearProgressIndicator piUpgrade,
            TextView tvFirmwareVersion, TextView tvUpgrade, TextView tvUpgradeContent,
            TextView tvUpgradeTip) {
        this.root = root;
        this.piUpgrade = piUpgrade;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvUpgrade = tvUpgrade;
        this.tvUpgradeContent = tvUpgradeContent;
        this.tvUpgradeTip = tvUpgradeTip;
        this.currentVersionText = tvFirmwareVersion;
        this.upgradeText = tvUpgradeTip;
        this.upgradeButton = tvUpgrade;
        this.descriptionText = tvUpgradeContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
