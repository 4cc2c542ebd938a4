// Stand-in for the Meiqia chat intent builder (com.meiqia.meiqiasdk.util.MQIntentBuilder), not served by any
// registry: an intent for the given chat screen, carrying the client's details as extras.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class MQIntentBuilder {
    public static final String EXTRA_CLIENT_INFO = "clientInfo";
    public static final String EXTRA_UPDATE_CLIENT_INFO = "updateClientInfo";
    public static final String EXTRA_CUSTOMIZED_ID = "customizedId";

    private final Intent intent;

    public MQIntentBuilder(Context context, Class<?> activityClass) {
        intent = new Intent(context, activityClass);
    }

    public MQIntentBuilder setClientInfo(Map<String, String> clientInfo) {
        intent.putExtra(EXTRA_CLIENT_INFO, new HashMap<>(clientInfo));
        return this;
    }

    public MQIntentBuilder updateClientInfo(Map<String, String> clientInfo) {
        intent.putExtra(EXTRA_UPDATE_CLIENT_INFO, new HashMap<>(clientInfo));
        return this;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        intent.putExtra(EXTRA_CUSTOMIZED_ID, customizedId);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
