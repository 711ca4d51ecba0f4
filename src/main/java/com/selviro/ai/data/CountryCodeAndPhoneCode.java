package com.selviro.ai.data;

/**
 * A country and its telephone code, as listed in the asset phoneCode.json.
 */
public class CountryCodeAndPhoneCode {
    private String chineseName;
    private String englishName;
    private String phoneCode;

    public String getChineseName() {
        return chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
