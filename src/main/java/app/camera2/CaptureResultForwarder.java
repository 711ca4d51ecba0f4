/*
 * Passes each total capture result to the owner's captureCallback, which must be a
 * CaptureResultCallback, and returns false from check every time.
 */
package app.camera2;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultForwarder
    implements CaptureCondition
{

    public final CaptureSessionController owner;


    public CaptureResultForwarder(CaptureSessionController client)
    {
        owner = client;
    }


    public final boolean check(TotalCaptureResult totalCaptureResult)
    {
        ((CaptureResultCallback)owner.captureCallback).onCaptureResult(totalCaptureResult);
        return false;
    }
}
