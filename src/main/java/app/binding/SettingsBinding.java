/*
 * Holds the views of the AI settings layout as final fields that are filled once by the
 * constructor. getRoot returns the ConstraintLayout passed in as root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * View binding of the AI settings screen (ai_activity_settings).
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    /**
     * The seven rows are ShapeLinearLayout views from the com.hjq.shape library, not plain
     * LinearLayouts.
     */
    public final ShapeLinearLayout llBroadcastPreference;
    public final ShapeLinearLayout llContactUs;
    public final ShapeLinearLayout llPrivacyPolicy;
    public final ShapeLinearLayout llServerType;
    public final ShapeLinearLayout llUserAgreement;
    public final ShapeLinearLayout llVersion;
    public final ShapeLinearLayout llVoiceSpeed;
    /**
     * The two toggles are platform Switch widgets, so their checked state is read and set through
     * Switch methods.
     */
    public final Switch swAutomaticBroadcast;
    public final Switch swVoiceWakeUp;
    public final TextView tvBroadcastPreference;
    public final TextView tvServerType;
    public final TextView tvTtsSpeed;
    public final TextView tvVersionName;
    public final TextView tvWakeUpTip;

    /**
     * Stores each view exactly as given, with no lookup and no null check. Arguments follow the
     * field order, so the compiler would not catch two adjacent views of the same type swapped at
     * a call site.
     */
    public SettingsBinding(ConstraintLayout root, ImageView ivBack,
            ShapeLinearLayout llBroadcastPreference, ShapeLinearLayout llContactUs,
            ShapeLinearLayout llPrivacyPolicy, ShapeLinearLayout llServerType,
            ShapeLinearLayout llUserAgreement, ShapeLinearLayout llVersion, ShapeLinearLayout llVoiceSpeed,
            Switch swAutomaticBroadcast, Switch swVoiceWakeUp, TextView tvBroadcastPreference,
            TextView tvServerType, TextView tvTtsSpeed, TextView tvVersionName, TextView tvWakeUpTip) {
        this.root = root;
        this.ivBack = ivBack;
        this.llBroadcastPreference = llBroadcastPreference;
        this.llContactUs = llContactUs;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llServerType = llServerType;
        this.llUserAgreement = llUserAgreement;
        this.llVersion = llVersion;
        this.llVoiceSpeed = llVoiceSpeed;
        this.swAutomaticBroadcast = swAutomaticBroadcast;
        this.swVoiceWakeUp = swVoiceWakeUp;
        this.tvBroadcastPreference = tvBroadcastPreference;
        this.tvServerType = tvServerType;
        this.tvTtsSpeed = tvTtsSpeed;
        this.tvVersionName = tvVersionName;
        this.tvWakeUpTip = tvWakeUpTip;
    }

    /**
     * Returns the root given to the constructor, the same object as the root field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
