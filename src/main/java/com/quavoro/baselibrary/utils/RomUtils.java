/*
 * Identifies the device's ROM vendor and version from Build.BRAND and Build.MANUFACTURER and
 * caches the result in a static field. getRomInfo lowercases both strings and walks an ordered
 * chain of containsAnyKeyword checks. For most recognized vendors it then reads a vendor-specific
 * system property through getSystemProperty. That lookup tries the getprop command, then the
 * system build.prop, then reflective SystemProperties on older API levels. It falls back to the
 * lowercased Build.DISPLAY or "unknown", so it never returns null or an empty string.
 */
package com.quavoro.baselibrary.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

public final class RomUtils {
    /**
     * Each array lists substrings for one vendor, and its first element is the name stored in
     * RomInfo.name when any of them matches.
     */
    public static final String[] OPPO_BRANDS = {"oppo", "oneplus", "realme"};
    public static final String[] LETV_BRANDS = {"leeco", "letv"};
    public static final String[] QIHOO_BRANDS = {"360", "qiku"};
    public static final String[] ZTE_BRANDS = {"zte"};
    public static final String[] ONEPLUS_BRANDS = {"oneplus"};
    public static final String[] NUBIA_BRANDS = {"nubia"};
    public static final String[] COOLPAD_BRANDS = {"coolpad", "yulong"};
    public static final String[] LG_BRANDS = {"lg", "lge"};
    public static final String[] SAMSUNG_BRANDS = {"samsung"};
    public static final String[] MEIZU_BRANDS = {"meizu"};
    public static final String[] LENOVO_BRANDS = {"lenovo", "zuk"};
    public static final String[] SMARTISAN_BRANDS = {"smartisan", "deltainno"};
    public static final String[] HTC_BRANDS = {"htc"};
    public static final String[] SONY_BRANDS = {"sony"};
    public static final String[] GIONEE_BRANDS = {"gionee", "amigo"};

    /**
     * Set by the first getRomInfo call and returned by later calls while it stays non-null.
     */
    public static RomInfo romInfo = null;

    /**
     * Rom 信息
     */
    public static class RomInfo {
        public String name;
        public String version;

        @NonNull
        @Override
        public final String toString() {
            return "RomInfo{name=" + name + ", version=" + version + "}";
        }
    }

    /**
     * Build values and properties are read only on the first call, and afterwards the cached
     * instance is returned unchanged.
     */
    public static RomInfo getRomInfo() {

        if (romInfo != null) {
            return romInfo;
        }

        romInfo = new RomInfo();
        String brand = "unknown";
        try {
            brand = Build.BRAND;
            // A null or empty BRAND becomes "unknown" so containsAnyKeyword never receives null;
            // MANUFACTURER gets the same default below.
            if (!TextUtils.isEmpty(brand)) {
                brand = brand.toLowerCase();
            } else {
                brand = "unknown";
            }
        } catch (Throwable ignored) {
        }
        String manufacturer = "unknown";
        try {
            String value = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(value)) {
                manufacturer = value.toLowerCase();
            }
        } catch (Throwable ignored) {
        }

