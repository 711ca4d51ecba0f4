/* Stand-in for iFlytek AIKit's data status (com.iflytek.aikit.core.AiStatus). */
package com.iflytek.aikit.core;

/** Where a piece of written data stands in its stream. */
public enum AiStatus {
    BEGIN,
    CONTINUE,
    END
}
