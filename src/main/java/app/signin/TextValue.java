/*
 * Wraps one string and compares instances by value: two are equal when xe.s_2.h accepts their
 * strings.
 */
package app.signin;

import java.util.Arrays;

public final class TextValue implements a7.a_2 {
    public static final TextValue EMPTY = new TextValue((String) new b2.m_2().a);
    public final String value;

    public TextValue(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        return xe.s_2.h(this.value, ((TextValue) obj).value);
    }

    /**
     * Works out to 31 + value.hashCode(), or 31 when value is null.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }
}
