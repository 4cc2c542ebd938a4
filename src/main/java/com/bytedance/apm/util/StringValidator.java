/*
 * Returns its argument unchanged in every case; the TextUtils emptiness check neither throws nor
 * alters the result.
 */
package com.bytedance.apm.util;

import android.text.TextUtils;

public final class StringValidator {
    public static String requireNonEmpty(String string, String name) {
        boolean isEmpty = TextUtils.isEmpty(string);
        if (isEmpty) {
            new StringBuilder().append(name).append(" is empty, please make sure");
        }
        return string;
    }
}
