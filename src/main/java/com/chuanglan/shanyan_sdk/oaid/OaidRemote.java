/*
 * Client-side proxy that sends one binder transaction to an OAID service and reads back a string.
 */
package com.chuanglan.shanyan_sdk.oaid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

public class OaidRemote implements IInterface {
    public IBinder binder;
    public String descriptor;


    public final String queryOaid(String appPackage,String signatureSha1) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token goes first. Package and signature are written only when
            // non-empty, so a missing one moves the following strings up in the parcel.
            data.writeInterfaceToken(descriptor);
            if (!TextUtils.isEmpty(appPackage)) {
                data.writeString(appPackage);
            }
            if (!TextUtils.isEmpty(signatureSha1)) {
                data.writeString(signatureSha1);
            }
            if (!TextUtils.isEmpty("OUID")) {
                data.writeString("OUID");
            }

            // Transaction code 1. readException rethrows an error reported by the service, and the
            // catch turns it into an empty string.
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        }catch (Throwable t){
            try {
                data.recycle();
                reply.recycle();
            } catch (Exception e) {
            }
            return "";
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }


}
