// Stand-in for the app store's host lookup (its GRS routing service, a vendor service; the in-tree GRS client
// stays out of the build and the host is a hidden string erased from this tree): there is no store server here,
// so no host is known and a detail query fails as with no network.
package com.dorbebex.updater.upsdk;

import android.content.Context;

public final class StoreHost {
    private StoreHost() {
    }

    public static String getStoreHost(Context context) {
        return "";
    }
}
