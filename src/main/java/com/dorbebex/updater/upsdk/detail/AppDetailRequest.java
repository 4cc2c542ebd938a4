/*
 * Builds the JSON body for an app-market detail query about one installed package, and parses the
 * reply into an AppInfoData holding a single AppInfo. The request side records the package's
 * version code and the SHA-256 digest of its APK. It then adds a terminalInfo object describing
 * the market app, the device, the locale, build properties and the caller. The parse side copies
 * fields from the reply's data object and reads packageStrategy, where isVersionTargeted decides
 * whether this app's own version falls inside a listed range. buildDetailRequest and
 * parseDetailResponse wrap their work in catch-all blocks, so they return whatever was filled in
 * before a failure instead of throwing.
 */
package com.dorbebex.updater.upsdk.detail;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.grs.AreaInfo;
import com.dorbebex.updater.upsdk.model.AppInfo;
import com.dorbebex.updater.upsdk.model.AppInfoData;
import com.dorbebex.updater.upsdk.model.AppPatchInfo;
import com.dorbebex.updater.upsdk.util.FileHashUtil;
import com.dorbebex.updater.upsdk.util.JsonUtil;
import com.dorbebex.updater.upsdk.util.LocaleUtils;
import com.dorbebex.updater.upsdk.util.PackageUtils;
import com.dorbebex.updater.upsdk.util.MagicVersion;
import com.dorbebex.updater.upsdk.util.SystemPropertyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用市场应用详情请求
 */
public class AppDetailRequest {
    /**
     * Always returns a JSON string: when a step throws, the keys already put stay and later ones
     * are missing, so callers cannot rely on terminalInfo being present.
     */
    public static String buildDetailRequest(Context context, String pkgName) {
        JSONObject json = new JSONObject();
        try {
            PackageInfo currentPackageInfo = PackageUtils.getPackageInfo2(context, pkgName);
            String oldVercode = PackageUtils.getVersionCodeString(currentPackageInfo);
            // This value is reused below as thirdApkVer, so oldVercode and thirdApkVer in one
            // request always match.
            long version = PackageUtils.toLongOrZero(oldVercode);
            json.put("packageName", pkgName);
            json.put("oldVercode", version);

            // identifier becomes the SHA-256 hex of the installed APK at sourceDir; it stays null
            // when the package is not found, the path is empty or hashing throws, and the inner
            // catch keeps such a failure from aborting the whole request.
            String identifier = null;
            if (!TextUtils.isEmpty(pkgName)) {
                try {
                    String filePath = null;
                    if (!TextUtils.isEmpty(pkgName)) {
                        try {
                            filePath = context.getPackageManager().getApplicationInfo(pkgName, 0).sourceDir;
                        } catch (Throwable t) {
                            t.toString();
                            "AppUtils".concat(":");
                        }
                    }

                    if (TextUtils.isEmpty(filePath)) {
                        "AppUtils".concat(":");
                    } else {
                        identifier = FileHashUtil.getFileSha256Hex(filePath);
                    }
                } catch (Throwable t) {
                    t.toString();
                    "AppUtils".concat(":");
                }
            }
            // Android's JSONObject.put removes the key when the value is null, so oldIdentifier is
            // left out entirely when no digest was computed.
            json.put("oldIdentifier", identifier);

            JSONObject terminalInfo = new JSONObject();
            // The market package is looked up to report its version code and, just below, its
            // version name, which falls back to an empty name when the market app is not
            // installed.
            PackageInfo marketPackageInfo = PackageUtils.getPackageInfo2(
                    context, "com.hihonor.appmarket");
            long marketVer = PackageUtils.toLongOrZero(PackageUtils.getVersionCodeString(marketPackageInfo));
            terminalInfo.put("", marketVer);

            marketPackageInfo = PackageUtils.getPackageInfo2(context, "com.hihonor.appmarket");
            String marketVerName = marketPackageInfo == null ? "" : marketPackageInfo.versionName;
            terminalInfo.put("apkVerName", marketVerName);
            terminalInfo.put("country", AreaInfo.getAreaCode(context));
            terminalInfo.put("htype", Build.MODEL);
            terminalInfo.put("language", LocaleUtils.getAppLanguage());
            terminalInfo.put("languageTag", Locale.getDefault().toLanguageTag());
            terminalInfo.put("magicVersion", MagicVersion.getMagicVersion());
            // The display id is cached in the static SystemPropertyUtils.displayId, which
            // RequestHeaders shares; the property is read again only while the cached value is
            // null.
            String displayId = SystemPropertyUtils.displayId;
            if (displayId == null) {
                displayId = SystemPropertyUtils.getSystemProperty("ro.build.display.id");
                SystemPropertyUtils.displayId = displayId;
            }
            terminalInfo.put("magicSysVersion", displayId);
            terminalInfo.put("", Build.VERSION.RELEASE);
            terminalInfo.put("pName", "com.hihonor.appmarket");
            terminalInfo.put("thirdApkVer", version);

            PackageInfo pkgInf = PackageUtils.getPackageInfo2(context, pkgName);
            terminalInfo.put("thirdApkVerName", pkgInf == null ? "" : pkgInf.versionName);
            terminalInfo.put("thirdPkgName", pkgName);
            terminalInfo.put("timestamp", System.currentTimeMillis());
            // Same caching pattern as displayId: the property is read once and reused until the
            // stored value is null.
            String userType = SystemPropertyUtils.userType;
            if (userType == null) {
                userType = SystemPropertyUtils.getSystemProperty("ro.logsystem.usertype");
                SystemPropertyUtils.userType = userType;
            }
            terminalInfo.put("userType", userType);
            String telecomOperator;
            // The cached operator is reused only when non-empty, so an empty result is stored but
            // looked up again on the next call; ro.hw.vendor is tried when the first property
            // gives nothing.
            if (!TextUtils.isEmpty(SystemPropertyUtils.telecomOperator)) {
                telecomOperator = SystemPropertyUtils.telecomOperator;
            } else {
                telecomOperator = SystemPropertyUtils.getSystemProperty("");
                if (TextUtils.isEmpty(telecomOperator)) {
                    telecomOperator = SystemPropertyUtils.getSystemProperty("ro.hw.vendor");
                }
                SystemPropertyUtils.telecomOperator = telecomOperator;
            }
            terminalInfo.put("telecomOper", telecomOperator);
            terminalInfo.put("deliveryCountry", SystemPropertyUtils.getCountry());
            terminalInfo.put("androidApiVersion", Build.VERSION.SDK_INT);
            terminalInfo.put("requestSource", 9);

            json.put("terminalInfo", terminalInfo);
        } catch (Throwable t) {
            "AppMarketDetailRequest".concat(":");
        }
        String requestJsonStr = json.toString();
        return requestJsonStr;
    }

