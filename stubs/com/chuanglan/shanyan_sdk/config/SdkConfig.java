// Stand-in for the Shanyan SDK switches (com.chuanglan.shanyan_sdk.config.SdkConfig), not served by any registry.
package com.chuanglan.shanyan_sdk.config;

public final class SdkConfig {
    /** Whether the device id (OAID) is collected. */
    public static boolean isMulitAble = false;

    private SdkConfig() {
    }
}
