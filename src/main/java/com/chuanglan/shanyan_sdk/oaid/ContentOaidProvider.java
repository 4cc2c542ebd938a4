package com.chuanglan.shanyan_sdk.oaid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class ContentOaidProvider implements OaidProvider {

    /**
     * Shared by all subclass instances; once it holds a non-empty value, no later call queries
     * again.
     */
    public static String cachedOaid;
    public static boolean installed;
    public boolean checked = false;

    public final String authority;
    public final String path;

    @Override
    public final boolean bind(Context context) {
        return true;
    }

    @Override
    public final boolean isSupported(Context context) {
        if (checked) {
            return installed;
        }
        if (context == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            installed = packageManager != null && packageManager.resolveContentProvider(authority, 0) != null;
        } catch (Throwable throwable) {
            installed = false;
        }
        checked = true;
        return installed;
    }

    @Override
    public final String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedOaid)) {
            try {
                Uri uri = Uri.parse("content://" + authority + "/" + path);
                // A null context or a missing "value" column throws here or below, which leaves
                // cachedOaid null so the next call tries again.
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    cachedOaid = cursor.getString(cursor.getColumnIndex("value"));
                }
            } catch (Throwable throwable) {
                cachedOaid = null;
            }
        }
        return cachedOaid;
    }

    public ContentOaidProvider(String authority,String path) {
        this.authority = authority;
        this.path = path;
    }
}
