// Stand-in for the HMS map coordinate (com.huawei.hms.maps.model.LatLng), not served by any registry.
package com.huawei.hms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
