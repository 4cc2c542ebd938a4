// Stand-in for an HMS maps internal class under its minified name (com.huawei.hms.maps.provider.util.bap), which the
// app's code names. Only the library itself creates these objects and calls these members, and the library is not here
// (not served by any registry), so they are never reached: the members do nothing.
package com.huawei.hms.maps.provider.util;

import java.util.List;

public class bap {
    public static void OooO00o(bap reporter, List<?> tiles) {
    }

    public void a() {
    }
}
