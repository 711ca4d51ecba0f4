package ai.speech;

/**
 * Hears a recogniser (RtasrModel): onResult with each result, the elapsed time or the volume,
 * depending on which of the model's listeners it is; onAudioSaved with the file a finished
 * recording was saved to. A listener ignores what it does not override.
 */
public interface AsrListener {

    default void onResult(Object data) {
    }

    default void onAudioSaved(String path) {
    }
}
