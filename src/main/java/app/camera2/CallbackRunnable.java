/*
 * Packages a capture-processing call as a Runnable: run passes the stored request config and
 * result completer to the owner's processCapture, and both branches of the kind switch make that
 * same call.
 */
package app.camera2;

public final class CallbackRunnable
    implements Runnable
{
    public final int kind;

    public final capture.CaptureRequestConfig result;
    public final CaptureSessionController owner;
    public final futures.ResultCompleter frame;



    public CallbackRunnable(CaptureSessionController client, futures.ResultCompleter frame, capture.CaptureRequestConfig result, int callbackType)
    {
        this.kind = callbackType;
        this.owner = client;
        this.frame = frame;
        this.result = result;
    }

    public final void run()
    {
        int kind = this.kind;
        switch (kind) {
            case 0:
                owner.processCapture(result, frame);
                return;
            default:
                owner.processCapture(result, frame);
                return;
        }
    }
}
