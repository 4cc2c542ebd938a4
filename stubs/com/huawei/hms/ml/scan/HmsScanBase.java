// Stand-in for the HMS scan kit's code types (com.huawei.hms.ml.scan.HmsScanBase), not served by any registry.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
