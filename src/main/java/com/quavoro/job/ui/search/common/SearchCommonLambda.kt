/*
 * Runs one of several callbacks chosen by `id` against `target`, which is cast to
 * SearchCommonFragment, or to its HistoryAdapter in the fallback branch. Depending on the id, the
 * callbacks show or remove the recommend, hot-company and history sections in the fragment's
 * ConcatAdapter, show, hide or open the ad banner with analytics events, or record a search term.
 * Every branch returns Unit.
 */
package com.quavoro.job.ui.search.common

import android.view.View
import coil3.load
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

internal class SearchCommonLambda(private val target: Any, private val id: Int) : (Any?) -> Any? {

  override fun invoke(argument: Any?): Any? {
    when(id) {
      0 -> {
        // A null response leaves the sections as they are.
        val result = argument as SearchHotInfoResponse?
        if (result != null) {
          val fragment = target as SearchCommonFragment
          val prevSearchKey = result.recommendSearchKey
          if (!prevSearchKey.isNullOrEmpty()) {
            // An empty or missing recommend list takes the section out instead of showing it
            // empty.
            fragment.concatAdapter.addAdapter(fragment.recommendAdapter)
            fragment.recommendAdapter.differ.submitList(prevSearchKey)
          } else {
            fragment.concatAdapter.removeAdapter(fragment.recommendAdapter)
          }
          val prevSearchHot = result.hotCompany
          if (!prevSearchHot.isNullOrEmpty()) {
            fragment.concatAdapter.addAdapter(fragment.hotCompanyAdapter)
            // At most six hot companies are shown
            fragment.hotCompanyAdapter.differ.submitList(prevSearchHot.take(6))
          } else {
            fragment.concatAdapter.removeAdapter(fragment.hotCompanyAdapter)
          }
        }
      }
      1 -> {
        (this.target as SearchCommonFragment).searchViewModel.value.searchHistory.record(argument as String)
      }
      2 -> {
        val adData = argument as AdBean?
        if (adData != null) {
          val fragment = target as SearchCommonFragment
          fragment.binding.adLayout.visibility = View.VISIBLE
          val imageView = fragment.binding.ivAd
          // Missing layout params give 0; a match_parent or wrap_content size is passed on as its
          // negative constant.
          val width = imageView.layoutParams?.width ?: 0
          val height = imageView.layoutParams?.height ?: 0
          imageView.load(buildOssUrl(width, height, adData.imageUrl))
          DAHelper.addEvent("ssy", "ads", "ads_1000027", adData.adId)
        }
      }
      3 -> {
        val prevList = argument as List<String>?
        val fragment = target as SearchCommonFragment
        if (!prevList.isNullOrEmpty()) {
          // History is inserted at index 0 so it sits above the other sections.
          fragment.concatAdapter.addAdapter(0, fragment.historyAdapter)
          fragment.historyAdapter.differ.submitList(prevList)
        } else {
          fragment.concatAdapter.removeAdapter(fragment.historyAdapter)
        }
      }
      4 -> {
        // The cast only checks that the argument is a View.
        argument as View
        (this.target as SearchCommonFragment).binding.adLayout.visibility = View.GONE
        DAHelper.addEvent("ssy", "ads", "ads_1000043")
      }
      5 -> {
        argument as View
        val fragment = target as SearchCommonFragment
        // The `!!` below depends on adData still being non-null when it is read again after this
        // check.
        if (fragment.viewModel.adData.value != null) {
          AppConfig.updateShowedAd("app_ads_ssbanner")
          DAHelper.addEvent("ssy", "ads", "ads_1000028", fragment.viewModel.adData.value?.adId)
          ServiceManager.get(AppService::class)
            ?.adJumpClick(fragment.requireActivity(), fragment.viewModel.adData.value!!, "ssy")
        }
      }
      // Same behaviour as id 1: records the string as search history.
      6 -> {
        (this.target as SearchCommonFragment).searchViewModel.value.searchHistory.record(argument as String)
      }
      else -> {
        // Here the target is the HistoryAdapter, whose clearHistoryListener is called.
        argument as View
        (this.target as SearchCommonFragment.HistoryAdapter).clearHistoryListener.invoke()
      }
    }
    return Unit
  }
}
