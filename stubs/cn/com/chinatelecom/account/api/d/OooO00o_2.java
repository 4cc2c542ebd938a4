// Stand-in for a China Telecom auth SDK helper under its minified name
// (cn.com.chinatelecom.account.api.d.OooO00o_2), which the app's code calls for the screen's display metrics.
package cn.com.chinatelecom.account.api.d;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static DisplayMetrics getSystemDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
