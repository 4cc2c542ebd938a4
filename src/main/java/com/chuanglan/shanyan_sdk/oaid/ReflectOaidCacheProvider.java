package com.chuanglan.shanyan_sdk.oaid;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Same reflection lookup as ReflectOaidProvider, but the result sits in a static field shared by
 * all instances.
 */
public class ReflectOaidCacheProvider implements OaidProvider {

    public static String oaid;
    public Class providerClass;

    @Override
    public final boolean bind(Context context) {
        return true;
    }

    @Override
    public final boolean isSupported(Context context) {
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (Throwable throwable) {
        }
        return false;
    }

    @Override
    public final String getOaid(Context context) {
        // Empty or failed results are retried on the next call; any non-empty value, including
        // "null" from a null return, stays for the process.
        if (TextUtils.isEmpty(oaid)) {
            try {
                Object provider = providerClass.newInstance();
                Method getOAID = providerClass.getMethod("getOAID", Context.class);
                oaid = String.valueOf(getOAID.invoke(provider, context));
            } catch (Throwable throwable) {
                oaid = null;
            }

        }
        return oaid;
    }

}
