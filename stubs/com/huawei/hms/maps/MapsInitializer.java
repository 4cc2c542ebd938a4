// Stand-in for the HMS map initialiser (com.huawei.hms.maps.MapsInitializer), not served by any registry: there is
// no map service to set up.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
