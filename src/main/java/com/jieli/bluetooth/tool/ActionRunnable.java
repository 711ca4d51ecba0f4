/*
 * Packages one of two calls as a Runnable, chosen by kind: kind 0 hands a DataInfo and two
 * BasePacket values to a DataHandler thread, and any other kind hands PathData, bytes and an
 * OperatCallback to FileBrowseOperatorImpl$1. All fields are fixed at construction.
 */
package com.jieli.bluetooth.tool;

import com.jieli.bluetooth.bean.DataInfo;
import com.jieli.bluetooth.bean.base.BasePacket;
import com.jieli.filebrowse.bean.PathData;
import com.jieli.filebrowse.interfaces.OperatCallback;

public final class ActionRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object target;
    // selects which action is run
    public final int kind;

    public ActionRunnable(Object target, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // The arguments are cast only here, so a kind that does not match its argument set fails
        // with ClassCastException when run executes, not when the object is built.
        switch (this.kind) {
            case 0:
                DataHandler.DataHandlerThread.handleDataPacket((DataHandler.DataHandlerThread) target, (DataInfo) arg1, (BasePacket) arg2, (BasePacket) arg3);
                return;
            default:
                FileBrowseOperatorImpl$1.handlePathData((FileBrowseOperatorImpl$1) target, (PathData) arg1, (byte[]) arg2, (OperatCallback) arg3);
        }
    }
}