    /**
     * Returns true when targetVersionInfos is absent or empty, and also when packageStrategy is
     * null, because the failing lookup is caught. Otherwise it returns true only if some entry has
     * non-negative start and end with start <= currentVersion <= end, both bounds inclusive.
     * Example: entries [100,200] and [300,-1]; version 200 gives true, while 300 gives false
     * because the second entry has no valid end and is skipped. A non-empty array made only of
     * invalid entries therefore returns false.
     */
    public static boolean isVersionTargeted(JSONObject packageStrategy, long currentVersion) {
        JSONArray targetVersionInfos = null;
        try {
            if (packageStrategy.has("targetVersionInfos")) {
                targetVersionInfos = packageStrategy.getJSONArray("targetVersionInfos");
            }
        } catch (Throwable t) {
            t.toString();
            "".concat(":");
        }

        if (targetVersionInfos == null || targetVersionInfos.length() == 0) {
            return true;
        }

        int count = targetVersionInfos.length();
        for (int i=0; i<count; i++){
            JSONObject targetVersionInfo;
            try {
                targetVersionInfo = targetVersionInfos.getJSONObject(i);
            } catch (Throwable t) {
                t.toString();
                "AppMarketDetailRequest".concat(":");
                targetVersionInfo = null;
            }
            if (targetVersionInfo == null) {
                continue;
            }
            // -1 is passed as the default so an entry missing a bound is dropped by the check
            // below.
            long start = JsonUtil.getLong("start", -1L, targetVersionInfo);
            long end = JsonUtil.getLong("end", -1L, targetVersionInfo);
            if (start < 0 || end < 0) {
                continue;
            }

            // 当前版本在目标版本区间内
            if (currentVersion >= start && currentVersion <= end) {
                return true;
            }
        }
        return false;
    }

