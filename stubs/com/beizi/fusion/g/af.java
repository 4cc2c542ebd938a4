// Stand-in for the Beizi ad SDK's internal logger (com.beizi.fusion.g.af, a minified name the app's code calls).
package com.beizi.fusion.g;

import android.util.Log;

public final class af {
    private af() {
    }

    public static void b(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
