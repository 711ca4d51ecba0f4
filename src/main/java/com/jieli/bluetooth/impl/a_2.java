package com.jieli.bluetooth.impl;

/**
 * This program's small string helpers under the short name the build gave them: {@link #g} joins
 * two strings, {@link #F} names a firmware upgrade failure code for the log.
 */
public final class a_2 {

    private a_2() {
    }

    /** The two strings joined, e.g. a folder and a file name. */
    public static String g(String first, String second) {
        return first + second;
    }

    /**
     * The failure codes the upgrade reports: 1 no device (or no firmware to fetch), 3 the firmware
     * file could not be had, 4 the earbud's upgrade failed or was cancelled, 5 a bud's battery is
     * under 30 %, 6 music is playing.
     */
    public static String F(int code) {
        switch (code) {
            case 1:
                return "DEVICE_NOT_CONNECTED";
            case 3:
                return "FILE_NOT_AVAILABLE";
            case 4:
                return "UPGRADE_FAILED";
            case 5:
                return "LOW_BATTERY";
            case 6:
                return "MUSIC_PLAYING";
            default:
                return "UNKNOWN(" + code + ")";
        }
    }
}
