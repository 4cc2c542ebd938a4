// Stand-in for the Xiaomi market update answer (com.xiaomi.market.sdk.UpdateResponse), not served by any registry.
package com.xiaomi.market.sdk;

public class UpdateResponse {
    public String updateLog;
    public String versionName;
    public int versionCode;
}
