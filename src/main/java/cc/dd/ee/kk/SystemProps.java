/*
 * Reads Android system properties, trying reflection first and the getprop command second, and
 * probes for MIUI by loading a class; results and the reflected lookup method live in static
 * fields.
 */
package cc.dd.ee.kk;

import android.text.TextUtils;

import monitor.core.common.util.report.ReportUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class SystemProps {
    public static boolean miuiDetected;
    public static boolean miuiProbed;
    public static String cachedValue = null;
    /**
     * Filled on the first successful reflection lookup and reused; a failed lookup leaves it null,
     * so the next call tries again.
     */
    public static Method getPropMethod = null;

    public static String getSystemProperty(String key) {
        String value = "";
        BufferedReader input = null;
        String propValue;
        // 优先通过反射 SystemProperties 读取，失败或为空时回退到 getprop 命令
        try {
            if (getPropMethod == null) {
                Class<?> spClass = Class.forName("android.os.SystemProperties");
                getPropMethod = spClass.getMethod("get", java.lang.String.class);
            }
            propValue = (String) getPropMethod.invoke(null, key);
        } catch (Exception e) {
            e.printStackTrace();
            propValue = "";
        }

        if (!TextUtils.isEmpty(propValue)) {
            return propValue;
        }

        try {
            Process process = Runtime.getRuntime().exec("getprop ".concat(key));
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first output line is kept; if getprop prints nothing, readLine gives null
            // and that null is returned.
            value = input.readLine();
            process.destroy();
        } catch (Throwable e) {
            ReportUtils.closeQuietly(input);
            // If starting or reading the process throws, whatever value holds is returned,
            // normally the initial empty string.
            return value;
        }
        ReportUtils.closeQuietly(input);
        return value;
    }

    public static boolean isMiui() {
        try {
            Class.forName("miui.os.Build");
            // Once the class has loaded the flag stays true, so a later failure still returns true
            // from the catch.
            miuiDetected = true;
            return true;
        } catch (Exception e) {
            return miuiDetected;
        }
    }

}
