/*
 * Adds the headers common to each HTTP request to an OkHttp Request.Builder. They cover device and
 * OS versions, the area, the version codes of the market app and of the calling app, a fresh trace
 * id per call, a device UUID kept in shared preferences, and SDK identifiers. The display id is
 * shared with the detail request through SystemPropertyUtils, and the UUID is kept in ConfigHolder
 * for the life of the process.
 */
package com.dorbebex.updater.upsdk.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.grs.AreaInfo;
import com.dorbebex.updater.upsdk.util.ConfigHolder;
import com.dorbebex.updater.upsdk.util.MagicVersion;
import com.dorbebex.updater.upsdk.util.PackageUtils;
import com.dorbebex.updater.upsdk.util.SpUtils;
import com.dorbebex.updater.upsdk.util.SystemPropertyUtils;

import java.util.UUID;

import okhttp3.Request;

/**
 * HTTP请求通用Header
 */
public class RequestHeaders {
    public static void addCommonHeaders(Context context, Request.Builder builder) {
        // The "" + prefix turns a null value into the text "null", so each header gets non-null
        // text.
        builder.addHeader("androidVersion", "" + Build.VERSION.RELEASE);

        // 获取应用市场版本号
        PackageInfo marketPackageInfo = PackageUtils.getPackageInfo2(context, "com.hihonor.appmarket");
        String marketVersionCode = PackageUtils.getVersionCodeString(marketPackageInfo);
        builder.addHeader("", "" + marketVersionCode);

        // 获取地区信息
        builder.addHeader("areaId", "" + AreaInfo.getAreaCode(context));

        // 获取设备型号
        String model = Build.MODEL;
        builder.addHeader("model", "" + model);

        // 获取系统版本号
        String magicVersion = MagicVersion.getMagicVersion();
        builder.addHeader("sysVersion", "" + magicVersion);

        // 获取magic系统版本号
        String displayId = SystemPropertyUtils.displayId;
        if (displayId == null) {
            displayId = SystemPropertyUtils.getSystemProperty("ro.build.display.id");
            SystemPropertyUtils.displayId = displayId;
        }
        builder.addHeader("magicSysVersion", "" + displayId);

        // 获取当前应用的版本号
        PackageInfo currentPackageInfo = PackageUtils.getPackageInfo2(context, context.getPackageName());
        String currentVersionCode = PackageUtils.getVersionCodeString(currentPackageInfo);
        builder.addHeader("thirdApkVer", "" + currentVersionCode);

        // 获取事务id
        String traceId = UUID.randomUUID().toString();
        "".concat(":");
        // A new random trace id is made on every call, unlike the x-uuid below, which stays the
        // same across requests.
        builder.addHeader("traceId", "" + traceId);

        // 读取或生成并持久化设备UUID
        String uuid;
        // Locking on ConfigHolder.class lets concurrent callers load or create only one UUID. A
        // stored UUID is read first, and a new one is generated only when none is stored or the
        // read fails; it is then saved with apply, which writes asynchronously. If saving fails,
        // the UUID still serves this process, but a different one is made after a restart.
        synchronized (ConfigHolder.class) {
            if (TextUtils.isEmpty(ConfigHolder.uuid)) {
                String storedUuid = null;
                try {
                    storedUuid = SpUtils.getSharedPrefs(context).getString("", null);
                } catch (Throwable t) {
                    t.toString();
                    "SPUtils".concat(":");
                }
                ConfigHolder.uuid = storedUuid;
                if (TextUtils.isEmpty(ConfigHolder.uuid)) {
                    ConfigHolder.uuid = UUID.randomUUID().toString();
                    String newUuid = ConfigHolder.uuid;
                    try {
                        // The editor is created once and kept in the static SpUtils.prefsEditor
                        // for reuse.
                        if (SpUtils.prefsEditor == null) {
                            SpUtils.prefsEditor = SpUtils.getSharedPrefs(context).edit();
                        }
                    } catch (Throwable t) {
                        t.toString();
                        "SPUtils".concat(":");
                    }
                    try {
                        SpUtils.prefsEditor.putString("", newUuid).apply();
                    } catch (Throwable t) {
                        t.toString();
                        "SPUtils".concat(":");
                    }
                }
            }
            uuid = ConfigHolder.uuid;
        }
        builder.addHeader("x-uuid", "" + uuid);

        // 获取sdk版本号
        builder.addHeader("unionSdkVer", "" + String.valueOf(Integer.valueOf(160018301)));

        // 获取sdk包名
        builder.addHeader("unionSdkPkg", "com.dorbebex.updater.upsdk");

        // 当前应用包名
        String packageName = context.getPackageName();
        builder.addHeader("thirdPkgName", "" + packageName);
    }
}
