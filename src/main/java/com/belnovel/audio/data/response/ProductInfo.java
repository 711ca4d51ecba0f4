package com.belnovel.audio.data.response;

import java.util.List;

/**
 * A product of the catalogue: name, pictures, manual page and its firmware.
 */
public class ProductInfo {

    private String pid;
    private String name;
    private List<String> image;
    private String instructionsPage;
    private String firmwareVersion;
    private String firmwareUpdateDesc;
    private List<FirmwareFile> firmwareList;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getInstructionsPage() {
        return instructionsPage;
    }

    public void setInstructionsPage(String instructionsPage) {
        this.instructionsPage = instructionsPage;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getFirmwareUpdateDesc() {
        return firmwareUpdateDesc;
    }

    public void setFirmwareUpdateDesc(String firmwareUpdateDesc) {
        this.firmwareUpdateDesc = firmwareUpdateDesc;
    }

    public List<FirmwareFile> getFirmwareList() {
        return firmwareList;
    }

    public void setFirmwareList(List<FirmwareFile> firmwareList) {
        this.firmwareList = firmwareList;
    }
}
