/*
 * Builds fixed language tables once, in a static initializer, and answers lookups by language
 * code. Each entry is a LanguageListItem that pairs a flag drawable and a name string resource
 * with a code, sometimes a further string, and sometimes extra settings through setItsLang or
 * setAiAsrLang. mainLanguages, commonLanguages (aliased by languages) and asrLanguages are kept in
 * static fields, while the other tables are built in locals. findLanguage searches whatever list
 * the caller passes. spokesmanOf and langNameOf search mainLanguages and then commonLanguages,
 * falling back to an empty string or the Chinese name.
 */
package app.language;

import android.content.Context;

import com.belnovel.audio.R;
import com.selviro.ai.data.LanguageListItem;

import java.util.ArrayList;

/**
 * Only static members are declared. Being abstract, the class is not instantiated directly, and
 * all state lives in the lists filled by the static block below, which runs once when the class is
 * first initialized.
 */
public abstract class LanguageCatalog {

    // 常用语言列表
    public static final ArrayList<LanguageListItem> commonLanguages = new ArrayList<>();
    // 当前使用的语言列表（初始化后指向 commonLanguages）
    public static ArrayList<LanguageListItem> languages;
    // 全部语言列表
    public static final ArrayList<LanguageListItem> mainLanguages;
    // 带 ASR 语言设置的列表
    public static final ArrayList<LanguageListItem> asrLanguages;

