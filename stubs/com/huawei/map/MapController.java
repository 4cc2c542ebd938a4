// Stand-in for an HMS maps internal class under its minified name (com.huawei.map.MapController), which the app's code
// names. Only the library itself creates these objects and calls these members, and the library is not here (not served
// by any registry), so they are never reached: the members do nothing.
package com.huawei.map;

import com.huawei.hms.maps.bek;

public class MapController {
    public static int OooO00o(bek left, bek right) {
        return 0;
    }
}
