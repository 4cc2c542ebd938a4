/*
 * Stores and reads push settings in the private SharedPreferences file "com.meizu.flyme.push": a
 * global app id, an encryption public key, and a push id and expiry value for each app, kept under
 * keys made by appending a suffix to that app id. The generic string and int getters and setters
 * near the top do all the file access, and each named accessor below goes through them with the
 * same fixed file name.
 */
package com.meizu.cloud.pushsdk.h;

import app.common.support.AppHelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class a_2 {
    public a_2() {
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, and no reference to the preferences object is kept between
     * calls.
     */
    private static SharedPreferences c(Context context, String preference) {
        return context.getSharedPreferences(preference, 0);
    }

    public static String b(Context context, String preference, String key) {
        // A missing key yields "" rather than null, so callers can test the result with
        // TextUtils.isEmpty.
        return c(context, preference).getString(key, "");
    }

    public static int a(Context context, String preference, String key) {
        // A missing key yields 0, which is also what b(context, appId) returns for an app id with
        // no expiry stored.
        return c(context, preference).getInt(key, 0);
    }

    public static void a(Context context, String preference, String key, String value) {
        AppHelpers.putStringPref(c(context, preference), key, value);
    }

    public static void a(Context context, String preference, String key, int value) {
        c(context, preference).edit().putInt(key, value).apply();
    }

    public static void d(Context context, String appId) {
        a(context, "com.meizu.flyme.push", "app_id", appId);
    }

    public static String a(Context context) {
        return b(context, "com.meizu.flyme.push", "app_id");
    }

    // An empty app id falls back to the stored one.
    public static void c(Context context, String appId, String pushId) {
        if(TextUtils.isEmpty(appId)) {
            appId = a(context);
        }

        // Example: app id "123" is stored under the key "123.push_id".
        appId = appId + ".push_id";
        a(context, "com.meizu.flyme.push", appId, pushId);
    }

    public static String a(Context context, String appId) {
        // There is no fallback here, so a reader must pass the same app id that the writer
        // resolved.
        appId = appId + ".push_id";
        return b(context, "com.meizu.flyme.push", appId);
    }

    // An empty app id falls back to the stored one.
    public static void a(Context context, String appId, int timeOut) {
        if(TextUtils.isEmpty(appId)) {
            appId = a(context);
        }

        appId = appId + ".push_id_expire_time";
        a(context, "com.meizu.flyme.push", appId, timeOut);
    }

    public static int b(Context context, String appId) {
        appId = appId + ".push_id_expire_time";
        return a(context, "com.meizu.flyme.push", appId);
    }

    public static void e(Context context, String publicKey) {
        a(context, "com.meizu.flyme.push", "encryption_public_key", publicKey);
    }

    public static String b(Context context) {
        return b(context, "com.meizu.flyme.push", "encryption_public_key");
    }
}
