// Stand-in for the HMS map camera position (com.huawei.hms.maps.model.CameraPosition), not served by any registry.
package com.huawei.hms.maps.model;

public final class CameraPosition {
    private CameraPosition() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
