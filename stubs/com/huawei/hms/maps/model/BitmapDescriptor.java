// Stand-in for the HMS map marker image (com.huawei.hms.maps.model.BitmapDescriptor), not served by any registry.
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
