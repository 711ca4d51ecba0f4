/*
 * Zero-argument callback that records the outcome of a background permission request on a
 * PermissionActivity and then lets its task continue. invoke runs handleResult for every mode and
 * returns Unit. Mode 0 handles ACCESS_BACKGROUND_LOCATION and any other mode handles
 * BODY_SENSORS_BACKGROUND. Both paths read owner.pb and owner.task, which must be set before this
 * runs.
 */
package app.work;

import function.TaskCallback;
import kotlin.jvm.internal.Lambda;
import text.StringUtils;
import kotlin.Unit;

public final class PermissionTask extends Lambda implements TaskCallback {
    public final int mode;
    /**
     * Outcome of the request this task was built for; it picks the branch inside handleResult.
     */
    public final boolean granted;
    public final PermissionActivity owner;

    public PermissionTask(final boolean granted, final PermissionActivity owner, final int mode) {
        // Arity 0 matches invoke, which takes no arguments. The constructor takes granted, owner,
        // mode, which differs from the field order.
        super(0);
        this.mode = mode;
        this.granted = granted;
        this.owner = owner;
    }

    public final void handleResult() {
        final int mode = this.mode;
        final PermissionActivity owner = this.owner;
        final boolean granted = this.granted;
        switch (mode) {
            case 0:
                // On a grant the permission is added to the granted set and removed from both
                // denied sets, so of the three sets it ends up only in granted. task.finish() runs
                // last so that it sees the updated sets.
                if (granted) {
                    final PermissionTask2 pbToGrant = owner.pb;
                    if (pbToGrant == null) {
                        // pb is checked on every read. throwUninitialized reports the unset
                        // property, and throw null ends the branch for the compiler, raising a
                        // NullPointerException if ever reached.
                        StringUtils.throwUninitialized("pb");
                        throw null;
                    }
                    pbToGrant.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    final PermissionTask2 pbDenied = owner.pb;
                    if (pbDenied == null) {
                        StringUtils.throwUninitialized("pb");
                        throw null;
                    }
                    pbDenied.deniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    final PermissionTask2 pbPermanentDenied = owner.pb;
                    if (pbPermanentDenied == null) {
                        StringUtils.throwUninitialized("pb");
                        throw null;
                    }
                    pbPermanentDenied.permanentDeniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    final ChainTask task = owner.task;
                    if (task == null) {
                        StringUtils.throwUninitialized("task");
                        throw null;
                    }
                    task.finish();
                } else {
                    // When the request is denied, pb's sets stay as they are and the task is
                    // finished just as on a grant.
                    owner.shouldShowRequestPermissionRationale("android.permission.ACCESS_BACKGROUND_LOCATION");
                    if (owner.pb == null) {
                        StringUtils.throwUninitialized("pb");
                        throw null;
                    }
                    final ChainTask task = owner.task;
                    if (task == null) {
                        StringUtils.throwUninitialized("task");
                        throw null;
                    }
                    task.finish();
                }
                return;
            default:
                // Same steps as mode 0, applied to BODY_SENSORS_BACKGROUND.
                if (granted) {
                    final PermissionTask2 pbToGrant = owner.pb;
                    if (pbToGrant == null) {
                        StringUtils.throwUninitialized("pb");
                        throw null;
                    }
                    pbToGrant.grantedPermissions.add("android.permission.BODY_SENSORS_BACKGROUND");
                    final PermissionTask2 pbDenied = owner.pb;
                    if (pbDenied == null) {
                        StringUtils.throwUninitialized("pb");
                        throw null;
                    }
                    pbDenied.deniedPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND");
                    final PermissionTask2 pbPermanentDenied = owner.pb;
                    if (pbPermanentDenied == null) {
                        StringUtils.throwUninitialized("pb");
                        throw null;
                    }
                    pbPermanentDenied.permanentDeniedPermissions.remove("android.permission.BODY_SENSORS_BACKGROUND");
                    final ChainTask task = owner.task;
                    if (task == null) {
                        StringUtils.throwUninitialized("task");
                        throw null;
                    }
                    task.finish();
                } else {
                    owner.shouldShowRequestPermissionRationale("android.permission.BODY_SENSORS_BACKGROUND");
                    if (owner.pb == null) {
                        StringUtils.throwUninitialized("pb");
                        throw null;
                    }
                    final ChainTask task = owner.task;
                    if (task == null) {
                        StringUtils.throwUninitialized("task");
                        throw null;
                    }
                    task.finish();
                }
                return;
        }
    }

    @Override // function.TaskCallback
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                handleResult();
                return unit;
            default:
                handleResult();
                return unit;
        }
    }
}
