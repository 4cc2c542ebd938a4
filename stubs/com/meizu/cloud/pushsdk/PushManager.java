// Stand-in for the Meizu push manager (com.meizu.cloud.pushsdk.PushManager), not served by any registry.
package com.meizu.cloud.pushsdk;

public final class PushManager {
    private PushManager() {
    }

    /** The version this stand-in reports in its (unsent) usage events. */
    public static String getSdkVersion() {
        return "0";
    }
}
