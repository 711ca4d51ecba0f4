package com.belnovel.audio.data;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The earbuds' BLE advertisement, parsed from the manufacturer data under company id 0x223:
 * product id (2 bytes, big-endian), classic (EDR) MAC (6), brand id (2), classic connection state
 * (1 byte, 1 = connected), licence length (1) and the licence text (UTF-8). Data too short for a
 * field leaves it at its default.
 */
public class BleAdvMsg {
    private int pid;
    private String edrMac = "";
    private int bid;
    private int edrConnectState;
    private String license = "";

    public BleAdvMsg(byte[] data) {
        if (data == null || data.length < 8) {
            return;
        }
        pid = (data[0] & 0xff) << 8 | (data[1] & 0xff);
        StringBuilder mac = new StringBuilder();
        for (int i = 2; i < 8; i++) {
            if (i > 2) {
                mac.append(':');
            }
            mac.append(String.format(Locale.US, "%02X", data[i] & 0xff));
        }
        edrMac = mac.toString();
        if (data.length >= 10) {
            bid = (data[8] & 0xff) << 8 | (data[9] & 0xff);
        }
        if (data.length >= 11) {
            edrConnectState = data[10] & 0xff;
        }
        if (data.length >= 12) {
            int length = Math.min(data[11] & 0xff, data.length - 12);
            license = new String(data, 12, length, StandardCharsets.UTF_8);
        }
    }

    public int getPid() {
        return pid;
    }

    public String getEdrMac() {
        return edrMac;
    }

    public int getBid() {
        return bid;
    }

    public int getEdrConnectState() {
        return edrConnectState;
    }

    public String getLicense() {
        return license;
    }

    @Override
    public String toString() {
        return "BleAdvMsg{pid=" + pid + ", edrMac=" + edrMac + ", bid=" + bid + ", edrConnectState="
                + edrConnectState + ", license=" + license + "}";
    }
}
