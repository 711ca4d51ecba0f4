/*
 * Turns device orientation angles from Android's orientation listener into a surface rotation
 * value and pushes it to a camera view's use cases when it changes. Angles within 10 degrees of
 * 90, 180 and 270 map to 3, 2 and 1, and every other angle maps to 0. The last value is kept in
 * orientation, so repeated readings in the same band cause no updates.
 */
package app.camera;

import android.content.Context;
import android.view.OrientationEventListener;

import com.luck.lib.camerax.CustomCameraView;

import shared.RotatableUseCase;
import shared.SourceBody;

import config.CameraConfig;

public final class OrientationTracker extends OrientationEventListener {
    public final CameraListener listener;
    public int orientation = 0;

    public OrientationTracker(Context ctx, CameraListener cb) {
        super(ctx);
        this.listener = cb;
    }

    @Override
    public void onOrientationChanged(int rotation) {
        // Android reports ORIENTATION_UNKNOWN when the device lies flat, and the previous rotation
        // is kept.
        if (rotation == ORIENTATION_UNKNOWN) {
            return;
        }

        // Surface rotation values: 3 = 270, 2 = 180, 1 = 90, 0 = 0 degrees
        int current = rotation > 80 && rotation < 100 ? 3 :
                rotation > 170 && rotation < 190 ? 2 : rotation > 260 && rotation < 280 ? 1 : 0;

        if (orientation != current) {
            orientation = current;
            CameraListener cb = listener;
            if (cb != null) {
                // The listener must be a CustomCameraView; any other CameraListener would throw
                // ClassCastException here.
                CustomCameraView view = (CustomCameraView) cb;
                SourceBody preview = view.d;
                if (preview != null) {
                    preview.setTargetRotation(current);
                }
                RotatableUseCase capture = view.e;
                // rotationDegrees is recomputed only when updateTargetRotation reports a change
                // and getCamera returns a camera.
                if (capture != null && capture.updateTargetRotation(current)) {
                    CameraConfig camera = capture.getCamera();
                    if (camera != null) {
                        capture.pipeline.rotationDegrees = capture.getRelativeRotation(camera, false);
                    }
                }
            }
        }
    }
}
