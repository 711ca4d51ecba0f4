/*
 * Holds the views of the mine page: a user block with avatar, name and phone text, and nine
 * SelviroItemRelativiLayout rows for settings, policies and the version entry. The constructor
 * assigns fourteen arguments to the fields of the same name without checks, and getRoot gives back
 * the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belnovel.audio.view.SelviroItemRelativiLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of {@code fragment_mine} for {@code MineFragment}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Separate from root. The avatar and the two text views follow as their own fields, so nothing
     * has to be looked up inside this layout.
     */
    public final ConstraintLayout clUser;
    public final ShapeableImageView ivUser;
    public final TextView tvPhone;
    public final TextView tvUserName;
    /**
     * Each row is its own field in the same alphabetical order as the constructor parameters, from
     * yslFeedBack to yslVersionName.
     */
    public final SelviroItemRelativiLayout yslFeedBack;
    public final SelviroItemRelativiLayout yslMultilingual;
    public final SelviroItemRelativiLayout yslPersonalInformation;
    public final SelviroItemRelativiLayout yslPersonalInformationCollection;
    public final SelviroItemRelativiLayout yslPrivacyPolicy;
    public final SelviroItemRelativiLayout yslTheme;
    /**
     * The field names follow the layout ids as spelled, so this one must be referenced exactly as
     * written.
     */
    public final SelviroItemRelativiLayout yslThiredInformationShared;
    public final SelviroItemRelativiLayout yslUserAgreement;
    public final SelviroItemRelativiLayout yslVersionName;

    /**
     * Arguments are stored unchanged; a null row stays null in its field.
     */
    public FragmentSettingsBinding(ConstraintLayout root, ConstraintLayout clUser,
            ShapeableImageView ivUser, TextView tvPhone, TextView tvUserName,
            SelviroItemRelativiLayout yslFeedBack, SelviroItemRelativiLayout yslMultilingual,
            SelviroItemRelativiLayout yslPersonalInformation,
            SelviroItemRelativiLayout yslPersonalInformationCollection,
            SelviroItemRelativiLayout yslPrivacyPolicy, SelviroItemRelativiLayout yslTheme,
            SelviroItemRelativiLayout yslThiredInformationShared,
            SelviroItemRelativiLayout yslUserAgreement, SelviroItemRelativiLayout yslVersionName) {
        this.root = root;
        this.clUser = clUser;
        this.ivUser = ivUser;
        this.tvPhone = tvPhone;
        this.tvUserName = tvUserName;
        this.yslFeedBack = yslFeedBack;
        this.yslMultilingual = yslMultilingual;
        this.yslPersonalInformation = yslPersonalInformation;
        this.yslPersonalInformationCollection = yslPersonalInformationCollection;
        this.yslPrivacyPolicy = yslPrivacyPolicy;
        this.yslTheme = yslTheme;
        this.yslThiredInformationShared = yslThiredInformationShared;
        this.yslUserAgreement = yslUserAgreement;
        this.yslVersionName = yslVersionName;
    }

    /**
     * The covariant return type gives callers the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
