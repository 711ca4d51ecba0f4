/*
 * Holds the inflated views of the profile page as final public fields, so a screen reads each view
 * from a field. The constructor stores each argument in the field of the same name, and getRoot
 * hands the root layout back through the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnovel.audio.view.SelviroItemRelativiLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The views of the earphone part's profile page (activity_user_info): the avatar, the log-out
 * text and one row per setting.
 */
public final class ActivityUserInfoBinding implements ViewBinding {

    /**
     * Top-level layout of the page; getRoot returns this same object.
     */
    public final ConstraintLayout root;
    public final ShapeableImageView avatarImage;
    public final TextView logoutText;
    public final SelviroItemRelativiLayout addressItem;
    public final SelviroItemRelativiLayout avatarItem;
    public final SelviroItemRelativiLayout birthdayItem;
    public final SelviroItemRelativiLayout closeAccountItem;
    public final SelviroItemRelativiLayout emailItem;
    public final SelviroItemRelativiLayout genderItem;
    public final SelviroItemRelativiLayout nicknameItem;
    public final SelviroItemRelativiLayout passwordItem;
    public final SelviroItemRelativiLayout phoneNumberItem;

    /**
     * Stores each argument unchanged, with no null checks, so a null passed in stays null in its
     * field. The nine setting rows arrive in alphabetical order, matching their fields.
     */
    public ActivityUserInfoBinding(ConstraintLayout root, ShapeableImageView avatarImage, TextView logoutText,
            SelviroItemRelativiLayout addressItem, SelviroItemRelativiLayout avatarItem,
            SelviroItemRelativiLayout birthdayItem, SelviroItemRelativiLayout closeAccountItem,
            SelviroItemRelativiLayout emailItem, SelviroItemRelativiLayout genderItem,
            SelviroItemRelativiLayout nicknameItem, SelviroItemRelativiLayout passwordItem,
            SelviroItemRelativiLayout phoneNumberItem) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.logoutText = logoutText;
        this.addressItem = addressItem;
        this.avatarItem = avatarItem;
        this.birthdayItem = birthdayItem;
        this.closeAccountItem = closeAccountItem;
        this.emailItem = emailItem;
        this.genderItem = genderItem;
        this.nicknameItem = nicknameItem;
        this.passwordItem = passwordItem;
        this.phoneNumberItem = phoneNumberItem;
    }

    /**
     * Declared to return View, not ConstraintLayout, so a caller that needs the layout type reads
     * the root field instead of casting this result.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