        // Checks run in order and the first match wins, so a brand of "oneplus" hits OPPO_BRANDS
        // and is named "oppo". Matching is by substring on either value, so manufacturer "xiaomi"
        // matches even when the brand is something else.
        if (containsAnyKeyword(brand, manufacturer, "huawei")) {
            romInfo.name = "huawei";
            String displayVersion = getSystemProperty("ro.build.version.emui");
            // EMUI values are split on '_', so "EmotionUI_10.0.0" gives "10.0.0", while a value
            // without '_' is kept whole.
            String[] values = displayVersion.split("_");
            if (values.length > 1) {
                romInfo.version = values[1];
            } else {
                romInfo.version = displayVersion;
            }
        } else if (containsAnyKeyword(brand, manufacturer, "honor")) {
            romInfo.name = "honor";
            romInfo.version = getSystemProperty("");
        } else if (containsAnyKeyword(brand, manufacturer, "vivo")) {
            romInfo.name = "vivo";
            romInfo.version = getSystemProperty("ro.vivo.os.build.display.id");
        } else if (containsAnyKeyword(brand, manufacturer, "xiaomi")) {
            romInfo.name = "xiaomi";
            romInfo.version = getSystemProperty("ro.build.version.incremental");
        } else if (containsAnyKeyword(brand, manufacturer, OPPO_BRANDS)) {
            romInfo.name = OPPO_BRANDS[0];
            romInfo.version = getSystemProperty("ro.build.version.opporom");
        } else if (containsAnyKeyword(brand, manufacturer, LETV_BRANDS)) {
            romInfo.name = LETV_BRANDS[0];
            romInfo.version = getSystemProperty("ro.letv.release.version");
        } else if (containsAnyKeyword(brand, manufacturer, QIHOO_BRANDS)) {
            romInfo.name = QIHOO_BRANDS[0];
            romInfo.version = getSystemProperty("ro.build.uiversion");
        } else if (containsAnyKeyword(brand, manufacturer, ZTE_BRANDS)) {
            romInfo.name = ZTE_BRANDS[0];
            romInfo.version = getSystemProperty("ro.build.MiFavor_version");
        } else if (containsAnyKeyword(brand, manufacturer, ONEPLUS_BRANDS)) {
            romInfo.name = ONEPLUS_BRANDS[0];
            romInfo.version = getSystemProperty("ro.rom.version");
        } else if (containsAnyKeyword(brand, manufacturer, NUBIA_BRANDS)) {
            romInfo.name = NUBIA_BRANDS[0];
            romInfo.version = getSystemProperty("ro.build.rom.id");
        } else if (containsAnyKeyword(brand, manufacturer, COOLPAD_BRANDS)) {
            // From this branch on no version is read, so these vendors get theirs from the
            // fallback below.
            romInfo.name = COOLPAD_BRANDS[0];
        } else if (containsAnyKeyword(brand, manufacturer, LG_BRANDS)) {
            romInfo.name = LG_BRANDS[0];
        } else if (containsAnyKeyword(brand, manufacturer, "google")) {
            romInfo.name = "google";
        } else if (containsAnyKeyword(brand, manufacturer, SAMSUNG_BRANDS)) {
            romInfo.name = SAMSUNG_BRANDS[0];
        } else if (containsAnyKeyword(brand, manufacturer, MEIZU_BRANDS)) {
            romInfo.name = MEIZU_BRANDS[0];
        } else if (containsAnyKeyword(brand, manufacturer, LENOVO_BRANDS)) {
            romInfo.name = LENOVO_BRANDS[0];
        } else if (containsAnyKeyword(brand, manufacturer, SMARTISAN_BRANDS)) {
            romInfo.name = SMARTISAN_BRANDS[0];
        } else if (containsAnyKeyword(brand, manufacturer, HTC_BRANDS)) {
            romInfo.name = HTC_BRANDS[0];
        } else if (containsAnyKeyword(brand, manufacturer, SONY_BRANDS)) {
            romInfo.name = SONY_BRANDS[0];
        } else if (containsAnyKeyword(brand, manufacturer, GIONEE_BRANDS)) {
            romInfo.name = GIONEE_BRANDS[0];
        } else if (containsAnyKeyword(brand, manufacturer, "motorola")) {
            romInfo.name = "motorola";
        } else if (containsAnyKeyword(brand, manufacturer, "nokia")) {
            romInfo.name = "nokia";
        } else {
            // Unmatched devices are named by their lowercased manufacturer, which may be
            // "unknown".
            romInfo.name = manufacturer;
        }

        // An empty property name skips every lookup in getSystemProperty, so the version becomes
        // the lowercased Build.DISPLAY or "unknown". Versions set above are never null, because
        // getSystemProperty always returns a non-empty string.
        if (romInfo.version == null) {
            romInfo.version = getSystemProperty("");
        }

        return romInfo;
    }

    // Tries getprop, then build.prop, then SystemProperties; falls back to Build.DISPLAY
    public static String getSystemProperty(String propName) {
        String line = "";
        BufferedReader input = null;
        if (!TextUtils.isEmpty(propName)) {
            try {
                // Reads only the first output line of getprop; readLine yields null when there is
                // no output, and the empty check below treats that as a miss.
                Process p = Runtime.getRuntime().exec("getprop " + propName);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
            } catch (IOException ex) {
                line = "";
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // Second source is build.prop under Environment.getRootDirectory(); any failure, such
            // as an unreadable file, leaves line empty.
            if (TextUtils.isEmpty(line)) {
                line = "";
                final String BUILD_PROP_FILE = "build.prop";
                try {
                    Properties properties = new Properties();
                    File propFile = new File(Environment.getRootDirectory(), BUILD_PROP_FILE);
                    try (FileInputStream propStream = new FileInputStream(propFile)) {
                        properties.load(propStream);
                    }
                    line = properties.getProperty(propName, "");
                } catch (Exception e) {
                    line = "";
                }

                // Last source, attempted only below API level 28, is the hidden
                // SystemProperties.get(name, ""). It is called reflectively, and since it is
                // static the class object passed as receiver is ignored.
                if (TextUtils.isEmpty(line) && Build.VERSION.SDK_INT < 28) {
                    try {
                        @SuppressLint("PrivateApi")
                        Class<?> c = Class.forName("android.os.SystemProperties");
                        Method get = c.getMethod("get", String.class, String.class);
                        line = (String) (get.invoke(c, propName, ""));
                    } catch (Exception e) {
                        line = "";
                    }
                }
            }
        }

        // A literal "unknown" from any source counts as missing, so Build.DISPLAY can replace it.
        if (TextUtils.isEmpty(line) || line.equals("unknown")) {
            try {
                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display)) {
                    display = display.toLowerCase();
                    line = display;
                }
            } catch (Throwable ignored) {
            }
        }

        // Guarantees a non-empty result when DISPLAY is also empty or unreadable.
        if (TextUtils.isEmpty(line)) {
            return "unknown";
        }

        return line;
    }

    /**
     * Returns true when any keyword is a substring of brand or manufacturer, and false for an
     * empty keyword list. Both strings must be non-null. Example: brand "redmi", manufacturer
     * "xiaomi", keyword "xiaomi" matches through the manufacturer.
     */
    public static boolean containsAnyKeyword(String brand, String manufacturer, String... keywords) {
        for (String keyword : keywords) {
            if (brand.contains(keyword) || manufacturer.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
