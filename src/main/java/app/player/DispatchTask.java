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
 * taskType selects the behaviour, and the meaning of objectA and objectB depends on it.
 */
public final class DispatchTask implements Runnable {
    public final int taskType;

    /**
     * Not final because case 10 replaces it with the next runnable to run.
     */
    public Object objectA;

    public final Object objectB;

    public DispatchTask(Object obj, int type, Object obj2) {
        this.taskType = type;
        this.objectA = obj;
        this.objectB = obj2;
    }

    @Override // java.lang.Runnable
    public void run() {
        int count = 0;
        int type = this.taskType;
        switch (type) {
            case 0:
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
            case 1:
                ag_2.c((List) this.objectA);
                return;
            case 2:
                ((Runnable) this.objectA).run();
                ai owner = (ai) this.objectB;
                // ai.b runs under the lock returned by ai.a after the wrapped runnable finishes.
                synchronized (ai.a(owner)) {
                    ai.b(owner);
                }
                return;
            case 3:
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
            case 4:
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
                        if (!al.a(th2)) {
                            th2.printStackTrace();
                        }
                        al.e("handle anr error %s", th2.getClass().toString());
                        return;
                    }
                }
                return;
            case 5:
                s_2.b((Context) this.objectA, (BuglyStrategy) this.objectB);
                return;
            case 6:
                TranslationManager translationManager = ChatSession.instance;
                // The listener is added before speak so playback events from that call reach it.
                translationManager.addListener(new FreeTalkPlaybackListener(0, this));
                BaseActivity activity = (ConvTranslationActivity) ((MediaCallback) this.objectB).target;
                int flag = ConvTranslationActivity.staticFlag;
                translationManager.speak(activity.context, ((ChatListItem) this.objectA).getTrans(), ((ChatListItem) this.objectA).getTransLang());
                return;
            case 7:
                TranslationManager translationManager2 = ChatSession.instance;
                translationManager2.addListener(new FreeTalkPlaybackListener(1, this));
                BaseActivity activity2 = (FreeTalkActivity) ((MultiCallback) this.objectB).target;
                int flag2 = FreeTalkActivity.staticFlag;
                translationManager2.speak(activity2.context, ((ChatListItem) this.objectA).getTrans(), ((ChatListItem) this.objectA).getTransLang());
                return;
            case 8:
                TranslationManager translationManager3 = ChatSession.instance;
                translationManager3.addListener(new FreeTalkPlaybackListener(2, this));
                BaseActivity activity3 = (VoiceTranslationActivity) ((CallbackAdapter) this.objectB).target;
                int flag3 = VoiceTranslationActivity.staticFlag;
                translationManager3.speak(activity3.context, ((ChatListItem) this.objectA).getTrans(), ((ChatListItem) this.objectA).getTransLang());
                return;
            case 9:
                RecordSummaryCallback recordSummaryCallback = (RecordSummaryCallback) this.objectB;
                RecordSummaryViewModel viewModel = recordSummaryCallback.viewModel;
                String text = (String) this.objectA;
                app.ui.handlers.RecordSummaryCallback callback = recordSummaryCallback.errorHandler;
                if (callback != null) {
                    // Once pollCount is above 5, MAX_TEST_TIMES is reported and pollFuture is
                    // cancelled, but the count still rises and another task is submitted.
                    if (viewModel.pollCount > 5) {
                        callback.startSummary("MAX_TEST_TIMES");
                        Future fut = viewModel.pollFuture;
                        if (fut != null) {
                            fut.cancel(true);
                        }
                    }
                    viewModel.pollCount++;
                    IflyAiSolClient.getSummaryApi().createSummaryTask(IflyAiSolClient.buildAuth(), new IflyTextSummaryTaskRequest(text)).T(new RecordSummaryCallback(viewModel, callback, 1));
                    return;
                }
                viewModel.getClass();
                return;
            case 10:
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
            default:
                // objectA must be an he.e_2 and objectB an Exception here.
                com.bumptech.glide.e_2.a0((he.e_2) this.objectA).h(o7.e_2.p((Exception) this.objectB));
                return;
        }
    }

    /**
     * Takes objectB first, the reverse of the other constructor; swapping them breaks the casts in
     * run.
     */
    public DispatchTask(Object obj, Object obj2, int type) {
        this.taskType = type;
        this.objectB = obj;
        this.objectA = obj2;
    }
}
