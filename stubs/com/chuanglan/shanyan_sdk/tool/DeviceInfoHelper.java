// Stand-in for the Shanyan device info helper (com.chuanglan.shanyan_sdk.tool.DeviceInfoHelper), not served by any
// registry.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

public final class DeviceInfoHelper {
    private static final DeviceInfoHelper INSTANCE = new DeviceInfoHelper();

    /** The device maker in upper case, filled in by the first caller that needs it. */
    public static String manufacturer;

    private DeviceInfoHelper() {
    }

    public static DeviceInfoHelper getInstance() {
        return INSTANCE;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
