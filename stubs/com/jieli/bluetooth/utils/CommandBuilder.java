package com.jieli.bluetooth.utils;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.command.file_op.StopFileTransferCmd;

/**
 * Stand-in for the Jieli SDK's command factory of the file transfer.
 */
public final class CommandBuilder {
    public static final int START_FILE_TRANSFER = 21;

    private CommandBuilder() {
    }

    /**
     * This stub ignores path, length and needResponse and sets only the command code, while the
     * SDK's command carries them.
     */
    public static CommandBase buildStartFileTransferCmd(String path, int length, boolean needResponse) {
        return new CommandBase(START_FILE_TRANSFER);
    }

    public static CommandBase buildStopFileTransferCmd(int reason) {
        return new StopFileTransferCmd(reason);
    }
}
