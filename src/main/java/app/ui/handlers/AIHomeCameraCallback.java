/*
 * Answers the confirm button of a dialog on the AI home screen by starting QRCodeScanActivity. If
 * camera permission is already granted, the intent goes to the activity's result launcher.
 * Otherwise the activity shows a permission prompt whose TaskDispatcher, code 14, carries the same
 * intent.
 */
package app.ui.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import com.belnovel.audio.R;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.QRCodeScanActivity;

import app.dialog2.ConfirmCallback;
import app.ui.binding.TaskDispatcher;

public final class AIHomeCameraCallback implements ConfirmCallback {

    private final AIHomeActivity activity;

    public AIHomeCameraCallback(AIHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling does nothing.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        activity.getClass();
        Intent cameraIntent = new Intent(activity, QRCodeScanActivity.class);
        // Permission is checked again on every confirm, not cached.
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasCameraPermission) {
            activity.showPromptDialog(activity.getString(R.string.camera_permission_prompt), new TaskDispatcher(activity, cameraIntent, 14));
        } else {
            activity.activityLauncher.launch(cameraIntent);
        }
    }
}
