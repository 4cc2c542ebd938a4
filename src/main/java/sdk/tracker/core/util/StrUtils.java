package sdk.tracker.core.util;

import android.text.TextUtils;

public final class StrUtils {
    private StrUtils() {
    }

    public static boolean equal(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** An id is valid when it is set and not a placeholder of zeros (e.g. "0", "00000000-0000"). */
    public static boolean isValid(String id) {
        return !TextUtils.isEmpty(id) && !id.matches("[0\\-]*");
    }
}
