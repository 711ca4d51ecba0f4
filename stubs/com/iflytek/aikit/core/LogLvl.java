/* Stand-in for iFlytek AIKit's log levels (com.iflytek.aikit.core.LogLvl). */
package com.iflytek.aikit.core;

/** How much the SDK logs. */
public enum LogLvl {
    DEBUG
}
