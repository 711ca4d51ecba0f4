/*
 * Holds the firmware upgrade state for one pair of earbuds: the running version, and the version,
 * file URL and description the server offers. Every field is plain text, stays null until its
 * setter is called, and is stored as given. No comparison or download happens here; callers decide
 * from the two versions whether an upgrade applies.
 */
package com.belnovel.audio.data;

/**
 * Firmware upgrade state of the current earbuds: the version they run, and what the server
 * offers for their product (version, file URL and description).
 */
public class OtaInfo {
    private String version;
    private String upgradableVersion;
    private String firmwareFileUrl;
    private String firmwareUpgradeDesc;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpgradableVersion() {
        return upgradableVersion;
    }

    public void setUpgradableVersion(String upgradableVersion) {
        this.upgradableVersion = upgradableVersion;
    }

    public String getFirmwareFileUrl() {
        return firmwareFileUrl;
    }

    public void setFirmwareFileUrl(String firmwareFileUrl) {
        this.firmwareFileUrl = firmwareFileUrl;
    }

    public String getFirmwareUpgradeDesc() {
        return firmwareUpgradeDesc;
    }

    public void setFirmwareUpgradeDesc(String firmwareUpgradeDesc) {
        this.firmwareUpgradeDesc = firmwareUpgradeDesc;
    }

    @Override
    public String toString() {
        // The upgrade description is left out of this text, and any field never set prints as
        // null.
        return "OtaInfo{version=" + version + ", upgradableVersion=" + upgradableVersion + ", firmwareFileUrl="
                + firmwareFileUrl + "}";
    }
}
