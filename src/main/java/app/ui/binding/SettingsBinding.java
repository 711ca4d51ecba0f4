/*
 * Keeps the settings screen's views as final fields: four row layouts, a Switch, the
 * current-language text and the sign-out text. The constructor stores its eight arguments
 * directly, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code activity_settings} for {@code SettingsActivity}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout llAccountManagement;
    public final LinearLayout llChangeLanguage;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llUserAgreement;
    /**
     * This is a framework Switch, so its on/off state is read with isChecked and changes arrive
     * through setOnCheckedChangeListener.
     */
    public final Switch swRecordLocation;
    public final TextView tvLanguage;
    public final TextView tvSignOut;

    /**
     * Arguments arrive in field order and are stored as given; none is checked for null.
     */
    public SettingsBinding(ConstraintLayout root, LinearLayout llAccountManagement,
            LinearLayout llChangeLanguage, LinearLayout llPrivacyPolicy,
            LinearLayout llUserAgreement, Switch swRecordLocation, TextView tvLanguage,
            TextView tvSignOut) {
        this.root = root;
        this.llAccountManagement = llAccountManagement;
        this.llChangeLanguage = llChangeLanguage;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llUserAgreement = llUserAgreement;
        this.swRecordLocation = swRecordLocation;
        this.tvLanguage = tvLanguage;
        this.tvSignOut = tvSignOut;
    }

    /**
     * The covariant return type gives callers the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
