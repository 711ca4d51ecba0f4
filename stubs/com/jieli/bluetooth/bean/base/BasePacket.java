package com.jieli.bluetooth.bean.base;

/**
 * Stand-in for the Jieli SDK's RCSP packet: an opcode and its parameter bytes.
 */
public class BasePacket {
    public int opCode;
    public byte[] param;
}
