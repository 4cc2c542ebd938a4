// Stand-in for the HMS app update details (com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo), not served by
// any registry: the fields the app reads, with the SDK's field names.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String oldVersionName_;
    /** 1 when the update is compulsory. */
    public int isCompulsoryUpdate_;
}
