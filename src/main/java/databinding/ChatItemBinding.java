package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belnovel.audio.R;

/**
 * The views of several list rows and dialogs with three views each, one class for all: kind says
 * which layout they come from and fills the fields named after their ids; firstView to thirdView
 * hold the same views in the order given.
 * 18 item_product (clProduct, ivDevice, tvDeviceName); 19 ai_dialog_device_select
 * (msgHeaderContainer, rvContent, tvMsgTitle); 20 ai_dialog_loading (llLoading, pbLoading,
 * tvLoading); 21 ai_dialog_picker (tvOk, viewHeightLine, wheelOption); 22 ai_item_audio_record
 * (tvDuration, tvTime, tvTitle); 23 ai_item_lang (ivArea, ivSelected, tvLanguage); 24
 * ai_item_simul_interp (tvSrc, tvTime, tvTrans); 25 item_ai_chat_a, made by inflate (ivRole, -,
 * tvSrc); 26 item_ai_chat_image_b (ivRole, ivSrc, tvSrc).
 */
public final class ChatItemBinding implements ViewBinding {

    public final int kind;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public View clProduct;
    public View ivDevice;
    public View tvDeviceName;
    public View msgHeaderContainer;
    public View rvContent;
    public View tvMsgTitle;
    public View llLoading;
    public View pbLoading;
    public View tvLoading;
    public View tvOk;
    public View viewHeightLine;
    public View wheelOption;
    public View tvDuration;
    public View tvTime;
    public View tvTitle;
    public View ivArea;
    public View ivSelected;
    public View tvLanguage;
    public View tvSrc;
    public View tvTrans;
    public View ivRole;
    public View ivSrc;

    public ChatItemBinding(ViewGroup root, View firstView, View secondView, View thirdView, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        switch (kind) {
            case 18:
                clProduct = firstView;
                ivDevice = secondView;
                tvDeviceName = thirdView;
                break;
            case 19:
                msgHeaderContainer = firstView;
                rvContent = secondView;
                tvMsgTitle = thirdView;
                break;
            case 20:
                llLoading = firstView;
                pbLoading = secondView;
                tvLoading = thirdView;
                break;
            case 21:
                tvOk = firstView;
                viewHeightLine = secondView;
                wheelOption = thirdView;
                break;
            case 22:
                tvDuration = firstView;
                tvTime = secondView;
                tvTitle = thirdView;
                break;
            case 23:
                ivArea = firstView;
                ivSelected = secondView;
                tvLanguage = thirdView;
                break;
            case 24:
                tvSrc = firstView;
                tvTime = secondView;
                tvTrans = thirdView;
                break;
            default:
                ivRole = firstView;
                ivSrc = secondView;
                tvSrc = thirdView;
                break;
        }
    }

    /** A chat row of the user's text (kind 25) in the parent, not yet attached to it. */
    public static ChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.item_ai_chat_a, parent, false);
        ImageView role = root.findViewById(R.id.iv_role);
        TextView src = root.findViewById(R.id.tv_src);
        return new ChatItemBinding(root, role, null, src, 25);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public View getRootView() {
        return root;
    }

    public View getLinearRoot() {
        return root;
    }
}
