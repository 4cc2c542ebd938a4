// Stand-in for an HMS network internal class under its minified name (com.huawei.hms.network.embedded.b3), which the
// app's code names. Only the library itself creates these objects and calls these members, and the library is not here
// (not served by any registry), so they are never reached: the members do nothing.
package com.huawei.hms.network.embedded;

import java.lang.reflect.Method;

public class b3 {
    public static Object a(Method method) {
        return null;
    }

    public static Object b(Method method) {
        return null;
    }
}
