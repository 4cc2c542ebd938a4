// Stand-in for the Tencent location listener (com.tencent.map.geolocation.TencentLocationListener); see
// TencentLocation for why the served SDK is not used.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String description);
}
