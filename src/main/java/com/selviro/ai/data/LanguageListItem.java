package com.selviro.ai.data;

/**
 * A language the AI screens offer: its flag and name, its code (lang), the voice that speaks it
 * (spokesman), the codes the recognisers and the text translator use for it, and whether it is
 * the one selected in a list.
 */
public class LanguageListItem {

    private final int areaImageResId;
    private final int langNameResId;
    private final String lang;
    private final String spokesman;
    private String language;
    private String accent;
    private String domain;
    private String aiAsrLang;
    private String itsLang;
    private boolean isSelect;

    public LanguageListItem(int areaImageResId, int langNameResId, String lang) {
        this(areaImageResId, langNameResId, lang, "");
    }

    public LanguageListItem(int areaImageResId, int langNameResId, String lang, String spokesman) {
        this.areaImageResId = areaImageResId;
        this.langNameResId = langNameResId;
        this.lang = lang;
        this.spokesman = spokesman;
        this.itsLang = lang;
    }

    /** With the dictation settings: its language, accent and domain. */
    public LanguageListItem(int areaImageResId, int langNameResId, String lang, String spokesman, String language, String accent, String domain) {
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

    public String getLanguage() {
        return language;
    }

    public String getAccent() {
        return accent;
    }

    public String getDomain() {
        return domain;
    }

    public String getAiAsrLang() {
        return aiAsrLang;
    }

    public void setAiAsrLang(String aiAsrLang) {
        this.aiAsrLang = aiAsrLang;
    }

    /** The code of the text translator; the language code unless set otherwise. */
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
}
