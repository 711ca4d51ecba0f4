/*
 * Lookup table indexed by Role ordinal, sized to cover every role: Role.B maps to 1 and all other
 * roles to 0.
 */
package app.chat.adapter;

import com.selviro.ai.constant.Role;

public abstract class RoleSwitchMapOne {
    public static final /* synthetic */ int[] $SwitchMap$com$selviro$ai$constant$Role;

    static {
        int[] ordinals = new int[Role.values().length];
        $SwitchMap$com$selviro$ai$constant$Role = ordinals;
        ordinals[Role.B.ordinal()] = 1;
    }
}
