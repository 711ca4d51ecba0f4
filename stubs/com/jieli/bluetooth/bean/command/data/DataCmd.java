package com.jieli.bluetooth.bean.command.data;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.parameter.DataParam;

/**
 * Stand-in for the Jieli SDK's data command: one block of a file transfer.
 */
public class DataCmd extends CommandBase {
    public static final int ID = 1;

    private final DataParam param;

    public DataCmd(DataParam param) {
        super(ID);
        this.param = param;
    }

    public DataParam getParam() {
        return param;
    }
}
