// Stand-in for a Tencent location fix (com.tencent.map.geolocation.TencentLocation). The served SDK (7.2.8) loads a
// native library and lacks setUserAgreePrivacy, which the app calls; location is a device here.
package com.tencent.map.geolocation;

public interface TencentLocation {
    /** The code of a successful fix. */
    int ERROR_OK = 0;
    /** The code of a request that got no fix. */
    int ERROR_NETWORK = 1;

    String getCity();
}
