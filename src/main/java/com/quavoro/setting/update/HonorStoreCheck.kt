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
import com.dorbebex.updater.upsdk.model.a_2
import com.dorbebex.updater.upsdk.util.b_2
import com.dorbebex.updater.upsdk.util.c_2
import com.dorbebex.updater.upsdk.util.g
import com.dorbebex.updater.upsdk.util.i
import com.dorbebex.updater.upsdk.util.k
import com.dorbebex.updater.upsdk.util.q
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Asks the Honor app store whether an update is available and answers [callback] with the store's
 * response code (10: no store app, 4: no network).
 */
class HonorStoreCheck(private val target: Context, private val callback: Callback) : Runnable {
    override fun run() {
        val context = target.applicationContext
        val packageInfo = b_2.OooO0O0(context, "com.hihonor.appmarket")
        val installed = if (packageInfo != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                cn.jiguang.aa.OooO00o_2.OooOO0O(packageInfo)
            }
            true
        } else false

        // The checks run in a fixed order. A missing package answers code 10
        // first, and no network answers code 4 before any query is tried.
        if (!installed) {
            callback.OooO0oO(AppResponseInfo(10))
            return
        }
        val netType = k.OooO00o(context)
        if (netType == 0) {
            callback.OooO0oO(AppResponseInfo(4))
            return
        }

        // 检查是否支持商店内更新
        var hasMarketSupportSDK = false
        try {
            val info = context.packageManager.getApplicationInfo("com.hihonor.appmarket", PackageManager.GET_META_DATA)
            // metaData is null when the package declares none. getInt then throws,
            // the catch logs it, and the provider query is skipped. Any integer of
            // 1 or more enables the query.
            val version = info.metaData.getInt("update_sdk", 0).toFloat()
            if (version >= 1.0f) hasMarketSupportSDK = true
        } catch (t: Throwable) {
            i.OooO00o("CommonUtils", t)
        }

        var result: Bundle? = null
        if (hasMarketSupportSDK) {
            var provider: ContentProviderClient? = null
            // Any failure here leaves result null, which sends the flow on to the
            // network query rather than ending it.
            try {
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
                // This runs on every path, including when provider is null or
                // call() threw.
                c_2.OooO0OO(provider)
            }
        }

        if (result != null) {
            val code = result.getInt("resultCode", -1)
            val message = result.getString("resultMessage")
            val data = result.getString("resultData")
            // Code 6 deliberately does nothing here, so it falls through to the
            // network query below, just as a null result does.
            if (code == 6) {
                // 返回码 6 时改为向应用市场查询
            } else if (code == 0) {
                val info = a_2()
                // If resultData is absent or not valid JSON, the catch keeps info
                // with only the fields set before the failure, and it is still
                // passed on.
                try {
                    val json = JSONObject(data)
                    info.OooOO0O = g.OooO0OO("appName", json)
                    info.OooOO0 = g.OooO0OO("pkgName", json)
                    info.OooOO0o = g.OooO0OO("versionCode", json)
                    info.OooOOO0 = g.OooO0OO("versionName", json)
                    info.OooOOOO = g.OooO0OO("iconAddr", json)
                    info.OooOOo0 = g.OooO0OO("desc", json)
                    info.OooOOO = g.OooO00o("apkSize", 0L, json)
                    info.OooOOOo = g.OooO0OO("forced", json)
                    info.OooOo0 = g.OooO0OO("pkgChannel", json)
                    info.OooOo0O = g.OooO0OO("subChannel", json)
                    info.OooOOo = false
                    info.OooOOoo = true
                    val patch = g.OooO0O0("patchInfo", json)
                    // OooOo00 is set to 1 only when a patchInfo object is present,
                    // and patchSize then defaults to 0.
                    if (patch != null) {
                        val patchInfo = com.dorbebex.updater.upsdk.q.c_2()
                        info.OooOo0o = patchInfo
                        info.OooOo00 = 1
                        patchInfo.OooOO0 = g.OooO00o("patchSize", 0L, patch)
                    }
                } catch (t: Throwable) {
                    // 解析失败时使用已填入的字段
                }
                com.dorbebex.updater.upsdk.c_2.OooO0OO(info, callback)
                return
            } else {
                com.dorbebex.updater.upsdk.c_2.OooO00o = null
                callback.OooO0oO(AppResponseInfo(code, message))
                return
            }
        }

        // localCode is read from the installed package of target, which is the
        // same package as context.packageName.
        val localCode = b_2.OooO00o(b_2.OooO0OO(b_2.OooO0O0(target as Context, (target as Context).packageName)))
        val packageName = context.packageName
        // This block always yields a detail object. A parsed response comes back
        // as is. An exception or an empty or absent body becomes an object with
        // code "-1" and a message, so the check at the end still has something to
        // report.
        val detail = run {
            try {
                val requestJson = com.dorbebex.updater.upsdk.v.a_2.OooO00o(context, packageName)
                val mediaType = "application/json".toMediaTypeOrNull()
                val client = com.dorbebex.updater.upsdk.u.a_2.OooO00o()
                val body = requestJson.toRequestBody(mediaType)
                val builder = Request.Builder()
                    .url(com.dorbebex.updater.upsdk.v.b_2.OooO00o(context) + "/distapi/updatersdkapi/v1/detail/base/query")
                    .post(body)
                com.dorbebex.updater.upsdk.u.b_2.OooO00o(context, builder)
                // execute() blocks until the response arrives, so this case must
                // run off the main thread.
                val response = client.newCall(builder.build()).execute()
                val responseBody = response.body
                if (responseBody != null) {
                    val content = responseBody.string()
                    if (!TextUtils.isEmpty(content)) {
                        return@run com.dorbebex.updater.upsdk.v.a_2.OooO0OO(context, content)
                    }
                }
            } catch (t: Throwable) {
                val failed = com.dorbebex.updater.upsdk.q.b_2()
                failed.OooO00o = "-1"
                failed.OooO0O0 = t.toString()
                return@run failed
            }
            val empty = com.dorbebex.updater.upsdk.q.b_2()
            empty.OooO00o = "-1"
            empty.OooO0O0 = "response data is null"
            empty
        }
        val dataInfo = detail.OooO0OO
        if (dataInfo != null && !dataInfo.isEmpty()) {
            val versionCode = (dataInfo[0] as a_2).OooOO0o
            // Only the first entry is compared, and only a remote versionCode
            // strictly above localCode counts as an update. An equal or lower
            // code, an empty versionCode or an empty list all end in the code 1
            // report below.
            if (!TextUtils.isEmpty(versionCode) && localCode < b_2.OooO00o(versionCode)) {
                com.dorbebex.updater.upsdk.c_2.OooO0OO(dataInfo[0] as a_2, callback)
                return
            }
        }
        // OooO00o is cleared on this path and on the error path above, but not
        // when an update is handed to OooO0OO.
        com.dorbebex.updater.upsdk.c_2.OooO00o = null
        callback.OooO0oO(AppResponseInfo(1, "respondCode:" + detail.OooO00o + ", msg:" + detail.OooO0O0))
    }
}
