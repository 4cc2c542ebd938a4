// Stand-in for the HMS app update callback (com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack), not served
// by any registry.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);
}
