// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: its dp helper. Written from the app's callers.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
