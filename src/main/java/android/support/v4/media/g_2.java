package android.support.v4.media;

import android.util.Log;

import java.util.List;

import app.contract.AddressCallback;

import threads.BaseTask;

/**
 * Runs one of many small tasks chosen by kind. The two constructors differ only in where the int
 * sits: (argument, holder, kind) and (owner, kind, argument). Swapping them silently exchanges
 * owner and argument, and the branch's casts then fail.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public g_2(Object argument, Object holder, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.owner = holder;
    }

    public g_2(Object owner2, int kind2, Object argument2) {
        this.kind = kind2;
        this.owner = owner2;
        this.argument = argument2;
    }

    /**
     * The outer try exists only so checked throwables from reflection and futures can escape a
     * Runnable.
     */
    @Override public void run() {
        try {
            int i = this.kind;
            Object holder = this.owner;
            Object arg = this.argument;
            int i4 = 0;
            Object resultStruct = null;
            // Kind 2, and any value not listed here, falls through to default, which treats owner
            // as a SongInfo and argument as a SongListener.
            switch (i) {
                case 0:
                    // MediaBrowserCompat's service disconnection: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 1:
                    // appcompat's ActionMenuPresenter opening its overflow: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 3:
                    ((Runnable) arg).run();
                    return;
                case 4:
                    // appcompat's ActivityRecreator: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 5:
                    // appcompat's ActivityRecreator: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 6: {
                    // appcompat's ActivityRecreator: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 7:
                    // WorkManager's worker start: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 8: {
                    // WorkManager's worker start: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 9: {
                    // WorkManager's worker result: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 10: {
                    // WorkManager's delayed scheduling: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 11: {
                    // WorkManager's foreground dispatch: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 12:
                    // WorkManager's serial executor: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 13: {
                    // WorkManager's foreground update: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 14:
                    // 10 is Process.THREAD_PRIORITY_BACKGROUND. The priority stays on the thread
                    // after the task ends.
                    android.os.Process.setThreadPriority(10);
                    ((Runnable) arg).run();
                    return;
                case 15: {
                    // a thread factory's strict-mode run: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 16:
                    // AndroidPicker's ModalDialog title: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 17:
                    f_2 loaderRunnable = (f_2) holder;
                    ((AddressCallback) loaderRunnable.payload).showAddressList((List) arg);
                    return;
                case 18: {
                    // Play services' connection result: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 19: {
                    // Play services' sign-in result: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 20: {
                    // Play services' API call: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 21:
                    // a library's observer event: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 22:
                    // PictureSelector camera's provider: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 23: {
                    // PictureSelector camera's focus result: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 24:
                    // PictureSelector's album load: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                case 25: {
                    // PictureSelector's magical view: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 26: {
                    BaseTask task = (BaseTask) holder;
                    Throwable e6 = (Throwable) arg;
                    task.getClass();
                    Log.e("ThreadUtils", "onFail: ", e6);
                    task.removeFromRunningTasks();
                    return;
                }
                case 27: {
                    // PictureSelector's toast: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                }
                case 28:
                    // MediaBrowserCompat's failure: moved to g_2LeftOut.java
                    throw new UnsupportedOperationException("g_2LeftOut");
                default: {
                    // StarrySky's song change notice: moved to g_2LeftOut.java
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyRethrow never returns. Any throwable leaves unchanged, checked ones included,
            // so callers see the original type and not a wrapper.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
