// Stand-in for the Xiaomi market update listener (com.xiaomi.market.sdk.XiaomiUpdateListener), not served by any
// registry. Status 0 means an update is available.
package com.xiaomi.market.sdk;

public interface XiaomiUpdateListener {
    void onUpdateReturned(int status, UpdateResponse info);
}
