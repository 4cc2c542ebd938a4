// Stand-in for a JCore (cn.jiguang) internal helper under its minified name, which the app's code calls on API 28+:
// the long version code of a package.
package cn.jiguang.aa;

import android.annotation.TargetApi;
import android.content.pm.PackageInfo;

public final class OooO00o_2 {
    private OooO00o_2() {
    }

    @TargetApi(28)
    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }
}
