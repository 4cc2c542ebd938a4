/*
 * Maps the device's default locale to the language tag the app reports, taking the first matching
 * rule from a fixed table. The result is cached against the locale's tag, so repeat calls with an
 * unchanged locale skip the table.
 */
package com.dorbebex.updater.upsdk.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 应用语言获取Utils
 */
public class LocaleUtils {

    /**
     * One table entry: it applies only when the locale's language equals language and its full tag
     * matches pattern, and then yields localeTag.
     */
    public static class LocaleRule {
        public final String language;
        public final String localeTag;
        public final String pattern;

        public LocaleRule(String language, String localeTag, String localeRegex) {
            this.language = language;
            this.localeTag = localeTag;
            this.pattern = localeRegex;
        }
    }

    public static String getAppLanguage() {
        Locale locale = Locale.getDefault();
        String oldLocaleTag = locale.toLanguageTag();
        String language = locale.getLanguage();
        // The last answer is reused only while the default locale's tag is the same as when that
        // answer was computed.
        if (oldLocaleTag.equals(cachedTag) && !TextUtils.isEmpty(cachedLanguage)) {
            return cachedLanguage;
        }
        ArrayList<LocaleRule> localeRules = new ArrayList<>();
        localeRules.add(new LocaleRule("zh", "zh-CN", "zh-Hans-.*"));
        localeRules.add(new LocaleRule("zh", "zh-HK", "zh-Hant-((?!TW).*)"));
        localeRules.add(new LocaleRule("zh", "zh-TW", "zh-Hant-TW"));
        localeRules.add(new LocaleRule("en", "en-GB", "en-GB"));
        localeRules.add(new LocaleRule("en", "en-US", "en-((?!GB).*)"));
        localeRules.add(new LocaleRule("es", "es-ES", "es-((?!(AG|AR|AW|BS|BB|BZ|BO|BR|KY|CL|CO|CR|CU|DO|EC|SV|GF|GD|GP|GT|GY|HT|HN|JM|MQ|MX|MS|AN|NI|PA|PY|PE|PR|LC|SR|TT|UY|VE|VG)).*)"));
        localeRules.add(new LocaleRule("es", "es-US", "es-(AG|AR|AW|BS|BB|BZ|BO|BR|KY|CL|CO|CR|CU|DO|EC|SV|GF|GD|GP|GT|GY|HT|HN|JM|MQ|MX|MS|AN|NI|PA|PY|PE|PR|LC|SR|TT|UY|VE|VG)"));
        localeRules.add(new LocaleRule("fil", "tl", "fil-.*"));
        localeRules.add(new LocaleRule("fr", "fr-FR", "fr-.*"));
        localeRules.add(new LocaleRule("my", "my-MM", "my-((?!Qaag).*)"));
        localeRules.add(new LocaleRule("my", "my-ZG", "my-Qaag-.*"));
        localeRules.add(new LocaleRule("pt", "pt-BR", "pt-BR"));
        localeRules.add(new LocaleRule("pt", "pt-PT", "pt-((?!BR).*)"));
        // Pattern.matches needs the whole tag to match, and the first hit wins. So zh-Hant-TW
        // fails the zh-HK lookahead and lands on zh-TW. With no hit, as for plain en or de-DE, the
        // bare language is kept.
        for (LocaleRule rule : localeRules) {
            if (language.equals(rule.language) && Pattern.matches(rule.pattern, oldLocaleTag)){
                language = rule.localeTag;
                break;
            }
        }
        cachedLanguage = language;
        cachedTag = oldLocaleTag;
        // A zh locale that no zh rule matched, such as zh-CN without a script, is reported as
        // zh-CN.
        if ("zh".equals(cachedLanguage)){
            cachedLanguage = "zh-CN";
        }
        return cachedLanguage;
    }

    public static volatile String cachedTag = "";

    public static volatile String cachedLanguage = "";
}
