/*
 * Holds the found views of the account screen, so its code can reach each row and label without
 * lookups: the avatar row, the nickname, phone, email and password rows, the device activation
 * block, and the delete account and logout controls.
 */
package jd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * View binding of the AI account screen (ai_activity_user_info).
 */
public final class UserInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clDeviceActivation;
    /**
     * A ShapeableImageView, so the avatar can be clipped to a shape.
     */
    public final ShapeableImageView ivAvatar;
    public final ImageView ivBack;
    public final LinearLayout llAvatar;
    public final ShapeLinearLayout llDeleteAccount;
    public final ShapeLinearLayout llEmail;
    public final ShapeLinearLayout llNickname;
    public final ShapeLinearLayout llPassword;
    public final ShapeLinearLayout llPhone;
    public final TextView tvEmail;
    public final TextView tvLogout;
    public final TextView tvNickname;
    public final TextView tvNicknameTitle;
    public final TextView tvPhone;

    /**
     * The constructor only stores the views in the order given, so callers must pass them in
     * exactly this parameter order. Several parameters share a type, such as the five
     * ShapeLinearLayout rows and the five TextViews, so a swap would still compile and would
     * silently wire the wrong view.
     */
    public UserInfoBinding(ConstraintLayout root, ConstraintLayout clDeviceActivation,
            ShapeableImageView ivAvatar, ImageView ivBack, LinearLayout llAvatar,
            ShapeLinearLayout llDeleteAccount, ShapeLinearLayout llEmail, ShapeLinearLayout llNickname,
            ShapeLinearLayout llPassword, ShapeLinearLayout llPhone, TextView tvEmail, TextView tvLogout,
            TextView tvNickname, TextView tvNicknameTitle, TextView tvPhone) {
        this.root = root;
        this.clDeviceActivation = clDeviceActivation;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.llAvatar = llAvatar;
        this.llDeleteAccount = llDeleteAccount;
        this.llEmail = llEmail;
        this.llNickname = llNickname;
        this.llPassword = llPassword;
        this.llPhone = llPhone;
        this.tvEmail = tvEmail;
        this.tvLogout = tvLogout;
        this.tvNickname = tvNickname;
        this.tvNicknameTitle = tvNicknameTitle;
        this.tvPhone = tvPhone;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
