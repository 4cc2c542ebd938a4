/*
 * Gets the OAID from a bound system service. bind builds an intent, binds through
 * OaidServiceConnection, waits for the binder and wraps it in an OaidRemote. getOaid then sends
 * the caller's package name and signature SHA-1 through that proxy, and isSupported checks that
 * the service package is installed. oaid, installed, checked and the latch are static and shared
 * by every subclass; the connection, package name and hash belong to each instance.
 */
package com.chuanglan.shanyan_sdk.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.tool.DeviceInfoHelper;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceOaidProvider implements OaidProvider {

    /**
     * Once this holds a non-empty value, every later getOaid returns it without a service call.
     */
    public static String oaid;
    public static boolean installed;
    public static boolean checked;
    /**
     * It has a count of one and is shared. After the first connection counts it down, later awaits
     * in any instance return at once.
     */
    public static final CountDownLatch serviceLatch = new CountDownLatch(1);
    public String appPackage;
    public String signatureSha1;

    public OaidServiceConnection connection;

    public final String servicePackage;
    public final String serviceClass;
    public final String serviceAction;
    public final String interfaceDescriptor;

    @Override
    public boolean bind(Context context) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(servicePackage)) {
            return false;
        }
        boolean bind = false;
        if (connection == null) {
            OaidServiceConnection newConnection = new OaidServiceConnection();
            newConnection.descriptor = interfaceDescriptor;
            newConnection.latch = serviceLatch;
            connection = newConnection;
        }
        Intent intent = new Intent();
        // Without a class, the intent names only the package and relies on the action to select
        // the service.
        if (TextUtils.isEmpty(serviceClass)) {
            intent.setPackage(servicePackage);
        } else {
            intent.setComponent(new ComponentName(servicePackage, serviceClass));
        }
        if (!TextUtils.isEmpty(serviceAction)) {
            intent.setAction(serviceAction);
        }
        // An existing remote means an earlier bind got a binder and no disconnect has arrived
        // since, so this returns true without binding again.
        if (connection.remote != null) {
            return true;
        }
        try {
            // Waits up to 3 s for onServiceConnected to count down the latch, and not at all when
            // bindService fails; that callback arrives on the main thread, so this must not run
            // there.
            boolean bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // 等待服务连接回调给出 binder
            if (bindResult) {
                connection.latch.await(3, TimeUnit.SECONDS);
            }
            IBinder remoteBinder = connection.remoteBinder;
            String descriptor = connection.descriptor;
            OaidRemote remote;
            // The binder is still null when the 3 s wait runs out. remote is then null while bind
            // can still return true, and getOaid skips the query.
            if (remoteBinder == null) {
                remote = null;
            } else {
                // A local object is used directly when the service runs in this process; otherwise
                // a new proxy carries the binder and descriptor.
                IInterface attachedInterface = remoteBinder.queryLocalInterface(descriptor);
                if (attachedInterface instanceof OaidRemote) {
                    remote = (OaidRemote) attachedInterface;
                } else {
                    remote = new OaidRemote();
                    remote.binder = remoteBinder;
                    remote.descriptor = descriptor;
                }
            }
            connection.remote = remote;
            bind = bindResult;
        } catch (Throwable throwable) {
        }
        return bind;
    }

    public ServiceOaidProvider(String servicePackage, String serviceClass, String serviceAction, String interfaceDescriptor) {
        this.servicePackage = servicePackage;
        this.serviceClass = serviceClass;
        this.serviceAction = serviceAction;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public boolean isSupported(Context context) {
        // Returns a cached answer, including a cached false, without checking again.
        if (checked) {
            return installed;
        }
        if (context == null || TextUtils.isEmpty(servicePackage)) {
            installed = false;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo info = packageManager.getPackageInfo(servicePackage, 0);
                // From API 28 the long version code is used, and the answer returns without
                // setting checked, so later calls look the package up again.
                if (Build.VERSION.SDK_INT >= 28) {
                    return info != null && info.getLongVersionCode() >= 1;
                }
                installed = info != null && info.versionCode >= 1;
            } catch (Throwable throwable) {
                // A missing package makes getPackageInfo throw; that false is not cached.
                return false;
            }
        }
        checked = true;
        return installed;
    }

    @Override
    public final String getOaid(Context context) {
        // Queries only while no OAID is cached and bind has left a remote.
        if (TextUtils.isEmpty(oaid) && connection != null && connection.remote != null) {
            OaidRemote remote = connection.remote;
            try {
                if (TextUtils.isEmpty(appPackage)){
                    DeviceInfoHelper.getInstance();
                    appPackage = DeviceInfoHelper.getPackageName(context);
                }

                // A failure inside the service comes back as an empty string, which leaves oaid
                // empty so a later call can retry.
                oaid = remote.queryOaid(appPackage,getSignatureSha1(context));
                if (!TextUtils.isEmpty(oaid)) {
                    // Unbinds only after a non-empty value; after an empty one the connection
                    // stays bound.
                    context.unbindService(connection);
                }
            }catch (Throwable t){
            }
        }
        return oaid;
    }
    /**
     * Hashes the first signing certificate with SHA-1 and writes it as lowercase hex, two digits
     * per byte, so 20 bytes give 40 characters. For example, byte 0x0A gives "a", padded to "0a",
     * and byte -1 masks to 255, giving "ff". The result is cached per instance. Null means the
     * signature list is null or empty, or an exception occurred.
     */
    public final String getSignatureSha1(Context context) {
        if (!TextUtils.isEmpty(signatureSha1)) {
            return signatureSha1;
        }
        try {
            if (TextUtils.isEmpty(appPackage)) {
                DeviceInfoHelper.getInstance();
                appPackage = DeviceInfoHelper.getPackageName(context);
            }
            PackageInfo info = context.getPackageManager().getPackageInfo(appPackage, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                MessageDigest digest = MessageDigest.getInstance("SHA1");
                byte[] signature = signatures[0].toByteArray();
                byte[] sha1 = digest.digest(signature);
                StringBuilder hexBuilder = new StringBuilder();
                for (byte b : sha1) {
                    String hex = Integer.toHexString(0xFF & b);
                    if (hex.length() == 1) {
                        hexBuilder.append('0').append(hex);
                    } else {
                        hexBuilder.append(hex);
                    }
                }
                signatureSha1 = hexBuilder.toString();
                return signatureSha1;
            }
        } catch (Throwable throwable) {
        }
        return null;
    }


}
