/*
 * Maps each ErrType ordinal to a case number: AUTH to 1, HTTP to 2, any other to 0. A swallowed
 * NoSuchFieldError leaves that slot 0.
 */
package ai.feature;

import com.iflytek.aikit.core.ErrType;

public abstract class ErrTypeSwitchMap {
    // ErrType 序号到 switch 分支编号的映射
    public static final int[] $SwitchMap$com$iflytek$aikit$core$ErrType = new int[ErrType.values().length];

    static {
        try {
            $SwitchMap$com$iflytek$aikit$core$ErrType[ErrType.AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$iflytek$aikit$core$ErrType[ErrType.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
