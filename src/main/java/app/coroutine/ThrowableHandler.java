/*
 * Forwards w to the inherited q with the same cause.
 */
package app.coroutine;

import cf.s_2;

public final class ThrowableHandler extends s_2 {
    @Override
    public final boolean w(final Throwable cause) {
        return q(cause);
    }

    protected ThrowableHandler() {
        super(null, null);
    }
}
