/*
 * Dispatches SearchActivity events by a kind fixed at construction. Kind 1 opens the city picker
 * for request code 1 and routes its result Intent through a new kind-0 handler, which stores the
 * city in the view model, CityConfig and the header. Kind 2 closes the screen, kind 3 clears the
 * history and input, and any other kind runs a search for a non-null keyword.
 */
package com.quavoro.job.ui.search

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.xiaojinzi.component.impl.Router

class SearchActivityEventHandler(
    private val activity: SearchActivity,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            // Only the first picked city is used, and a missing array falls back to the fixed
            // default city name.
            val city = (it as Intent).getStringArrayListExtra("key_result_array")?.get(0) ?: "全国"
            activity.viewModel.currentCity.value = city
            CityConfig.city = city
            activity.binding.secondaryText.text = city
            // Reassigning the same value makes searchHistory observers fire again after the city
            // changes.
            activity.viewModel.searchHistory.value = activity.viewModel.searchHistory.value
            Unit
        }
        1 -> {
            DAHelper.addEvent("ssy", "Search", "sxs_1000123")
            Router.with(activity).host("unit").path("city").putInt("key_mode", 1).putStringArrayList("intent_default", arrayListOf(CityConfig.city.ifEmpty { "全国" })).requestCode(1).forwardForIntentAndResultCodeMatch { SearchActivityEventHandler(activity, 0)(it) }
            Unit
        }
        2 -> {
            DAHelper.addEvent("ssy", "Search", "sxs_1000122")
            activity.finish()
            Unit
        }
        3 -> {
            activity.viewModel.searchHistory.value = null
            activity.binding.searchText.setText(null)
            Unit
        }
        else -> {
            val content = it as String?
            if (content != null) {
                val b = activity.binding
                b.searchText.hideSoftInputFromView()
                activity.firstTextChange = false
                b.searchText.setText(content)
                val vm = activity.viewModel
                // Prepend the keyword to the stored search history and persist it
                try {
                    // History is a JSON array string in the sxs_old_config preferences and
                    // defaults to an empty array. Parse or write failures are only printed, so the
                    // search itself still goes ahead.
                    val json = KtUtilCode.getApplication().getPreferences("sxs_old_config").getString("key_search_history", "[]") ?: "[]"
                    val adapter = SearchVM.searchHistoryAdapter
                    val list = adapter.fromJson(json)
                    if (list != null) SearchVM.addSearchHistory(content, list) else SearchVM.addSearchHistory(content, ArrayList())
                    KtUtilCode.getApplication().getPreferences("sxs_old_config").edit().putString("key_search_history", adapter.toJson(list)).apply()
                    vm.loadSearchHistory()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The result fragment is added only when the search container isn't already
                // showing one, so repeated searches reuse it.
                if (activity.supportFragmentManager.findFragmentById(R.id.search_layout) !is SearchResultFragment) {
                    activity.supportFragmentManager.beginTransaction().apply {
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        // Fragments tagged as the normal page are hidden and every other existing
                        // fragment is shown, alongside the result fragment added next.
                        activity.supportFragmentManager.fragments.forEach { f -> if (f.tag == "flag fragment normal") hide(f) else show(f) }
                        add(R.id.search_layout, SearchResultFragment().apply { arguments = Bundle().apply { putInt("BUNDLE_KEY_FROM", this@SearchActivityEventHandler.activity.fromSource.value) } }, "flag fragment result")
                    }.commit()
                }
                // The ad event fires only when the searched keyword equals the default keyword,
                // and it carries the title and tab text.
                if (content == activity.defaultKeyword.value) {
                    DAHelper.addEvent("ssy", "ads", "ads_1000045", activity.titleText.value, activity.tabText.value.toString())
                }
            }
            Unit
        }
    }
}
