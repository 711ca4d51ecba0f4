package result;

import java.util.Map;

import app.work.PermissionActivity;
import function.TaskCallback;

/**
 * The answers to a request for ordinary permissions, handed to the fragment that asked.
 */
public final class PermissionResultTask implements TaskCallback {
    public final PermissionActivity owner;
    public final int kind;
    public final Map results;

    public PermissionResultTask(PermissionActivity owner, int kind, Map results) {
        this.owner = owner;
        this.kind = kind;
        this.results = results;
    }

    @Override // function.TaskCallback
    public final Object invoke() {
        owner.onRequestNormalPermissionsResult(results);
        return kotlin.Unit.INSTANCE;
    }
}
