package com.selviro.ai.data;

/**
 * A language offered for recognition, translation and speech: its flag and name, its code
 * (lang), the code the ASR and translation services use when it differs (aiAsrLang, itsLang), the
 * speech voice (spokesman) and whether it is the selected one.
 */
public class LanguageListItem {
    private final int areaImageResId;
    private final int langNameResId;
    private final String lang;
    private final String spokesman;
    private String aiAsrLang;
    private String itsLang;
    private boolean isSelect;
    private String language;
    private String accent;
    private String domain;

    public LanguageListItem(int areaImageResId, int langNameResId, String lang) {
        this(areaImageResId, langNameResId, lang, "");
    }

    public LanguageListItem(int areaImageResId, int langNameResId, String lang, String spokesman) {
        this.areaImageResId = areaImageResId;
        this.langNameResId = langNameResId;
        this.lang = lang;
        this.spokesman = spokesman;
        this.aiAsrLang = lang;
        this.itsLang = lang;
    }

    /** A language with its recognition language, accent and domain. */
    public LanguageListItem(int areaImageResId, int langNameResId, String lang, String spokesman,
                            String language, String accent, String domain) {
        this(areaImageResId, langNameResId, lang, spokesman);
        this.language = language;
        this.accent = accent;
        this.domain = domain;
    }

    public int getAreaImageResId() {
        return areaImageResId;
    }

    public int getLangNameResId() {
        return langNameResId;
    }

    public String getLang() {
        return lang;
    }

    public String getSpokesman() {
        return spokesman;
    }

    public String getAiAsrLang() {
        return aiAsrLang;
    }

    public void setAiAsrLang(String aiAsrLang) {
        this.aiAsrLang = aiAsrLang;
    }

    public String getItsLang() {
        return itsLang;
    }

    public void setItsLang(String itsLang) {
        this.itsLang = itsLang;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /** The recognition language; without one given, Cantonese is recognised as Chinese. */
    public String getLanguage() {
        if (language != null) {
            return language;
        }
        return "cn_cantonese".equals(lang) ? "cn" : lang;
    }

    /** The recognition accent: mandarin or cantonese for Chinese, none for other languages. */
    public String getAccent() {
        if (accent != null) {
            return accent;
        }
        if ("cn".equals(lang)) {
            return "mandarin";
        }
        return "cn_cantonese".equals(lang) ? "cantonese" : "";
    }

    /** The recognition domain; general dictation unless one is given. */
    public String getDomain() {
        return domain != null ? domain : "iat";
    }
}
