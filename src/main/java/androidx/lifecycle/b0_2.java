package androidx.lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A shared keyed registry: {@code a_5} maps a key (a screen's tag, a spoken command) to what is
 * waiting on it (pending payments, voice tasks). {@code kind} tells the registries apart.
 */
public final class b0_2 {
    public final int kind;
    public final Map a_5 = new ConcurrentHashMap();

    public b0_2(int kind) {
        this.kind = kind;
    }
}
