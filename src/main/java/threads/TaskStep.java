/*
 * Calls a task's onSuccess with a stored result. Any mode other than 0 also removes the task from
 * ThreadUtils.runningTasks afterwards; BaseTask posts this step with mode 1.
 */
package threads;

public final class TaskStep implements Runnable
{
    public final Object result;
    public final BaseTask task;
    public final int mode;

    public TaskStep(BaseTask task, Object result, int mode)
    {
        this.mode = mode;
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                task.onSuccess(result);
                break;

            default:
                task.onSuccess(result);
                task.removeFromRunningTasks();
                break;
        }
    }
}
