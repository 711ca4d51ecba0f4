package tasks;

import threads.BaseTask;

/**
 * The step that follows a cancelled {@link BaseTask} on the result executor: the task leaves
 * the running tasks.
 */
public final class InterruptStep implements Runnable {
    public final int kind;
    public final BaseTask task;

    public InterruptStep(int kind, BaseTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.removeFromRunningTasks();
    }
}
