package com.selviro.ai.data;

/**
 * A country of the phone-code picker (asset phoneCode.json): its names and dialling code.
 */
public class CountryCodeAndPhoneCode {

    private String chineseName;
    private String englishName;
    private String phoneCode;

    public CountryCodeAndPhoneCode() {
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
