package app.work;

import function.TaskCallback;

/**
 * The answer to a single background permission (mode 0: background location, 1: body sensors in
 * the background), passed on to its {@link PermissionTask} once the fragment still holds its
 * request.
 */
public final class BooleanTask implements TaskCallback {
    public final PermissionActivity owner;
    public final Boolean granted;
    public final int mode;

    public BooleanTask(PermissionActivity owner, Boolean granted, int mode) {
        this.owner = owner;
        this.granted = granted;
        this.mode = mode;
    }

    @Override // function.TaskCallback
    public final Object invoke() {
        if (owner.isReady()) {
            owner.post(new PermissionTask(Boolean.TRUE.equals(granted), owner, mode));
        }
        return kotlin.Unit.INSTANCE;
    }
}
