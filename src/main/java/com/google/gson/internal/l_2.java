package com.google.gson.internal;

/**
 * Gson's ObjectConstructor under the short name the code gives it: implementations build a new
 * instance in {@code o0}.
 */
public interface l_2 extends ObjectConstructor<Object> {

    Object o0();

    @Override
    default Object construct() {
        return o0();
    }
}
