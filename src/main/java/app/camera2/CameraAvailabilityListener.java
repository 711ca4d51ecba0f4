/*
 * Tracks whether one camera id is available by filtering CameraManager availability callbacks down
 * to its own cameraId. When that camera becomes available while the camera object's state is 2, it
 * calls tryOpen(false) on it. Becoming unavailable only clears the flag.
 */
package app.camera2;

import android.hardware.camera2.CameraManager;

import core.AvailabilityListener;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback implements AvailabilityListener {
    public final CameraImpl camera;
    public boolean available = true;
    public final String cameraId;

    public CameraAvailabilityListener(CameraImpl camera, String cameraId) {
        super();
        this.camera = camera;
        this.cameraId = cameraId;
    }

    public void onCameraAvailable(String cameraId) {
        if (!this.cameraId.equals(cameraId)) {
            return;
        }
        this.available = true;
        if (this.camera.state == 2) {
            this.camera.tryOpen(false);
        }
    }

    public void onCameraUnavailable(String cameraId) {
        if (!this.cameraId.equals(cameraId)) {
            return;
        }
        this.available = false;
    }
}