    static {
        // 以下三个列表只在此处填充，未被保存
        ArrayList<LanguageListItem> near = new ArrayList<>();
        // This list is replaced at the end of the commonLanguages section, so once class
        // initialization finishes, languages no longer points to the object created here.
        languages = new ArrayList<>();
        ArrayList<LanguageListItem> newList = new ArrayList<>();
        // mainLanguages and asrLanguages are final and have no initializer, so Java requires each
        // to be assigned exactly once in this block before anything is added to it.
        // commonLanguages instead gets its list from its field initializer, which runs earlier
        // because it appears above the static block.
        mainLanguages = new ArrayList<>();
        ArrayList<LanguageListItem> voiceLanguages = new ArrayList<>();
        asrLanguages = new ArrayList<>();
        new ArrayList<>();

        // ============ mainLanguages ============
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_cn, R.string.language_chinese, "cn", "x4_lingxiaolu_en"));
        // Cantonese is built into a local first so that setItsLang("yue") can be applied before it
        // is added. Its code stays "cn_cantonese", so findLanguage("yue", mainLanguages) returns
        // null.
        LanguageListItem lecn_cantonese = new LanguageListItem(R.drawable.ic_country_cn, R.string.cn_cantonese, "cn_cantonese", "x_xiaomei");
        lecn_cantonese.setItsLang("yue");
        mainLanguages.add(lecn_cantonese);
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_gb, R.string.language_english, "en", "x4_enus_catherine_profnews"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_jp, R.string.language_japanese, "ja", "x2_jajp_zhongcun"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_ru, R.string.language_russian, "ru", "x2_ruru_keshu"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_fr, R.string.language_french, "fr", "x2_mariane"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_es, R.string.language_spanish, "es", "x2_spes_aurora"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_sa, R.string.language_arabic, "ar", "x2_aren_rania"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_it, R.string.language_italian, "it", "x2_itit_anna"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_tr, R.string.language_turkish, "tr", "x2_trtr_ersoy"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_vn, R.string.language_vietnamese, "vi", "x2_vivn_thuhien"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_th, R.string.language_thai, "th", "yingying"));
        // Korean's trailing string here differs from the one in commonLanguages ("zhimin").
        // Because spokesmanOf scans this list first, spokesmanOf("ko") uses this entry, while
        // findLanguage("ko", commonLanguages) returns the other one.
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_kr, R.string.language_korean, "ko", "x2_kokr_miya"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_de, R.string.language_german, "de", "x2_dede_christiane"));
        // Kazakh uses the code "kka" here and in asrLanguages, where setAiAsrLang("kk") is added
        // on top, so a lookup for "kk" finds no entry in any list.
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_kz, R.string.language_kazakh, "kka"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_za, R.string.language_afrikaans, "af"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_et, R.string.language_amharic, "am"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_az, R.string.language_azerbaijani, "az"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_bd, R.string.language_bengali, "bn", "x2_bnbd_elmy"));
        // Flag drawables are shared between languages: the es flag for Catalan, the id flag for
        // Javanese and Sundanese, and the in flag for several Indian languages. Only the code
        // needs to be distinct.
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_es, R.string.language_catalan, "ca"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_cz, R.string.language_czech, "cs", "x2_cscz_petra"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_dk, R.string.language_danish, "da"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_gr, R.string.language_greek, "el", "x2_elgr_dimitra"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_ir, R.string.language_persian, "fa", "x2_fair_saheli"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_fi, R.string.language_finnish, "fi"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_il, R.string.language_hebrew, "he"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_in, R.string.language_hindi, "hi", "x2_hiin_mohita"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_hr, R.string.language_croatian, "hr"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_hu, R.string.language_hungarian, "hu"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_am, R.string.language_armenian, "hy"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_id, R.string.language_indonesian, "id", "x2_IdId_Fira"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_is, R.string.language_icelandic, "is"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_sg, R.string.language_tagalog, "tl"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_ro, R.string.language_romanian, "ro", "x2_roro_miruna"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_ge, R.string.language_georgian, "ka"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_kh, R.string.language_khmer, "km"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_la, R.string.language_lao, "lo"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_lt, R.string.language_lithuanian, "lt"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_lv, R.string.language_latvian, "lv"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_in, R.string.language_malayalam, "ml"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_in, R.string.language_marathi, "mr"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_no, R.string.language_bokmal_norwegian, "nb"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_np, R.string.language_nepali, "ne"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_nl, R.string.language_dutch, "nl", "x2_nlnl_robin"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_pl, R.string.language_polish, "pl", "x2_natali"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_pt, R.string.language_portuguese, "pt", "maria"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_lk, R.string.language_sinhalese, "si"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_sk, R.string.language_slovak, "sk"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_id, R.string.language_javanese, "jv"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_si, R.string.language_slovenian, "sl"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_rs, R.string.language_serbian, "sr"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_id, R.string.language_sundanese, "su"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_se, R.string.language_swedish, "sv", "x2_svse_michaela"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_tz, R.string.language_swahili, "sw", "x2_swtz_hamdan"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_lk, R.string.language_tamil, "ta", "x2_tain_udaya"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_in, R.string.language_telugu, "te"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_my, R.string.language_malay, "ms", "x2_msmy_hashim"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_ua, R.string.language_ukrainian, "uk", "x2_ukua_halyna"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_pk, R.string.language_urdu, "ur", "baili"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_za, R.string.language_zulu, "zu"));
        // The two Mongolian entries carry different codes, "mn" and "nm", and different name
        // resources, so each resolves separately in langNameOf.
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_cn, R.string.language_inner_mongolian, "mn"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_mm, R.string.language_burmese, "my"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_mn, R.string.language_outer_mongolian, "nm"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_af, R.string.language_pashto, "ps"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_ng, R.string.language_hausa, "ha", "x2_hang_zainab"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_uz, R.string.language_uzbek, "uz", "x2_uzuz_nigina"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_tm, R.string.language_turkmen, "tk"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_tj, R.string.language_tajik, "tg"));
        mainLanguages.add(new LanguageListItem(R.drawable.ic_country_bg, R.string.language_bulgarian, "bg", "x2_bgbg_zlati"));

        // ============ commonLanguages ============
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_cn, R.string.language_chinese, "cn"));
        // Unlike the Cantonese entry in mainLanguages, this one gets no setItsLang call.
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_cn, R.string.cn_cantonese, "cn_cantonese", "x_xiaomei"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_gb, R.string.language_english, "en"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_fr, R.string.language_french, "fr"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_de, R.string.language_german, "de"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_jp, R.string.language_japanese, "ja"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_kr, R.string.language_korean, "ko", "zhimin"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_ru, R.string.language_russian, "ru"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_vn, R.string.language_vietnamese, "vi", "ThuHien"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_es, R.string.language_spanish, "es", "gabriela"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_it, R.string.language_italian, "it", "Anna"));
        commonLanguages.add(new LanguageListItem(R.drawable.ic_country_sa, R.string.language_arabic, "ar", "x2_aren_rania"));

        // From here on, languages and commonLanguages refer to the same ArrayList object, so an
        // add or remove through either field is seen through the other. Reassigning languages
        // later breaks that link without touching commonLanguages.
        languages = commonLanguages;
        // ============ voiceLanguages ============
        voiceLanguages.add(new LanguageListItem(R.drawable.ic_country_cn, R.string.language_chinese, "cn", "x_xiaoyan"));
        // As in mainLanguages, Cantonese gets setItsLang("yue") through a local, but this entry
        // has a different trailing string.
        LanguageListItem langtCn_cantonese = new LanguageListItem(R.drawable.ic_country_cn, R.string.cn_cantonese, "cn_cantonese", "x3_xiaoyue");
        langtCn_cantonese.setItsLang("yue");
        voiceLanguages.add(langtCn_cantonese);
        voiceLanguages.add(new LanguageListItem(R.drawable.ic_country_gb, R.string.language_english, "en", "x_Catherine"));
        voiceLanguages.add(new LanguageListItem(R.drawable.ic_country_jp, R.string.language_japanese, "ja", "x2_zhongcun"));
        voiceLanguages.add(new LanguageListItem(R.drawable.ic_country_ru, R.string.language_russian, "ru", "x2_ruru_keshu"));
        voiceLanguages.add(new LanguageListItem(R.drawable.ic_country_vn, R.string.language_vietnamese, "vi", "x2_vivn_thuhien"));
        voiceLanguages.add(new LanguageListItem(R.drawable.ic_country_th, R.string.language_thai, "th", "x2_thth_suparut"));
        voiceLanguages.add(new LanguageListItem(R.drawable.ic_country_kr, R.string.language_korean, "ko", "x2_KoKr_Miya"));
        voiceLanguages.add(new LanguageListItem(R.drawable.ic_country_in, R.string.language_hindi, "hi", "x2_hiin_mohita"));

        // ============ newList ============
        newList.add(new LanguageListItem(R.drawable.ic_country_cn, R.string.language_chinese, "cn"));
        newList.add(new LanguageListItem(R.drawable.ic_country_cn, R.string.cn_cantonese, "cn_cantonese", "x_xiaomei"));
        newList.add(new LanguageListItem(R.drawable.ic_country_gb, R.string.language_english, "en"));
        newList.add(new LanguageListItem(R.drawable.ic_country_fr, R.string.language_french, "fr"));
        newList.add(new LanguageListItem(R.drawable.ic_country_de, R.string.language_german, "de"));
        newList.add(new LanguageListItem(R.drawable.ic_country_jp, R.string.language_japanese, "ja"));
        newList.add(new LanguageListItem(R.drawable.ic_country_kr, R.string.language_korean, "ko", "zhimin"));
        newList.add(new LanguageListItem(R.drawable.ic_country_es, R.string.language_spanish, "es", "gabriela"));

        // ============ near ============
        near.add(new LanguageListItem(R.drawable.ic_country_cn,
                R.string.language_chinese, "cn", "x_xiaoyan", "zh_cn", "mandarin", "ist_open"));
        near.add(new LanguageListItem(R.drawable.ic_country_cn,
                R.string.cn_cantonese, "cn_cantonese", "x3_xiaoyue", "zh_cn", "cantonese", "ist"));

        near.add(new LanguageListItem(R.drawable.ic_country_gb,
                R.string.language_english, "en", "x_Catherine", "en_us", "mandarin", "ist_open"));

        near.add(new LanguageListItem(R.drawable.ic_country_fr,
                R.string.language_french, "fr", "mariane", "fr_fr", "mandarin", "ist_open"));

        near.add(new LanguageListItem(R.drawable.ic_country_de,
                R.string.language_german, "de", "leonie", "de_de", "mandarin", "ist_cbb"));

        near.add(new LanguageListItem(R.drawable.ic_country_jp,
                R.string.language_japanese, "ja", "x2_zhongcun", "ja_jp", "mandarin", "ist"));

        near.add(new LanguageListItem(R.drawable.ic_country_kr,
                R.string.language_korean, "ko", "x2_KoKr_Miya", "ko_kr", "mandarin", "ist"));

        near.add(new LanguageListItem(R.drawable.ic_country_vn,
                R.string.language_vietnamese, "vi", "x2_vivn_thuhien", "vi_vn", "mandarin", "ist_open"));

        near.add(new LanguageListItem(R.drawable.ic_country_es,
                R.string.language_spanish, "es", "gabriela", "es_es", "mandarin", "ist"));
        near.add(new LanguageListItem(R.drawable.ic_country_sa, R.string.language_arabic, "ar",
                "x2_aren_rania", "ar_il", "mandarin", "ist_huanyu"));
        near.add(new LanguageListItem(R.drawable.ic_country_th, R.string.language_thai, "th",
                "x2_thth_suparut", "th_TH", "mandarin", "ist_open"));
        near.add(new LanguageListItem(R.drawable.ic_country_in, R.string.language_hindi, "hi",
                "x2_hiin_mohita", "id_id", "mandarin", "ist_hy"));

        // ============ asrLanguages ============
        LanguageListItem llLang_cn = new LanguageListItem(R.drawable.ic_country_cn, R.string.language_chinese, "cn", "x4_lingxiaolu_en");
        llLang_cn.setAiAsrLang("zh");
        asrLanguages.add(llLang_cn);
        // Cantonese has no entry in this list, so findLanguage("cn_cantonese", asrLanguages)
        // returns null.
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_gb, R.string.language_english, "en", "x4_enus_catherine_profnews"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_jp, R.string.language_japanese, "ja", "x2_jajp_zhongcun"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_ru, R.string.language_russian, "ru", "x2_ruru_keshu"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_fr, R.string.language_french, "fr", "x2_mariane"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_es, R.string.language_spanish, "es", "x2_spes_aurora"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_sa, R.string.language_arabic, "ar", "x2_aren_rania"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_tr, R.string.language_turkish, "tr", "x2_trtr_ersoy"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_vn, R.string.language_vietnamese, "vi", "x2_vivn_thuhien"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_th, R.string.language_thai, "th", "yingying"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_kr, R.string.language_korean, "ko", "x2_kokr_miya"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_de, R.string.language_german, "de", "x2_dede_christiane"));
        // Built through a local for the same reason as Chinese above: the setter has to run before
        // the item is added.
        LanguageListItem llLang_ka = new LanguageListItem(R.drawable.ic_country_kz, R.string.language_kazakh, "kka");
        llLang_ka.setAiAsrLang("kk");
        asrLanguages.add(llLang_ka);
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_bd, R.string.language_bengali, "bn", "x2_bnbd_elmy"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_cz, R.string.language_czech, "cs", "x2_cscz_petra"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_gr, R.string.language_greek, "el", "x2_elgr_dimitra"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_ir, R.string.language_persian, "fa", "x2_fair_saheli"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_in, R.string.language_hindi, "hi", "x2_hiin_mohita"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_id, R.string.language_indonesian, "id", "x2_IdId_Fira"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_ro, R.string.language_romanian, "ro", "x2_roro_miruna"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_nl, R.string.language_dutch, "nl", "x2_nlnl_robin"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_pl, R.string.language_polish, "pl", "x2_natali"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_pt, R.string.language_portuguese, "pt", "maria"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_se, R.string.language_swedish, "sv", "x2_svse_michaela"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_tz, R.string.language_swahili, "sw", "x2_swtz_hamdan"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_lk, R.string.language_tamil, "ta", "x2_tain_udaya"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_my, R.string.language_malay, "ms", "x2_msmy_hashim"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_ua, R.string.language_ukrainian, "uk", "x2_ukua_halyna"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_pk, R.string.language_urdu, "ur", "baili"));
        // Inner Mongolian has no trailing string here, the same as its mainLanguages entry.
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_cn, R.string.language_inner_mongolian, "mn"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_uz, R.string.language_uzbek, "uz", "x2_uzuz_nigina"));
        asrLanguages.add(new LanguageListItem(R.drawable.ic_country_bg, R.string.language_bulgarian, "bg", "x2_bgbg_zlati"));
    }

    /**
     * Linear scan that returns the first item in list whose getLang() equals lang, or null when
     * nothing matches or the list is empty. lang is the receiver of equals, so a null lang throws
     * NullPointerException as soon as the list has an item, while an item with a null code simply
     * never matches. For example, findLanguage("ja", asrLanguages) returns the Japanese entry, and
     * findLanguage("yue", mainLanguages) returns null.
     */
    public static LanguageListItem findLanguage(String lang, ArrayList<LanguageListItem> list) {
        for (LanguageListItem l : list) {
            if (lang.equals(l.getLang())) {
                // Returns the list's own object, not a copy, so changes made through it (for
                // example setItsLang) show up in the catalog list.
                return l;
            }
        }
        return null;
    }

    /**
     * The argument is compared with language codes. mainLanguages is searched before
     * commonLanguages, so for a code present in both, the mainLanguages item's getSpokesman()
     * wins. A null argument throws NullPointerException when it is compared with the first item.
     */
    public static String spokesmanOf(String spokesman) {
        for (LanguageListItem item : mainLanguages) {
            if (spokesman.equals(item.getLang())) {
                return item.getSpokesman();
            }
        }
        for (LanguageListItem item : commonLanguages) {
            if (spokesman.equals(item.getLang())) {
                return item.getSpokesman();
            }
        }
        // Reached when no entry in either list matches, for example spokesmanOf("yue") or
        // spokesmanOf("kk"). Callers then get an empty string rather than null.
        return "";
    }

    /**
     * Uses the same search order as spokesmanOf, but returns the localized name by passing the
     * item's name resource id to Context.getString, so the text follows the context's resource
     * configuration.
     */
    public static String langNameOf(Context context, String langCode) {
        for (LanguageListItem l : mainLanguages) {
            if (langCode.equals(l.getLang())) {
                // Context.getString throws Resources.NotFoundException if the id is not present in
                // the app's resources.
                return context.getString(l.getLangNameResId());
            }
        }
        for (LanguageListItem l : commonLanguages) {
            if (langCode.equals(l.getLang())) {
                return context.getString(l.getLangNameResId());
            }
        }
        // Unknown codes fall back to the Chinese name rather than null or an empty string. As a
        // result, langNameOf(context, "yue") and langNameOf(context, "cn") return the same text,
        // and a caller cannot tell a miss from a match on "cn".
        return context.getString(R.string.language_chinese);
    }
}
