package com.jieli.bluetooth.impl;

/**
 * The many-role callback MultiCallback under the short name most callers create it by; b is its
 * target under the name some of them read.
 */
public class c_2 extends MultiCallback {

    public final Object b;

    public c_2(int kind, Object target) {
        super(kind, target);
        this.b = target;
    }
}
