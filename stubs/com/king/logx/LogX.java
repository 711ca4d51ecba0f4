// Stand-in for king LogX: logs to android.util.Log under the calling class's name.
package com.king.logx;

import android.util.Log;

public class LogX {
    public static void d(String message, Object... args) {
        Log.d(tag(), format(message, args));
    }

    public static void w(Throwable t) {
        Log.w(tag(), String.valueOf(t), t);
    }

    public static void e(Throwable t) {
        Log.e(tag(), String.valueOf(t), t);
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(tag(), format(message, args), t);
    }

    private static String format(String message, Object... args) {
        return args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String name = stack.length > 2 ? stack[2].getClassName() : "LogX";
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
