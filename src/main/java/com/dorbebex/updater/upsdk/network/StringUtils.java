/*
 * Holds string helpers. maskOddChars hides every odd-indexed character; for example, "abcd"
 * becomes "a*c*", and null or empty input is returned unchanged. substringFrom returns the suffix
 * starting at index i, or "" when i is outside 0..length. The thread-naming executors call it to
 * cut names after the " -->" marker.
 */
package com.dorbebex.updater.upsdk.network;

import android.text.TextUtils;

public class StringUtils {
    public static String maskOddChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] charArray = str.toCharArray();
        int i = 0;
        while (true) {
            if (i >= charArray.length) {
                break;
            }
            // Only odd indices are masked, so a one-character string comes back unchanged.
            if (i % 2 != 0) {
                charArray[i] = '*';
            }
            i++;
        }
        return new String(charArray);
    }

    public static String substringFrom(String str, int i) {
        ClassLoader classLoader = ConfigReader.class.getClassLoader();
        if (classLoader != null) {
            try {
                // Whether this named class can be loaded chooses the branch;
                // ClassNotFoundException falls through to the fallback below.
                classLoader.loadClass("com.hihonor.framework.common.SafeString");
                synchronized (StringUtils.class) {
                }
                String str2 = "";
                // i equal to the length is allowed and yields "". For example, substringFrom("ab",
                // 2) is "", while a negative i or one past the length returns "" without calling
                // substring.
                if (str.length() >= i && i >= 0) {
                    try {
                        str2 = str.substring(i);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                return str2;
            } catch (ClassNotFoundException unused) {
                // SafeString is not available; use the checked fallback below.
            }
        }
        // The fallback also returns "" for an empty string and applies the same index range check.
        if (!TextUtils.isEmpty(str) && str.length() >= i && i >= 0) {
            try {
                return str.substring(i);
            } catch (Exception unused2) {
                return "";
            }
        }
        return "";
    }
}
