// Stand-in for the HMS marker image factory (com.huawei.hms.maps.model.BitmapDescriptorFactory), not served by any
// registry.
package com.huawei.hms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
