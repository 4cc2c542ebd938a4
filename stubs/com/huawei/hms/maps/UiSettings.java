// Stand-in for the HMS map controls settings (com.huawei.hms.maps.UiSettings), not served by any registry: the map
// draws no controls here, so the settings are only kept.
package com.huawei.hms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled;

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setScaleVisible(boolean visible) {
    }

    public void setLogoPosition(int gravity) {
    }

    public void setLogoPadding(int left, int top, int right, int bottom) {
    }
}
