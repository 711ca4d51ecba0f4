/*
 * Tests capture results against a fixed timestamp and, on the first match, completes the supplied
 * Completer with null. A result that does not match returns false and leaves the completer
 * pending, so the caller can keep passing in later results.
 */
package app.camera2;

import android.hardware.camera2.TotalCaptureResult;

import completer.Completer;

/**
 * Checks if a capture result matches the specified timestamp.
 */
public final class TimestampCaptureCheck implements CaptureCondition {

    public final long timestamp;
    public final Completer completionCallback;

    public TimestampCaptureCheck(long timestamp, Completer completer) {
        this.timestamp = timestamp;
        this.completionCallback = completer;
    }

    @Override
    public final boolean matches(TotalCaptureResult totalCaptureResult) {
        if (CapturePipeline.matchesTimestamp(totalCaptureResult, this.timestamp)) {
            // The completer is set before true is returned, so anything waiting on it is released
            // by the matching result itself.
            this.completionCallback.set(null);
            return true;
        }
        return false;
    }
}
