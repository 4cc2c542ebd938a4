package com.chuanglan.shanyan_sdk.oaid;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Reads the OAID by reflection from a system class; there is no service, so bind always succeeds.
 */
public class ReflectOaidProvider implements OaidProvider {

    public String oaid;
    public Class providerClass;

    @Override
    public final boolean bind(Context context) {
        return true;
    }

    @Override
    public final boolean isSupported(Context context) {
        try {
            // Finding the class is the support check and also stores it for getOaid.
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (Throwable throwable) {
        }
        return false;
    }

    @Override
    public final String getOaid(Context context) {
        // isSupported must run first to set providerClass, or the call throws and returns null.
        // The result is cached per instance; a null from the method stays null and is not
        // kept.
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
