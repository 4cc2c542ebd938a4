// Stand-in for an HMS network internal class under its minified name (com.huawei.hms.network.embedded.c7), which the
// app's code names. Only the library itself creates these objects and calls these members, and the library is not here
// (not served by any registry), so they are never reached: the members do nothing.
package com.huawei.hms.network.embedded;

public class c7 {
    public static c7 a(c7 factory, p6 request) {
        return null;
    }

    public interface b_2 {
        c7 create(p6 request);
    }
}
