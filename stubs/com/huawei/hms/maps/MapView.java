// Stand-in for the HMS map view (com.huawei.hms.maps.MapView), not served by any registry. The map renderer cannot
// run here: the view is an empty frame, and getMapAsync hands the callback a map that draws nothing, once the view's
// message queue runs, as a real map answers after it has loaded.
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final HuaweiMap map = new HuaweiMap();

    public MapView(Context context, HuaweiMapOptions options) {
        super(context);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
