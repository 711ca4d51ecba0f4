package app.intercept;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;

/**
 * The music player's interceptors, run in list order before a song plays. Each one may hand on
 * the song (changed or not) or stop the play by returning null. The player replaces the whole
 * list before each play.
 */
public final class InterceptorChain {

    /** One step before a song plays. */
    public interface Interceptor {
        /** The song to play on, or null to stop the play. */
        SongInfo intercept(SongInfo song);
    }

    public final ArrayList interceptors = new ArrayList();

    /** The song after every interceptor, or null when one of them stopped the play. */
    public SongInfo proceed(SongInfo song) {
        SongInfo current = song;
        for (Object interceptor : interceptors) {
            if (current == null) {
                break;
            }
            if (interceptor instanceof Interceptor) {
                current = ((Interceptor) interceptor).intercept(current);
            }
        }
        return current;
    }
}
