package com.ralnevan.insight.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id this installation reports under until the app's device id is known: made once and kept
 * in the SDK's preferences.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static synchronized String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("npth_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
