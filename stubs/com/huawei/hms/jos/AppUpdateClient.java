// Stand-in for the HMS app update client (what com.huawei.hms.jos.JosApps.getAppUpdateClient returns), not served by
// any registry. There is no HMS Core or app store here: a check ends in onUpdateStoreError (asynchronously, as the
// store would answer), and no update dialog is shown.
package com.huawei.hms.jos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** The error a check reports: the update store is not available. */
    public static final int STORE_UNAVAILABLE = -1;

    AppUpdateClient() {
    }

    public void checkAppUpdate(Context context, final CheckUpdateCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onUpdateStoreError(STORE_UNAVAILABLE);
            }
        });
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
