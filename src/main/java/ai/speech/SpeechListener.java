package ai.speech;

/**
 * Hears the transcription of an audio file (RaasrModel): it started, the text, it is over; or
 * the file could not be imported. A listener ignores what it does not override.
 */
public interface SpeechListener {

    void onStart();

    default void onResult(String text) {
    }

    default void onComplete() {
    }

    default void onImportFailed(String message) {
    }
}
