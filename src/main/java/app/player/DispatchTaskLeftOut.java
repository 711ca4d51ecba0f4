/*
 * Holds the branches of a task that carries two objects, objectA and objectB, each branch casting
 * what it needs from them and passing it to a library call. Two branches hand their work on under
 * a lock, one runs queued tasks in a loop, and several print or log failures instead of throwing.
 */
package app.player;

import android.app.Notification;
import android.content.Context;
import app.device.ui.MultiCallback;
import app.feedback.CallbackAdapter;
import app.feedback.MediaCallback;
import app.core.ChatSession;
import app.core.TranslationManager;
import app.ui.handlers.FreeTalkPlaybackListener;
import aichat.RecordSummaryCallback;
import aichat.RecordSummaryViewModel;
import api.IflyAiSolClient;
import cf.h_2;
import com.lzx.starrysky.service.MusicService;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.ag_2;
import com.tencent.bugly.proguard.ai;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.aq;
import com.tencent.bugly.proguard.ay;
import com.tencent.bugly.proguard.j0_2;
import com.tencent.bugly.proguard.s_2;
import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.request.IflyTextSummaryTaskRequest;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;
import he.j_2;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Branches of {@link DispatchTask} that are a library's own internal code, moved here unchanged. They
 * call members the served library does not have or keeps to itself, and no job of the app runs
 * them. Left out of the build.
 */
final class DispatchTaskLeftOut {
    /**
     * objectA must be a MusicService and objectB the Notification it is given; the binder read
     * before the try only has getClass called on it.
     */
    void runCase0() {
                Object obj = this.objectA;
                PlayerBinder playerBinder = ((MusicService) obj).a;
                if (playerBinder != null) {
                    playerBinder.getClass();
                }
                // Exceptions are printed and swallowed.
                try {
                    ((MusicService) obj).a(10000, (Notification) this.objectB);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
    }

    /**
     * objectA must be a List; objectB is not read.
     */
    void runCase1() {
                ag_2.c((List) this.objectA);
                return;
    }

    void runCase2() {
                ((Runnable) this.objectA).run();
                // objectB must be an ai; if the runnable above throws, nothing here catches it, so
                // ai.b does not run.
                ai owner = (ai) this.objectB;
                // ai.b runs under the lock returned by ai.a after the wrapped runnable finishes.
                synchronized (ai.a(owner)) {
                    ai.b(owner);
                }
                return;
    }

    /**
     * The registration runs while holding the monitor of objectA, and the aq calls on objectB
     * supply its arguments; any Throwable, from the log call as well, is printed and the branch
     * returns normally.
     */
    void runCase3() {
                try {
                    al.a(aq.b().getClass(), "Register broadcast receiver of Bugly.");
                    aq lock = (aq) this.objectA;
                    synchronized (lock) {
                        aq.b((aq) this.objectB).registerReceiver(aq.b(), aq.a((aq) this.objectB), "com.tencent.bugly.BuglyBroadcastReceiver.permission", null);
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
    }

    /**
     * objectA is the trace file path and objectB the watcher whose tracker field decides the rest;
     * when tracker.a(true) is false the branch does nothing. For example, an unreadable dump gives
     * -1, which becomes the current time before tracker.a(dumpTime) is asked.
     */
    void runCase4() {
                j0_2 watcher = (j0_2) this.objectB;
                String tracePath = (String) this.objectA;
                ay tracker = watcher.b;
                if (tracker.a(true)) {
                    try {
                        al.c("read trace first dump for create time!");
                        TraceFileHelper.a_2 dumpInfo = TraceFileHelper.readFirstDumpInfo(tracePath, false);
                        // -1 marks an unreadable dump time; the current time is used instead. The
                        // trace is recorded only when tracker.a(dumpTime) is false.
                        long dumpTime = dumpInfo != null ? dumpInfo.c : -1L;
                        if (dumpTime == -1) {
                            al.d("trace dump fail could not get time!");
                            dumpTime = System.currentTimeMillis();
                        }
                        if (!tracker.a(dumpTime)) {
                            tracker.a(dumpTime, tracePath);
                            return;
                        } else {
                            return;
                        }
                    } catch (Throwable th2) {
                        // The stack trace is printed only when al.a(th2) is false, but the error's
                        // class name is logged either way.
                        if (!al.a(th2)) {
                            th2.printStackTrace();
                        }
                        al.e("handle anr error %s", th2.getClass().toString());
                        return;
                    }
                }
                return;
    }

    void runCase5() {
                s_2.b((Context) this.objectA, (BuglyStrategy) this.objectB);
                return;
    }

    /**
     * Runs objectA, then asks the worker for its next runnable with M and stores it in objectA; a
     * null ends the branch. Once the incremented count reaches 16, each further pass checks
     * worker.c.K(), and when that is true the loop stops and this task, already holding the next
     * runnable, is handed to worker.c.D to run later.
     */
    void runCase10() {
                h_2 worker;
                do {
                    try {
                        ((Runnable) this.objectA).run();
                    } catch (Throwable th3) {
                        // A failing task is reported through e_2.U and the loop continues with the
                        // next one.
                        com.bumptech.glide.e_2.U(j_2.a, th3);
                    }
                    worker = (h_2) this.objectB;
                    AtomicIntegerFieldUpdater updater = h_2.g;
                    Runnable next = worker.M();
                    if (next == null) {
                        return;
                    }
                    this.objectA = next;
                } while (++count < 16 || !worker.c.K());
                worker.c.D(worker, this);
                return;
    }

    /**
     * The Exception is passed through o7.e_2.p before h receives it on the object that e_2.a0
     * returns for objectA.
     */
    void runDefault() {
                // objectA must be an he.e_2 and objectB an Exception here.
                com.bumptech.glide.e_2.a0((he.e_2) this.objectA).h(o7.e_2.p((Exception) this.objectB));
                return;
    }
}
