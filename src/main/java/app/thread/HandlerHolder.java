package app.thread;

import app.ui.binding.MultiActionHandler;

/**
 * The app's one pair of handlers (a MultiActionHandler of mode 17: the main thread's handler and
 * a started background one), under each name its callers use.
 */
public abstract class HandlerHolder {

    public static final MultiActionHandler instance = new MultiActionHandler(17);
    public static final MultiActionHandler main = instance;
    public static final MultiActionHandler mainHandler = instance;
}
