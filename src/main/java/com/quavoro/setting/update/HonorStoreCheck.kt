/*
 * Runs one blocking update check for this app and ends each path with a single call to
 * callback.onResponse or UpdateState.handOn. Without the store app or a network it answers 10 or 4
 * at once. If the store's metadata declares update_sdk 1 or more, the store's content provider is
 * asked first. There, resultCode 0 is parsed and handed on, and any code other than 0 and 6 is
 * reported unchanged. Code 6, a null result or a skipped query fall back to a POST to the store
 * host's detail endpoint; a newer version found there is handed on, and everything else answers
 * code 1.
 */
package com.quavoro.setting.update

import android.content.ContentProviderClient
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.dorbebex.updater.upsdk.api.AppResponseInfo
import com.dorbebex.updater.upsdk.api.Callback
import com.dorbebex.updater.upsdk.StoreHost
import com.dorbebex.updater.upsdk.UpdateState
import com.dorbebex.updater.upsdk.detail.AppDetailRequest
import com.dorbebex.updater.upsdk.model.AppInfo
import com.dorbebex.updater.upsdk.model.AppInfoData
import com.dorbebex.updater.upsdk.model.AppPatchInfo
import com.dorbebex.updater.upsdk.net.HttpClientProvider
import com.dorbebex.updater.upsdk.net.RequestHeaders
import com.dorbebex.updater.upsdk.util.CommonUtils
import com.dorbebex.updater.upsdk.util.JsonUtil
import com.dorbebex.updater.upsdk.util.LogUtils
import com.dorbebex.updater.upsdk.util.NetworkUtil
import com.dorbebex.updater.upsdk.util.PackageUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Asks the Honor app store whether an update is available and answers [callback] with the store's
 * response code (10: no store app, 4: no network).
 */
class HonorStoreCheck(private val target: Context, private val callback: Callback) : Runnable {
    /**
     * The provider call and OkHttp's execute are both synchronous, so run() holds its thread until
     * the reply arrives.
     */
    override fun run() {
        val context = target.applicationContext
        val packageInfo = PackageUtils.getPackageInfo2(context, "com.hihonor.appmarket")
        val installed = if (packageInfo != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                cn.jiguang.aa.OooO00o_2.getLongVersionCode(packageInfo)
            }
            true
        } else false

        if (!installed) {
            callback.onResponse(AppResponseInfo(10))
            return
        }
        val netType = NetworkUtil.getNetworkType(context)
        if (netType == 0) {
            callback.onResponse(AppResponseInfo(4))
            return
        }

        // 检查是否支持商店内更新
        var hasMarketSupportSDK = false
        // A missing package, a null metaData bundle or any other throw is logged and leaves the
        // query off. An update_sdk of 2 reads as 2.0 and enables the query; an absent key reads as
        // 0 and does not.
        try {
            val info = context.packageManager.getApplicationInfo("com.hihonor.appmarket", PackageManager.GET_META_DATA)
            val version = info.metaData.getInt("update_sdk", 0).toFloat()
            if (version >= 1.0f) hasMarketSupportSDK = true
        } catch (t: Throwable) {
            LogUtils.logError("CommonUtils", t)
        }

        // Stays null when the query is off, no provider answers or the call throws. A null result
        // goes straight to the HTTP query.
        var result: Bundle? = null
        if (hasMarketSupportSDK) {
            var provider: ContentProviderClient? = null
            try {
                // The client is unstable: if the provider's process dies, the call throws into the
                // catch below instead of this process being killed. The authority URI is read from
                // a string resource.
                provider = context.contentResolver.acquireUnstableContentProviderClient(
                    Uri.parse(context.getString(2131951728))
                )
                if (provider != null) {
                    val params = Bundle()
                    params.putString("packageName", context.packageName)
                    params.putString("sdkVersion", 160018301.toString())
                    params.putString("sdkType", "open")
                    result = provider.call("queryAppUpdateInfo", "", params)
                }
            } catch (t: Throwable) {
                // 查询失败时按无结果处理
            } finally {
                CommonUtils.closeQuietly(provider)
            }
        }

