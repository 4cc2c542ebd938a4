/*
 * Fetches the search ad from jobApi and stores the first ad returned in the view model's ad
 * LiveData. If the message or the ad list is missing, or the list is empty, null is stored. Each
 * call sends a fresh random request id.
 */
package com.quavoro.job.ui.search.common

import android.content.Context
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.job.api.jobApi
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.getAppVersionName
import org.json.JSONArray
import java.util.UUID

internal class GetAdLoader(
    private val array: JSONArray,
    private val vm: SearchCommonVM
) {

    suspend fun load() {
        // The context is used only to read this app's version name for the os field.
        val context: Context = KtUtilCode.getApplication()
        // 未选择城市时按全国查询
        vm.ad.value = jobApi.getSearchAd(
            requestId = UUID.randomUUID().toString(),
            group = array.toString(),
            city = CityConfig.city.ifEmpty { "全国" },
            type = "app",
            os = "android-${context.getAppVersionName(context.packageName)}",
            url = "Recommend",
            uri = "Recommend",
            uuid = "",
            refer = ""
        ).msg?.ads?.getOrNull(0)

    }
}
