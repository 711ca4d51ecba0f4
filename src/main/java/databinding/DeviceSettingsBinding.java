/*
 * Holds the device settings screen's views, all passed in already resolved, under a LinearLayout
 * root that getRoot returns with its own type. The constructor stores twenty-seven child views
 * under id-derived names. It then assigns sixteen more fields that reuse those views under other
 * names, so each alias is the same object as its source view. Battery state appears as
 * icon-and-text views for the case and for the left and right sides, and game and music mode each
 * have an icon and a text view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.SelviroItemRelativiLayout;

/**
 * View binding of {@code activity_device_settings} for {@code DeviceSettingsActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class DeviceSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBatteryCaseLevel;
    public final ImageView ivBatteryLLevel;
    public final ImageView ivBatteryRLevel;
    public final ImageView ivDeviceLogo;
    public final ImageView ivEditName;
    public final ImageView ivEqEffect;
    public final ImageView ivGameMode;
    public final ImageView ivMusicMode;
    public final ImageView ivNext;
    public final ImageView ivPrevious;
    public final LinearLayout llGameMode;
    public final LinearLayout llMusicMode;
    public final LinearLayout llNext;
    public final LinearLayout llPrevious;
    public final TextView tvBatteryCase;
    public final TextView tvBatteryCaseIcon;
    public final TextView tvBatteryL;
    public final TextView tvBatteryR;
    public final TextView tvDeviceConnectStatus;
    public final TextView tvEqName;
    public final TextView tvGameMode;
    public final TextView tvMusicMode;
    public final TextView tvName;
    public final View viewTvDeviceConnectStatus;
    public final SelviroItemRelativiLayout yslDeviceFind;
    public final SelviroItemRelativiLayout yslKeySetting;
    public final SelviroItemRelativiLayout yslMoreSetting;
    // The same views under the names the screen's listeners and observers use.
    public final View connectionIndicator;
    public final TextView connectionStatus;
    public final TextView deviceName;
    public final ImageView caseBatteryIcon;
    public final TextView caseBatteryLabel;
    public final TextView caseBatteryText;
    public final ImageView leftBatteryIcon;
    public final TextView leftBatteryText;
    public final ImageView rightBatteryIcon;
    public final TextView rightBatteryText;
    public final TextView eqName;
    public final TextView eqNameText;
    public final ImageView gameModeIcon;
    public final TextView gameModeText;
    public final ImageView normalModeIcon;
    public final TextView normalModeText;

    /**
     * Twenty-seven child views follow the root in runs of one type (ten ImageViews, four
     * LinearLayouts, nine TextViews), so swapped arguments compile and bind fields to the wrong
     * views; the call site must follow this order exactly.
     */
    public DeviceSettingsBinding(LinearLayout root, ImageView ivBatteryCaseLevel,
            ImageView ivBatteryLLevel, ImageView ivBatteryRLevel, ImageView ivDeviceLogo,
            ImageView ivEditName, ImageView ivEqEffect, ImageView ivGameMode,
            ImageView ivMusicMode, ImageView ivNext, ImageView ivPrevious, LinearLayout llGameMode,
            LinearLayout llMusicMode, LinearLayout llNext, LinearLayout llPrevious,
            TextView tvBatteryCase, TextView tvBatteryCaseIcon, TextView tvBatteryL,
            TextView tvBatteryR, TextView tvDeviceConnectStatus, TextView tvEqName,
            TextView tvGameMode, TextView tvMusicMode, TextView tvName,
            View viewTvDeviceConnectStatus, SelviroItemRelativiLayout yslDeviceFind,
            SelviroItemRelativiLayout yslKeySetting, SelviroItemRelativiLayout yslMoreSetting) {
        this.root = root;
        this.ivBatteryCaseLevel = ivBatteryCaseLevel;
        this.ivBatteryLLevel = ivBatteryLLevel;
        this.ivBatteryRLevel = ivBatteryRLevel;
        this.ivDeviceLogo = ivDeviceLogo;
        this.ivEditName = ivEditName;
        this.ivEqEffect = ivEqEffect;
        this.ivGameMode = ivGameMode;
        this.ivMusicMode = ivMusicMode;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.llGameMode = llGameMode;
        this.llMusicMode = llMusicMode;
        this.llNext = llNext;
        this.llPrevious = llPrevious;
        this.tvBatteryCase = tvBatteryCase;
        this.tvBatteryCaseIcon = tvBatteryCaseIcon;
        this.tvBatteryL = tvBatteryL;
        this.tvBatteryR = tvBatteryR;
        this.tvDeviceConnectStatus = tvDeviceConnectStatus;
        this.tvEqName = tvEqName;
        this.tvGameMode = tvGameMode;
        this.tvMusicMode = tvMusicMode;
        this.tvName = tvName;
        this.viewTvDeviceConnectStatus = viewTvDeviceConnectStatus;
        this.yslDeviceFind = yslDeviceFind;
        this.yslKeySetting = yslKeySetting;
        this.yslMoreSetting = yslMoreSetting;
        // The aliases are copied from the parameters, so a null view argument leaves its alias
        // null too, and nothing here checks for it.
        this.connectionIndicator = viewTvDeviceConnectStatus;
        this.connectionStatus = tvDeviceConnectStatus;
        this.deviceName = tvName;
        this.caseBatteryIcon = ivBatteryCaseLevel;
        // caseBatteryLabel is the TextView tvBatteryCaseIcon, while caseBatteryIcon is the
        // ImageView ivBatteryCaseLevel. The case battery therefore has three views, where the left
        // and right sides have two each.
        this.caseBatteryLabel = tvBatteryCaseIcon;
        this.caseBatteryText = tvBatteryCase;
        this.leftBatteryIcon = ivBatteryLLevel;
        this.leftBatteryText = tvBatteryL;
        this.rightBatteryIcon = ivBatteryRLevel;
        this.rightBatteryText = tvBatteryR;
        // eqName and eqNameText both point at tvEqName, so writing through one and reading through
        // the other sees the same text.
        this.eqName = tvEqName;
        this.eqNameText = tvEqName;
        this.gameModeIcon = ivGameMode;
        this.gameModeText = tvGameMode;
        // The normalMode names map to the music mode views ivMusicMode and tvMusicMode; this
        // binding has no separate normal mode view.
        this.normalModeIcon = ivMusicMode;
        this.normalModeText = tvMusicMode;
    }

    /**
     * Returns the covariant LinearLayout type, so callers get layout methods without a cast; it is
     * the same object passed as root.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
