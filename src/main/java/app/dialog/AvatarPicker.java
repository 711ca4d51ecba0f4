package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.UserInfoActivity;

import android.content.pm.PackageManager;

import app.feedback.CallbackAdapter;
import app.feedback.UserInfoCallback;

/**
 * The profile screen's choice of a new avatar: take a photo, choose one from the album, or
 * cancel. Without the camera permission, taking a photo first explains why it is needed; the
 * explanation's confirm asks for it (CallbackAdapter kind 0). The picture goes to the upload
 * through the screen's callbacks. The listener is set by the screen after the dialog is shown.
 */
public class AvatarPicker extends androidx.fragment.app.o_2 {
    public UserInfoCallback listener;

    @Override
    public Dialog j() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_choose_photo, null, false);
        TextView tvPhoto = view.findViewById(R.id.tv_photo);
        TextView tvChoosePhoto = view.findViewById(R.id.tv_choose_photo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> i(false, false));
        tvPhoto.setOnClickListener(v -> {
            i(false, false);
            takePhoto();
        });
        tvChoosePhoto.setOnClickListener(v -> {
            i(false, false);
            if (listener != null) {
                UserInfoActivity.openAlbum(listener.activity);
            }
        });
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private void takePhoto() {
        // Without a listener there is no screen to report to.
        if (listener == null) {
            return;
        }
        UserInfoActivity activity = listener.activity;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            UserInfoActivity.showTipsOnlyDialog(activity, activity.getString(R.string.camera_permission_prompt2),
                    new CallbackAdapter(0, listener));
        } else {
            UserInfoActivity.openCamera(activity);
        }
    }

    /** Sits at the bottom edge, full width, over a 40 % dim. */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.4F);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
