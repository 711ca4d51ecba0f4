package com.jieli.bluetooth.tool;

import com.jieli.bluetooth.bean.DataInfo;
import com.jieli.bluetooth.bean.base.BasePacket;

/**
 * Stand-in for the Jieli SDK's handler of received RCSP data.
 */
public final class DataHandler {
    private DataHandler() {
    }

    /** Keeps the last data received and the command/response packet pair it matched. */
    public static final class DataHandlerThread {
        public DataInfo lastData;
        public BasePacket lastCommand;
        public BasePacket lastResponse;

        public static void handleDataPacket(DataHandlerThread thread, DataInfo data, BasePacket command, BasePacket response) {
            thread.lastData = data;
            thread.lastCommand = command;
            thread.lastResponse = response;
        }
    }
}