    /**
     * If response is not valid JSON, the first parse throws and the result keeps only its
     * constructed defaults; if data is absent, it carries code and message with an empty list.
     */
    public static AppInfoData parseDetailResponse(Context context, String response) {
        boolean forcedUpdate;
        AppInfoData appInfoData = new AppInfoData();
        try  {
            JSONObject json = new JSONObject(response);
            appInfoData.code = JsonUtil.getString("errorCode", json);
            appInfoData.message = JsonUtil.getString("errorMessage", json);

            // The list is attached before data is checked, so callers see an empty list rather
            // than an unset one when the reply has no data.
            List<AppInfo> updateinfo = appInfoData.data = new ArrayList<>();
            JSONObject data = JsonUtil.getJsonObject("data", json);
            if (data == null) {
                "AppMarketDetailRequest".concat(":");
                return appInfoData;
            }

            // detail is added before its fields are filled, so whatever was set before a later
            // exception stays visible to the caller.
            AppInfo detail = new AppInfo();
            updateinfo.add(detail);

            detail.appName = JsonUtil.getString("appName", data);
            detail.pkgName = JsonUtil.getString("packageName", data);
            detail.versionName = JsonUtil.getString("", data);
            detail.iconAddr = JsonUtil.getString("iconUrl", data);
            detail.desc = JsonUtil.getString("", data);
            detail.apkSize = JsonUtil.getLong("fileSize", 0L, data);
            detail.pkgChannel = JsonUtil.getString("pkgChannel", data);
            detail.subChannel = JsonUtil.getString("subChannel", data);
            detail.warnForIcon = false;
            detail.inAppMarket = true;

            // A diffApk object switches downloadType to 1 and records the patch size; without it,
            // patchInfo is left unset.
            JSONObject patchApk = JsonUtil.getJsonObject("diffApk", data);
            if (patchApk != null) {
                detail.patchInfo = new AppPatchInfo();
                detail.downloadType = 1;
                detail.patchInfo.patchSize = JsonUtil.getLong("fileSize", 0L, patchApk);
            }

            String forced = JsonUtil.getString("forced", data);
            "AppMarketDetailRequest".concat(":");
            forcedUpdate = "".equalsIgnoreCase(forced);

            // 获取应用包策略
            boolean isTargeted = true;
            // A forceUpdate key overrides the forced flag read above: 0 means forced, and any
            // other value means not forced. An unreadable value is treated as 1. Example:
            // {"forceUpdate":0} sets forcedUpdate true, while {"forceUpdate":"x"} makes getInt
            // throw and yields false.
            JSONObject packageStrategy = JsonUtil.getJsonObject("packageStrategy", data);
            if (packageStrategy != null) {
                if (packageStrategy.has("forceUpdate")) {
                    int forceUpdate;
                    try {
                        if (packageStrategy.has("forceUpdate")) {
                            forceUpdate = packageStrategy.getInt("forceUpdate");
                        } else {
                            forceUpdate = 1;
                        }
                    } catch (Throwable t) {
                        t.toString();
                        "".concat(":");
                        forceUpdate = 1;
                    }
                    "AppMarketDetailRequest".concat(":");
                    forcedUpdate = forceUpdate == 0;
                }

                // Targeting is checked against the version of the calling app's own package
                // (context.getPackageName()), not the pkgName sent in the request.
                PackageInfo currentPackageInfo = PackageUtils.getPackageInfo2(context, context.getPackageName());
                String currentVersionName = PackageUtils.getVersionCodeString(currentPackageInfo);
                long currentVersion = PackageUtils.toLongOrZero(currentVersionName);
                isTargeted = isVersionTargeted(packageStrategy, currentVersion);
            } else {
                "AppMarketDetailRequest".concat(":");
            }

            detail.forced = forcedUpdate ? "" : "";
            // versionCode is filled only for a targeted version, so an untargeted reply still
            // carries every other field but no versionCode.
            if (isTargeted) {
                detail.versionCode = JsonUtil.getString("", data);
            } else {
                "AppMarketDetailRequest".concat(":");
            }
        } catch(Throwable t) {
            t.toString();
            "AppMarketDetailRequest".concat(":");
        }
        return appInfoData;
    }
}
