// Stand-in for an HMS camera move (com.huawei.hms.maps.CameraUpdate), not served by any registry.
package com.huawei.hms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
