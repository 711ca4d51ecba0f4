/*
 * Treats a group of capture actions as one action by reading the parent's tasks list on every
 * call. matches reports whether any member matches, evaluateAll starts each member's evaluation
 * and merges the futures into one, and reset resets each member in list order.
 */
package app.camera2;

import android.hardware.camera2.TotalCaptureResult;

import executor.CameraExecutors;
import future.ListenableFuture;
import futureimpl.ListFuture;
import futures.FutureUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Aggregates a list of conditions into a single combined condition that completes any/all of them.
 */
public final class CompositeCaptureCheck implements CaptureAction {

    /**
     * The task list is read at call time, so tasks added to the parent after construction are
     * included.
     */
    public final CaptureTaskGroup parent;

    public CompositeCaptureCheck(CaptureTaskGroup parent) {
        this.parent = parent;
    }

    @Override
    public final boolean matches() {
        // Returns at the first member that matches; an empty list gives false.
        Iterator<CaptureAction> it = ((ArrayList<CaptureAction>) parent.tasks).iterator();
        while (it.hasNext()) {
            if (it.next().matches()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ListenableFuture evaluateAll(TotalCaptureResult totalCaptureResult) {
        ArrayList arrayList = new ArrayList();
        Iterator<CaptureAction> it = ((ArrayList<CaptureAction>) parent.tasks).iterator();
        while (it.hasNext()) {
            // One future per task, in list order, each evaluated against the same capture result.
            arrayList.add(it.next().evaluateAll(totalCaptureResult));
        }
        // The collected futures are copied into a ListFuture and mapped with ResultMapper(2); the
        // direct executor runs the mapping on whichever thread completes the last input.
        return FutureUtils.transform(new ListFuture(new ArrayList(arrayList), true, CameraExecutors.directExecutor()), new ResultMapper(2), CameraExecutors.directExecutor());
    }

    @Override
    public final void reset() {
        Iterator<CaptureAction> it = ((ArrayList<CaptureAction>) parent.tasks).iterator();
        while (it.hasNext()) {
            it.next().reset();
        }
    }
}
