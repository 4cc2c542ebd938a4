/*
 * Handles clicks on items in the search screen, where `id` picks the branch and fixes what
 * `target` and `holder` are cast to. Recommend items either run a search by name or open an ad,
 * history items pass their string to the adapter's listener, and the fallback opens a hot
 * company's detail page. The secondary constructor is the entry for history clicks.
 */
package com.quavoro.job.ui.search.common

import android.view.View
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobItemSearchCommonBinding
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

internal class SearchItemClickHandler(
  private val id: Int,
  private val target: Any,
  private val holder: Any) : (Any?) -> Unit {

  /**
   * Fixes id 1, with the adapter as target and the view holder as holder.
   */
  constructor(
    holder: SearchCommonFragment.ItemViewHolder,
    adapter: SearchCommonFragment.HistoryAdapter
  ) : this(1, adapter, holder)

  override fun invoke(argument: Any?) {
    when(id) {
      0 -> {
        val result = argument as View
        val adapter = this.target as SearchCommonFragment.RecommendAdapter
        // The holder position is one ahead of the list index, so position 3 reads element 2;
        // position 0 gives -1, and getOrNull yields null, so nothing happens.
        val item = adapter.differ.currentList.getOrNull(
          (this.holder as SearchCommonFragment.ItemViewHolder).bindingAdapterPosition - 1
        )
        if (item != null) {
          AppConfig.updateShowedAd("app_ads_cnys")
          DAHelper.addEvent("ssy","Search","sxs_1000116")
          // Types other than "search" and "ad" only record the analytics events above.
          if (item.type == "search") {
            adapter.clickListener.invoke(item.name ?: "")
          } else if (item.type == "ad") {
            val adData = item.adData
            // An ad item with no ad data falls back to a search by its name.
            if (adData == null) {
              adapter.clickListener.invoke(item.name ?: "")
            } else {
              DAHelper.addEvent("ssy","ads","ads_1000030",item.adId,data_collector_id = item.name)
              ServiceManager.get(AppService::class)?.adJumpClick(result.context, adData, "ssy")
            }
          }
        }
      }
      1 -> {
        argument as View
        val position = (this.holder as SearchCommonFragment.ItemViewHolder).bindingAdapterPosition
        val adapter = this.target as SearchCommonFragment.HistoryAdapter
        // Uses the same one-ahead offset as the recommend branch.
        adapter.differ.currentList.getOrNull(position - 1)?.let {
          adapter.clickListener.invoke(it)
        }
      }
      else -> {
        val result = argument as View
        val response = this.target as HotCompanyResponse
        val id = response.companyUuid
        // An empty uuid shows a toast and returns before any event is recorded.
        if (id.isEmpty()){
          result.context.showToast("进入公司详情页失败")
          return
        }
        AppConfig.updateShowedAd("app_ads_rmgs")
        DAHelper.addEvent("ssy","Search","sxs_1000117")
        DAHelper.addAdEvent(response.adData,"ssy","click")
        // In this branch the holder is the item's binding, and its root provides the context for
        // starting the activity.
        CompanyDetailV2Activity.start((this.holder as JobItemSearchCommonBinding).rootLayout.context, id, null, null, null)
      }
    }
  }
}
