package app.core;

import dispatch.ThreadDispatcher;

/**
 * Single dispatcher shared across the process, created when this class is first loaded.
 */
public abstract class SharedDispatcherHolder {
    public static final ThreadDispatcher dispatcher = new ThreadDispatcher(2);
}
