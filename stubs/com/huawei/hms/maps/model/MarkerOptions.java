// Stand-in for the HMS marker options (com.huawei.hms.maps.model.MarkerOptions), not served by any registry.
package com.huawei.hms.maps.model;

/**
 * Only the snippet is kept, while HMS marker options store every setting.
 */
public final class MarkerOptions {
    String snippet;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        return this;
    }
}
