// Stand-in for an HMS maps internal class under its minified name (com.huawei.hms.maps.provider.copyright.bad), which
// the app's code names. Only the library itself creates these objects and calls these members, and the library is not
// here (not served by any registry), so they are never reached: the members do nothing.
package com.huawei.hms.maps.provider.copyright;

public class bad {
    public static void OooO0OO(bad copyright, baa request, Throwable error) {
    }

    public static class baa {
    }
}
