// Stand-in for the HMS app services entry point (com.huawei.hms.jos.JosApps), not served by any registry.
package com.huawei.hms.jos;

import android.content.Context;

public final class JosApps {
    private JosApps() {
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
