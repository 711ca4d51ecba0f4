package com.jieli.bluetooth.bean.command.file_op;

import com.jieli.bluetooth.bean.base.CommandBase;

/**
 * Stand-in for the Jieli SDK's stop-file-transfer command (id 22), sent by either side with a
 * reason.
 */
public class StopFileTransferCmd extends CommandBase {
    public static final int ID = 22;

    private final Response response;

    public StopFileTransferCmd(int reason) {
        super(ID);
        this.response = new Response(reason);
    }

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private final int reason;

        public Response(int reason) {
            this.reason = reason;
        }

        public int getReason() {
            return reason;
        }
    }
}
