// Stand-in for the Meiqia customer-chat manager (com.meiqia.core.MQManager), not served by any registry. There is no
// chat service here to open or close.
package com.meiqia.core;

import android.content.Context;

public class MQManager {
    private static MQManager instance;

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    public void openMeiqiaService() {
    }

    public void closeMeiqiaService() {
    }
}