        if (result != null) {
            // A bundle without resultCode reads as -1, which lands in the last branch and is
            // reported as -1.
            val code = result.getInt("resultCode", -1)
            val message = result.getString("resultMessage")
            val data = result.getString("resultData")
            // Nothing happens in this branch, so control leaves the if and reaches the HTTP query
            // below.
            if (code == 6) {
                // 返回码 6 时改为向应用市场查询
            } else if (code == 0) {
                val info = AppInfo()
                // A throw stops filling at the point where it happens, yet the AppInfo is still
                // handed on. If data is not JSON at all, the AppInfo carries only its defaults,
                // without even inAppMarket set.
                try {
                    val json = JSONObject(data)
                    info.appName = JsonUtil.getString("appName", json)
                    info.pkgName = JsonUtil.getString("pkgName", json)
                    info.versionCode = JsonUtil.getString("versionCode", json)
                    info.versionName = JsonUtil.getString("versionName", json)
                    info.iconAddr = JsonUtil.getString("iconAddr", json)
                    info.desc = JsonUtil.getString("desc", json)
                    info.apkSize = JsonUtil.getLong("apkSize", 0L, json)
                    info.forced = JsonUtil.getString("forced", json)
                    info.pkgChannel = JsonUtil.getString("pkgChannel", json)
                    info.subChannel = JsonUtil.getString("subChannel", json)
                    info.warnForIcon = false
                    info.inAppMarket = true
                    val patch = JsonUtil.getJsonObject("patchInfo", json)
                    // downloadType is set to 1 only when a patchInfo object is present,
                    // and patchSize then defaults to 0.
                    if (patch != null) {
                        val patchInfo = AppPatchInfo()
                        info.patchInfo = patchInfo
                        info.downloadType = 1
                        patchInfo.patchSize = JsonUtil.getLong("patchSize", 0L, patch)
                    }
                } catch (t: Throwable) {
                    // 解析失败时使用已填入的字段
                }
                UpdateState.handOn(info, callback)
                return
            } else {
                // Clears UpdateState.appInfo, then reports the store's code and message unchanged.
                UpdateState.appInfo = null
                callback.onResponse(AppResponseInfo(code, message))
                return
            }
        }

        // This app's own version code, read through target and compared below with the store's
        // version.
        val localCode = PackageUtils.toLongOrZero(PackageUtils.getVersionCodeString(PackageUtils.getPackageInfo2(target, target.packageName)))
        val packageName = context.packageName
        // The run block always yields an AppInfoData. It is either the parsed reply, or one with
        // code "-1" carrying the exception text, or one with "response data is null" when the body
        // is absent or empty.
        val detail = run {
            try {
                val requestJson = AppDetailRequest.buildDetailRequest(context, packageName)
                val mediaType = "application/json".toMediaTypeOrNull()
                val client = HttpClientProvider.getClient()
                val body = requestJson.toRequestBody(mediaType)
                val builder = Request.Builder()
                    .url(StoreHost.getStoreHost(context) + "/distapi/updatersdkapi/v1/detail/base/query")
                    .post(body)
                RequestHeaders.addCommonHeaders(context, builder)
                val response = client.newCall(builder.build()).execute()
                val responseBody = response.body
                if (responseBody != null) {
                    val content = responseBody.string()
                    if (!TextUtils.isEmpty(content)) {
                        // return@run leaves only the run block and gives detail its value; it does
                        // not return from run().
                        return@run AppDetailRequest.parseDetailResponse(context, content)
                    }
                }
            } catch (t: Throwable) {
                val failed = AppInfoData()
                failed.code = "-1"
                failed.message = t.toString()
                return@run failed
            }
            val empty = AppInfoData()
            empty.code = "-1"
            empty.message = "response data is null"
            empty
        }
        val dataInfo = detail.data
        // Only the first entry is compared. An installed 120 against versionCode "125" hands that
        // entry on; "120", "118" or an empty versionCode end in code 1.
        if (dataInfo != null && !dataInfo.isEmpty()) {
            val versionCode = (dataInfo[0] as AppInfo).versionCode
            if (!TextUtils.isEmpty(versionCode) && localCode < PackageUtils.toLongOrZero(versionCode)) {
                UpdateState.handOn(dataInfo[0] as AppInfo, callback)
                return
            }
        }
        // UpdateState.appInfo is cleared on this path and on the error path above, but not
        // when an update is handed on.
        UpdateState.appInfo = null
        // For example, this gives "respondCode:-1, msg:response data is null" after an empty
        // reply, or detail's code and message when the store's version is not newer.
        callback.onResponse(AppResponseInfo(1, "respondCode:" + detail.code + ", msg:" + detail.message))
    }
}
