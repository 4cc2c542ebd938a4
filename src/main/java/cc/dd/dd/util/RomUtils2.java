/*
 * Builds a ROM identifier string from Build fields and system properties, running a fixed chain of
 * vendor checks in getRomName and stopping at the first that matches. The helpers and the branches
 * read properties through getSystemProperty, which tries the reflected SystemProperties.get first
 * and falls back to running getprop. The reflected Method is looked up once and kept in a static
 * field. Every call stores its result in cachedRomName, but the cache is returned only after a
 * call has fallen through to the plain display id.
 */
package cc.dd.dd.util;

import android.os.Build;
import android.text.TextUtils;

import monitor.core.common.util.report.ReportUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;

public class RomUtils2 {
    /**
     * Set to true once the class "miui.os.Build" loads; nothing here sets it back to false.
     */
    public static boolean isMiui;

    public static Method getPropMethod = null;

    /**
     * Set when no vendor check matched; from then on getRomName returns cachedRomName without
     * detecting again, as long as that value is non-empty.
     */
    public static boolean romDetectionFailed;

    public static String cachedRomName;

    /**
     * 获取 rom 名称.
     * @return rom 名称
     */
    public static String getRomName() {
        // Matched ROMs are detected again on every call, and only the fall-through result is
        // reused; e.g. an unknown device with display id "X1.0" returns "X1.0", and later calls
        // return it from the cache.
        if (romDetectionFailed && !TextUtils.isEmpty(cachedRomName)) {
            return cachedRomName;
        }

        String romName = "";
        String version = Build.DISPLAY;

        try {
            Class.forName("miui.os.Build");
            isMiui = true;
        } catch (Exception ignore) {
            // ignore
        }

        if (isMiui) {
            romName = getMiuiRomName();
        } else if (version.contains("Flyme") || "flyme".equals(Build.USER)) {
            // This branch can also be entered through Build.USER, but it produces a name only when
            // the display id itself contains the text case-insensitively; otherwise the result
            // stays empty and no later branch is tried.
            if (version.toLowerCase(Locale.getDefault()).contains("flyme")) {
                romName = version;
            }
        } else if (!TextUtils.isEmpty(Build.MANUFACTURER)
                        && Build.MANUFACTURER.toLowerCase(Locale.getDefault()).contains("oppo")) {
            romName = getOppoColorOsName(version);
        } else {
            String emuiVersion = getSystemProperty("ro.build.version.emui");
            if (emuiVersion != null && emuiVersion.toLowerCase(Locale.getDefault())
                    .contains("emotionui")) {
                // The property value and the display id are joined with "_" only when the value
                // contains "emotionui".
                romName = emuiVersion + "_" + version;
            }

            if (TextUtils.isEmpty(romName)) {
                String vivoVersion = getSystemProperty("ro.vivo.os.build.display.id");
                if (!TextUtils.isEmpty(vivoVersion)
                        && vivoVersion.toLowerCase(Locale.getDefault()).contains("funtouch")) {
                    romName = getSystemProperty("ro.vivo.os.build.display.id") + "_" +
                            getSystemProperty("ro.vivo.product.version");
                } else if (!TextUtils.isEmpty(version)
                        && version.toLowerCase(Locale.getDefault()).contains("amigo")) {
                    romName = version + "_" + getSystemProperty("ro.gn.sv.version");
                } else {
                    String brandName = Build.MANUFACTURER + Build.BRAND;
                    // MANUFACTURER and BRAND are concatenated before the substring test, so a
                    // match in either field selects this branch.
                    if (!TextUtils.isEmpty(brandName) && (brandName.toLowerCase(Locale.getDefault())
                            .contains("360")
                            || brandName.toLowerCase(Locale.getDefault())
                            .contains("qiku"))) {
                        romName = getSystemProperty("ro.build.uiversion") + "_" + version;
                    } else {
                        String letvName = getSystemProperty("ro.letv.release.version");
                        if (!TextUtils.isEmpty(letvName)) {
                            romName = "eui_" + getSystemProperty("ro.letv.release.version") + "_" + version;
                        } else {
                            // unknown rom: fall back to the display id and reuse it on later calls
                            romDetectionFailed = true;
                            romName = version;
                        }
                    }
                }
            }
        }

        // Cached on every call, including empty results from branches that matched but produced
        // nothing.
        cachedRomName = romName;
        return romName;
    }

    /**
     * Repeats the manufacturer check, so it returns "" for other devices; on a match the result is
     * "coloros_", the opporom property, "_" and the display id passed in.
     */
    private static String getOppoColorOsName(String defaultName) {
        String manufacturer = "";
        if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
            manufacturer = Build.MANUFACTURER;
        }
        String name = "";
        if (!TextUtils.isEmpty(manufacturer)
                && manufacturer.toLowerCase(Locale.getDefault()).contains("oppo")) {
            String oppoRom = getSystemProperty("ro.build.version.opporom");
            name = "coloros_" + oppoRom + "_" + defaultName;
        }
        return name;
    }

    private static String getMiuiRomName() {
        boolean isStable = true;
        try {
            Class.forName("miui.os.Build");
            isMiui = true;
        } catch (Exception ignore) {
            isStable = isMiui;
        }

        String name = "";
        if (isStable) {
            name = "miui_" + getSystemProperty("ro.miui.ui.version.name") + "_" + Build.VERSION.INCREMENTAL;
        }
        return name;
    }

    public static String getSystemProperty(String key) {
        String ret = "";
        Method method = null;
        BufferedReader reader = null;
        try {
            // The lookup runs only while the cached Method is null, so if it throws it is tried
            // again on the next call.
            if (getPropMethod == null) {
                // 反射获取 SystemProperties.get 方法
                Class<?> classType = Class.forName("android.os.SystemProperties");
                getPropMethod = classType.getMethod("get", String.class);
            }
            method = getPropMethod;
            if (method != null) {
                ret = (String) method.invoke(null, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or failed reflective result falls back to the shell: the first output line of
        // getprop becomes the result, and readLine yields null if the command prints nothing.
        if (null != ret && !TextUtils.isEmpty(ret)) {
            return ret;
        }
        ret = "";
        try {
            Process pro = Runtime.getRuntime().exec("getprop ".concat(key));
            reader = new BufferedReader(new InputStreamReader(pro.getInputStream()), 1024);
            ret = reader.readLine();
            pro.destroy();
        } catch (Throwable ignore) {
        } finally {
            ReportUtils.closeSafely(reader);
        }
        return ret;
    }
}
