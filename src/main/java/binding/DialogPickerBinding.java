package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belnovel.audio.R;

/**
 * The views of the picker-style dialogs and of a device-select row, one class for several layouts:
 * kind says which layout the views come from, and fills the fields named after their ids.
 * first to fourth hold the same views in the order they were given.
 * 5 dialog_policy (btAgree, tvDisagree, tvPolicyTip, tvPrivacyPolicy); 6 dialog_time_picker
 * (timeWheel, tvCancel, tvOk, tvTitle); 10 ai_dialog_choose_photo (tvCancel, tvChoosePhoto,
 * tvPhoto, viewLine); 11 ai_dialog_lang_select (rvContent, tvCancel, tvOk, tvTitle); 7
 * item_device_select, made by inflate (iconView iv_device, nameView tv_device_name, checkView
 * iv_check).
 */
public final class DialogPickerBinding implements ViewBinding {

    public final int kind;
    public final ViewGroup root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;

    public View btAgree;
    public View tvDisagree;
    public View tvPolicyTip;
    public View tvPrivacyPolicy;
    public View timeWheel;
    public View tvCancel;
    public View tvOk;
    public View tvTitle;
    public View tvChoosePhoto;
    public View tvPhoto;
    public View viewLine;
    public View rvContent;
    public View iconView;
    public View nameView;
    public View checkView;

    public DialogPickerBinding(ViewGroup root, View first, View second, View third, View fourth, int kind) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        switch (kind) {
            case 5:
                btAgree = first;
                tvDisagree = second;
                tvPolicyTip = third;
                tvPrivacyPolicy = fourth;
                break;
            case 6:
                timeWheel = first;
                tvCancel = second;
                tvOk = third;
                tvTitle = fourth;
                break;
            case 7:
                iconView = first;
                nameView = second;
                checkView = third;
                break;
            case 10:
                tvCancel = first;
                tvChoosePhoto = second;
                tvPhoto = third;
                viewLine = fourth;
                break;
            default:
                rvContent = first;
                tvCancel = second;
                tvOk = third;
                tvTitle = fourth;
                break;
        }
    }

    /** A device-select row (kind 7) in the parent, not yet attached to it. */
    public static DialogPickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.item_device_select, parent, false);
        ImageView icon = root.findViewById(R.id.iv_device);
        TextView name = root.findViewById(R.id.tv_device_name);
        ImageView check = root.findViewById(R.id.iv_check);
        return new DialogPickerBinding(root, icon, name, check, null, 7);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
