/*
 * Observes the drawing list to refresh the adapter, and serves as the confirm handler that wipes
 * the drawing session. On confirm, the model's items, the stored cache entry, the listener's list
 * and the LLM history are cleared in that order.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import ai.speech.DrawModel;
import aichat.AsrResultObserver;
import app.dialog2.ConfirmCallback;
import com.iflytek.sparkchain.core.LLM;
import com.selviro.ai.ui.AIDrawActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback2.MultiTypeDispatcher;

public final class AIDrawCallback implements Observer, ConfirmCallback {
    public final AIDrawActivity activity;

    public AIDrawCallback(AIDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // Clear the drawing history, its cache and the model's context
        DrawModel drawModel = activity.drawViewModel.drawModel;
        drawModel.items.clear();
        MultiTypeDispatcher.getInstance().putStringPref("ai_draw_cache", "");
        // A new empty list is passed, so the listener receives no items.
        ArrayList items = new ArrayList();
        AsrResultObserver observer = drawModel.listener;
        // The listener and the LLM may be null, and each step is skipped in that case.
        if (observer != null) {
            observer.onResult(items);
        }
        LLM llm = drawModel.llm;
        if (llm != null) {
            llm.clearHistory();
        }
    }

    @Override
    public final void onChanged(Object arg) {
        List list = (List) arg;
        AIDrawActivity owner = activity;
        owner.drawAdapter.submitList(list);
        owner.mainHandler.postDelayed(owner.sessionCallback, 100L);
    }
}
