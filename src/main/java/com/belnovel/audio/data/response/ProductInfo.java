/*
 * Describes one product as the server sends it, through getters only: id, name, pictures, manual
 * page and current firmware with its files. Values are returned as held, so absent text or lists
 * come back null.
 */
package com.belnovel.audio.data.response;

import java.util.List;

/**
 * A product as the server describes it: name, picture, user manual page, and its current firmware
 * (version, description and files).
 */
public class ProductInfo {
    /**
     * The product id is an int, so an absent id reads 0 rather than null.
     */
    private int pid;
    private String name;
    /**
     * The pictures come as a list of strings, not one string.
     */
    private List<String> image;
    private String instructionsPage;
    private String firmwareVersion;
    private String firmwareUpdateDesc;
    private List<FirmwareFile> firmwareList;

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public List<String> getImage() {
        return image;
    }

    public String getInstructionsPage() {
        return instructionsPage;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getFirmwareUpdateDesc() {
        return firmwareUpdateDesc;
    }

    public List<FirmwareFile> getFirmwareList() {
        return firmwareList;
    }

    @Override
    public String toString() {
        // Only id, name and firmware version are printed; pictures, manual page, description and
        // files are left out.
        return "ProductInfo{pid=" + pid + ", name=" + name + ", firmwareVersion=" + firmwareVersion + "}";
    }
}
