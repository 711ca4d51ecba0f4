/*
 * Hands text, voice and session id to a TranslationManager. In mode 0 it wraps them in a
 * PayTimeoutTask, adds that to the manager's queue and calls processQueue; any other mode calls
 * speak directly. Both paths read AppStateHolder.state.pageIndex when run, not when the task is
 * built.
 */
package app.core;

public final class TtsTask implements Runnable {
    public final int mode;
    public final TranslationManager manager;
    public final String text;
    public final String voice;
    public final String sessionId;

    public TtsTask(TranslationManager manager, String text, String voice, String sessionId, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.text = text;
        this.voice = voice;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        TranslationManager tranMgr = manager;
        String speaker = sessionId;
        String intent = voice;
        String content = text;

        switch (this.mode) {
            case 0:
                PayTimeoutTask timeoutTask = new PayTimeoutTask(
                        AppStateHolder.state.pageIndex, content, intent, speaker);
                tranMgr.queue.add(timeoutTask);
                tranMgr.processQueue();
                break;
            default:
                tranMgr.speak(AppStateHolder.state.pageIndex, content, intent, speaker);
                break;
        }
    }
}
