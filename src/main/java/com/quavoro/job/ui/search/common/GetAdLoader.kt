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

    /**
     * Keeps only the first ad. It is null if msg, ads or the list is missing or empty. Assigning
     * value requires the main thread.
     */
    suspend fun load() {
        val context: Context = KtUtilCode.getApplication()
        // 未选择城市时按全国查询
        vm.ad.value = jobApi.getSearchAd(
            tt_id = UUID.randomUUID().toString(),
            ad_ids_list = array.toString(),
            city = CityConfig.getCity().ifEmpty { "全国" },
            app_platform = "app",
            app_version = "android-${getAppVersionName(context, context.packageName)}",
            feed_type = "Recommend",
            gb_channel = "Recommend",
            gb_additional = "",
            query = ""
        ).msg?.ads?.getOrNull(0)

    }
}
