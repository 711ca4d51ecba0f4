/*
 * Result callback for a PermissionActivity whose mode fixes the type the result is cast to: a Map
 * for mode 0, a Boolean for modes 1 and 7, and an ActivityResult otherwise. The mode must
 * therefore match the launcher's contract. Modes 0 to 7 each wrap the outcome in a task and hand
 * it to owner.post, so the work is deferred rather than run inside the callback. Any other mode
 * asks the task to request the forwarded permissions again.
 */
package app.work;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.Map;

import result.PermissionResultTask;
import text.StringUtils;

public final class ResultCallback implements ActivityResultCallback {
    /**
     * Selects both the expected result type and the follow-up task.
     */
    public final int mode;
    public final PermissionActivity owner;

    public ResultCallback(final PermissionActivity owner, final int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(final Object o) {
        final int mode = this.mode;
        final PermissionActivity owner = this.owner;
        switch (mode) {
            case 0: {
                final Map map = (Map) o;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(owner, "this$0");
                // The permission map goes to PermissionResultTask with mode 1.
                owner.post(new PermissionResultTask(owner, 1, map));
                return;
            }
            case 1: {
                final Boolean b = (Boolean) o;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(owner, "this$0");
                // A Boolean result becomes BooleanTask mode 0 here; mode 7 gives BooleanTask mode
                // 1.
                owner.post(new BooleanTask(owner, b, 0));
                return;
            }
            case 2: {
                // For modes 2 to 6 the ActivityTask is built from owner and a code alone: 2 gives
                // 7, 3 gives 8, 4 gives 5, 5 gives 4 and 6 gives 6.
                final ActivityResult activityResult = (ActivityResult) o;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(owner, "this$0");
                owner.post(new ActivityTask(owner, 7));
                return;
            }
            case 3: {
                final ActivityResult activityResult = (ActivityResult) o;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(owner, "this$0");
                owner.post(new ActivityTask(owner, 8));
                return;
            }
            case 4: {
                final ActivityResult activityResult = (ActivityResult) o;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(owner, "this$0");
                owner.post(new ActivityTask(owner, 5));
                return;
            }
            case 5: {
                final ActivityResult activityResult = (ActivityResult) o;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(owner, "this$0");
                owner.post(new ActivityTask(owner, 4));
                return;
            }
            case 6: {
                final ActivityResult activityResult = (ActivityResult) o;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(owner, "this$0");
                owner.post(new ActivityTask(owner, 6));
                return;
            }
            case 7: {
                final Boolean b = (Boolean) o;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(owner, "this$0");
                owner.post(new BooleanTask(owner, b, 1));
                return;
            }
            default: {
                final ActivityResult activityResult = (ActivityResult) o;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(owner, "this$0");
                // Runs only when owner.isReady(); otherwise the result is dropped. The ArrayList
                // copy gives requestAgain a snapshot of forwardPermissions that later changes to
                // pb do not alter.
                if (owner.isReady()) {
                    final ChainTask task = owner.task;
                    // task and pb must both be set on owner; an unset one fails through
                    // throwUninitialized.
                    if (task == null) {
                        StringUtils.throwUninitialized("task");
                        throw null;
                    }
                    final PermissionTask2 pb = owner.pb;
                    if (pb == null) {
                        StringUtils.throwUninitialized("pb");
                        throw null;
                    }
                    task.requestAgain(new ArrayList(pb.forwardPermissions));
                    return;
                }
                return;
            }
        }
    }
}
