/*
 * Obtains the OAID by reflection. isSupported loads a class by name, and getOaid creates an
 * instance and calls its getOAID(Context). Unlike ReflectOaidProvider, the value is static and so
 * shared by all instances.
 */
package com.chuanglan.shanyan_sdk.oaid;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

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
            // Stores the class for getOaid. Without a successful call here, providerClass stays
            // null, newInstance in getOaid throws, and the result is null.
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (Throwable throwable) {
        }
        return false;
    }

    @Override
    public final String getOaid(Context context) {
        // Empty, null or failed results are retried on the next call; any non-empty value stays
        // for the process.
        if (TextUtils.isEmpty(oaid)) {
            try {
                Object provider = providerClass.newInstance();
                Method getOAID = providerClass.getMethod("getOAID", Context.class);
                Object result = getOAID.invoke(provider, context);
                oaid = result != null ? String.valueOf(result) : null;
            } catch (Throwable throwable) {
                oaid = null;
            }

        }
        return oaid;
    }

}
