package app.work;

import java.util.List;

/**
 * One step of a permission request (PermissionTask2): it asks for its permissions, or has nothing
 * to ask, then finishes, and the next step runs; after the last step the request reports.
 */
public abstract class ChainTask {

    public final PermissionTask2 pb;
    public ChainTask next;

    protected ChainTask(PermissionTask2 pb) {
        this.pb = pb;
    }

    /** Asks for this step's permissions, or finishes at once when there is nothing to ask. */
    public abstract void request();

    /** Asks again for these permissions (after the user was sent to the settings screen). */
    public abstract void requestAgain(List<String> permissions);

    /** This step is done: the next one runs, or the request reports its result. */
    public void finish() {
        if (next != null) {
            next.request();
        } else {
            pb.onFinished();
        }
    }
}
