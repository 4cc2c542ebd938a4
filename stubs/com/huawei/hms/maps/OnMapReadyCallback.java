// Stand-in for the HMS map-ready callback (com.huawei.hms.maps.OnMapReadyCallback), not served by any registry.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
