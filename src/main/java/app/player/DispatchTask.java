package app.player;

import app.device.ui.MultiCallback;

import app.feedback.CallbackAdapter;
import app.feedback.MediaCallback;

import app.core.ChatSession;
import app.core.TranslationManager;

import app.ui.handlers.FreeTalkPlaybackListener;

import aichat.RecordSummaryCallback;
import aichat.RecordSummaryViewModel;

import api.IflyAiSolClient;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.data.request.IflyTextSummaryTaskRequest;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.base.BaseActivity;

import java.util.concurrent.Future;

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

    /** objectB and objectA under the names the playback listeners read: who asked, and the item. */
    public final Object target;
    public final Object payload;

    public DispatchTask(Object obj, int type, Object obj2) {
        this.taskType = type;
        this.objectA = obj;
        this.objectB = obj2;
        this.target = obj2;
        this.payload = obj;
    }

    @Override // java.lang.Runnable
    public void run() {
        int count = 0;
        int type = this.taskType;
        switch (type) {
            case 0:
                // A library's own code: see DispatchTaskLeftOut.java (left out of the build).
                return;
            case 1:
                // A library's own code: see DispatchTaskLeftOut.java (left out of the build).
                return;
            case 2:
                // A library's own code: see DispatchTaskLeftOut.java (left out of the build).
                return;
            case 3:
                // A library's own code: see DispatchTaskLeftOut.java (left out of the build).
                return;
            case 4:
                // A library's own code: see DispatchTaskLeftOut.java (left out of the build).
                return;
            case 5:
                // A library's own code: see DispatchTaskLeftOut.java (left out of the build).
                return;
            case 6:
                TranslationManager translationManager = ChatSession.instance;
                // The listener is added before speak so playback events from that call reach it.
                translationManager.addListener(new FreeTalkPlaybackListener(0, this));
                BaseActivity activity = (ConvTranslationActivity) ((MediaCallback) this.objectB).target;
                translationManager.speak(activity.context, ((ChatListItem) this.objectA).getTrans(), ((ChatListItem) this.objectA).getTransLang());
                return;
            case 7:
                TranslationManager translationManager2 = ChatSession.instance;
                translationManager2.addListener(new FreeTalkPlaybackListener(1, this));
                BaseActivity activity2 = (FreeTalkActivity) ((MultiCallback) this.objectB).target;
                translationManager2.speak(activity2.context, ((ChatListItem) this.objectA).getTrans(), ((ChatListItem) this.objectA).getTransLang());
                return;
            case 8:
                TranslationManager translationManager3 = ChatSession.instance;
                translationManager3.addListener(new FreeTalkPlaybackListener(2, this));
                BaseActivity activity3 = (VoiceTranslationActivity) ((CallbackAdapter) this.objectB).target;
                translationManager3.speak(activity3.context, ((ChatListItem) this.objectA).getTrans(), ((ChatListItem) this.objectA).getTransLang());
                return;
            case 9:
                RecordSummaryCallback recordSummaryCallback = (RecordSummaryCallback) this.objectB;
                RecordSummaryViewModel viewModel = recordSummaryCallback.viewModel;
                String text = (String) this.objectA;
                app.ui.handlers.RecordSummaryCallback callback = recordSummaryCallback.errorHandler;
                if (callback != null) {
                    // Once pollCount is above 5, MAX_TEST_TIMES is reported and pollFuture is
                    // cancelled, and no further task is submitted.
                    if (viewModel.pollCount > 5) {
                        callback.startSummary("MAX_TEST_TIMES");
                        Future fut = viewModel.pollFuture;
                        if (fut != null) {
                            fut.cancel(true);
                        }
                        return;
                    }
                    viewModel.pollCount++;
                    IflyAiSolClient.getSummaryApi().createSummaryTask(IflyAiSolClient.buildAuth(), new IflyTextSummaryTaskRequest(text)).T(new RecordSummaryCallback(viewModel, callback, 1));
                    return;
                }
                viewModel.getClass();
                return;
            case 10:
                // A library's own code: see DispatchTaskLeftOut.java (left out of the build).
                return;
            default:
                // A library's own code: see DispatchTaskLeftOut.java (left out of the build).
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
        this.target = obj;
        this.payload = obj2;
    }
}
