/*
 * Receives values from a RecordViewModel's RtasrModel and posts them to its live data. Kind 0
 * carries a Long elapsed time, and any other kind carries a Double score. On the first value of a
 * kind, it creates the live data and installs a fresh observer as the client's timeListener or
 * stateListener, replacing whichever listener was there.
 */
package aichat;

import androidx.lifecycle.c0_2;

import ai.speech.AsrListener;

public final class TimeValueObserver implements AsrListener {
    public final RecordViewModel viewModel;
    public final int kindOfObserver;

    public TimeValueObserver(RecordViewModel viewModel, int flag) {
        kindOfObserver = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Object o) {
        switch (kindOfObserver) {
            default:
                Double score = (Double) o;
                // Only the first score takes this branch. The new kind-1 observer replaces the
                // current stateListener, and later scores go straight to postValue.
                if (viewModel.scoreLiveData == null) {
                    viewModel.scoreLiveData = new c0_2<>();
                    TimeValueObserver listener = new TimeValueObserver(viewModel, 1);
                    viewModel.recordClient.stateListener = listener;
                }
                viewModel.scoreLiveData.postValue(score);
                break;
            case 0:
                Long time = (Long) o;
                // 通知录音时间更新
                if (viewModel.timeLiveData == null) {
                    // Same lazy setup for time: the first Long creates timeLiveData and installs a
                    // kind-0 observer as timeListener.
                    viewModel.timeLiveData = new c0_2<>();
                    TimeValueObserver listener = new TimeValueObserver(viewModel, 0);
                    viewModel.recordClient.timeListener = listener;
                }
                viewModel.timeLiveData.postValue(time);
                break;
        }
    }
}
