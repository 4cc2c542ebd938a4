// Stand-in for the HMS map options (com.huawei.hms.maps.HuaweiMapOptions), not served by any registry.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

/**
 * Each setter only returns this and keeps nothing, while the HMS options store every value for the
 * map.
 */
public final class HuaweiMapOptions {
    public HuaweiMapOptions camera(CameraPosition camera) {
        return this;
    }

    public HuaweiMapOptions mapType(int mapType) {
        return this;
    }

    public HuaweiMapOptions liteMode(boolean liteMode) {
        return this;
    }

    public HuaweiMapOptions mapToolbarEnabled(boolean enabled) {
        return this;
    }

    public HuaweiMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public HuaweiMapOptions compassEnabled(boolean enabled) {
        return this;
    }

    public HuaweiMapOptions tiltGesturesEnabled(boolean enabled) {
        return this;
    }

    public HuaweiMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }

    public HuaweiMapOptions scrollGesturesEnabled(boolean enabled) {
        return this;
    }
}
