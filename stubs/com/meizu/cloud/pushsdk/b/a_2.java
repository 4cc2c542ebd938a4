// Stand-in for a Meizu push internal class under its minified name (com.meizu.cloud.pushsdk.b.a_2), which the app's
// code calls: push registers to nothing here, so there is nothing to do.
package com.meizu.cloud.pushsdk.b;

import android.content.Context;

public class a_2 {
    public static void OooO00o(a_2 target, Context context) {
    }
}
