package com.jieli.bluetooth.bean.base;

/**
 * Stand-in for the Jieli SDK's RCSP command: its id and, once answered, the device's status.
 */
public class CommandBase {
    private final int id;
    private int status = -1;

    public CommandBase(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
