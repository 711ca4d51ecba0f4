package task;

import ai.speech.AsrListener;
import aichat.RecordViewModel;
import app.ui.handlers.DataEventHandler;

/**
 * Saves a finished recording under the name the user gave it: once the recorder has written the
 * audio file, the record (its parts, its text and that file) is stored and the id goes to the
 * handler. The kind the callers pass is always 9, this role.
 */
public final class SaveRecordTask implements AsrListener {
    public final RecordViewModel viewModel;
    public final String name;
    public final DataEventHandler handler;
    public final int kind;
    /** The recording's length when the name was confirmed; the screen resets the recorder's clock right after. */
    private final long duration;

    public SaveRecordTask(RecordViewModel viewModel, String name, DataEventHandler handler, int kind) {
        this.viewModel = viewModel;
        this.name = name;
        this.handler = handler;
        this.kind = kind;
        this.duration = viewModel.recordClient.elapsedMs;
    }

    /** The path is null when the audio could not be written; the text is saved all the same. */
    @Override
    public void onAudioSaved(String path) {
        viewModel.recordClient.elapsedMs = duration;
        RecordViewModel.saveRecord(viewModel, name, handler, path);
    }
}
