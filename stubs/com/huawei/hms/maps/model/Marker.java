// Stand-in for an HMS map marker (com.huawei.hms.maps.model.Marker), not served by any registry. The map draws
// nothing here, so the marker only keeps its text and whether its info window is shown.
package com.huawei.hms.maps.model;

public class Marker {
    private final String snippet;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.snippet = options.snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }
}
