// Stand-in for the HMS camera move factory (com.huawei.hms.maps.CameraUpdateFactory), not served by any registry.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate();
    }
}
