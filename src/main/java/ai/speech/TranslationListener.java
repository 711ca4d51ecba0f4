package ai.speech;

/**
 * Hears a free-talk translation session (FreeTalkModel): each recognised or translated sentence,
 * or a change of its state, as an event.
 */
public interface TranslationListener {

    void onEvent(Object data);
}
