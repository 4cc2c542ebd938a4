// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the screen helpers
// the app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    /** Whether the layout runs right to left. */
    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The screen's width in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
