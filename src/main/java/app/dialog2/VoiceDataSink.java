/*
 * Listener with two roles, chosen by its target. For a VoiceAssistantDialog target it gates raw
 * audio into the recognizer, and for a RecordViewModel target it collects recognition results.
 * Each role casts target to its own type, so calling a method of the other role throws
 * ClassCastException.
 */
package app.dialog2;

import com.selviro.ai.data.RTASRData;
import com.selviro.ai.data.RecordPartListItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import aichat.RecordViewModel;
import ai.speech.AsrListener;
import app.audio.AudioDataListener;
import app.core.ChatSession;
import app.util.StringUtils;

public final class VoiceDataSink implements AudioDataListener, AsrListener {
    public final Object target;

    public VoiceDataSink(Object target) {
        this.target = target;
    }

    public VoiceDataSink() {
        this.target = new LinkedHashSet<>();
    }

    @Override
    public final void onResult(Object data) {
        RTASRData result = (RTASRData) data;
        RecordViewModel viewModel = (RecordViewModel) target;
        // Only results whose data state is 2 are kept. Each one is stored as is, and its extracted
        // text, if non-empty, becomes a part stamped with recordClient.elapsedMs.
        if (result.getDataState() == 2) {
            viewModel.rtAsrDataList.add(result);
            String text = StringUtils.extractText(result.getData());
            if (!StringUtils.isEmpty(text)) {
                ArrayList partList = viewModel.partList;
                partList.add(new RecordPartListItem(result.getSid(), text, viewModel.recordClient.elapsedMs));
                // A copy is posted so observers never hold the list that later results keep adding
                // to, and postValue accepts calls from any thread.
                viewModel.getRecordsLiveData().postValue(new ArrayList<>(partList));
            }
        }
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onAudioData(int status, byte[] data) {
        // Empty buffers are skipped before any of the dialog's flags are read.
        if (data.length != 0) {
            // Audio reaches the recognizer only while no chat request and no speech output is running.
            boolean notChatting = !((VoiceAssistantDialog) target).chatPending;
            boolean notSpeaking = !ChatSession.INSTANCE.speaking;
            VoiceAssistantDialog dialog = (VoiceAssistantDialog) target;
            if (dialog.recognizer != null && dialog.recording && notChatting && notSpeaking) {
                ((VoiceAssistantDialog) target).recognizer.write(data);
            }
        }
    }

    @Override
    public final void onVolume(double amp) {
    }

    @Override
    public final void onStop() {
    }
}
