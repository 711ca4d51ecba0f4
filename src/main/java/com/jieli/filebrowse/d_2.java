package com.jieli.filebrowse;

/**
 * The deferred-action runnable ItemLongClickListener under the short name some callers create it
 * by; the type picks the same case.
 */
public class d_2 extends ItemLongClickListener {

    public d_2(Object target, int type, Object payload) {
        super(target, type, payload);
    }
}
