/*
 * Holds the search screen's state: suggestions, stored history, and the current search word and
 * city. History is kept as a JSON string array in shared preferences. loadSearchHistory decodes it
 * with the shared Moshi adapter and publishes it, and clearSearchHistory writes an empty array
 * before reloading. Suggestions come from the job API and are published with the typed text
 * colored.
 */
package com.quavoro.job.ui.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.api.jobApi
import com.quavoro.ktutils.KtUtilCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.launch

/**
 * 搜索
 */
class SearchVM : BaseViewModel() {

    val advice: MutableLiveData<List<CharSequence>>

    val history: MutableLiveData<List<String>>

    private val adviceSource = MutableLiveData<List<CharSequence>>()

    private val historySource = MutableLiveData<List<String>>()

    init {
        // The public properties are the same MutableLiveData objects that this class writes, so
        // observers see every update.
        advice = adviceSource
        history = historySource
    }
    var selectedIndex = 0

    /**
     * The word searched now: set by the search box, a history or hot word, or a picked category; the
     * result pages observe it.
     */
    val searchHistory = MutableLiveData<String?>()

    /**
     * CityConfig.city is read once, when the view model is created; an empty value becomes 全国.
     */
    val currentCity: MutableLiveData<String> = MutableLiveData(CityConfig.city.ifEmpty { "全国" })


    fun clearSearchHistory() {
        viewModelScope.launch {
            try {
                KtUtilCode.getApplication().getPreferences("sxs_old_config").edit()
                    .putString("key_search_history", "[]")
                    .apply()
                // Reloading makes history observers receive the emptied list; the reload runs in
                // its own coroutine.
                loadSearchHistory()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        val searchHistoryAdapter: JsonAdapter<MutableList<String>> =
            Moshi.Builder().build().adapter<MutableList<String>>(
                Types.newParameterizedType(MutableList::class.java, String::class.java)
            )

        // Moves the item to the front, dropping its old copy and entries past the seventh
        @JvmStatic
        fun addSearchHistory(searchItem: String, results: MutableList<String>) {
            val found = results.find { it == searchItem }
            if (found != null) {
                // Only the first equal entry is removed.
                results.remove(found)
            }
            // At most seven old entries are kept, so after the insert the list can hold eight: ten
            // entries with no match trim to seven, then the new word makes eight.
            while (results.size > 7) {
                results.removeAt(7)
            }
            results.add(0, searchItem)
        }
    }

    fun loadSearchHistory() {
        viewModelScope.launch {
            try {
                val json = KtUtilCode.getApplication().getPreferences("sxs_old_config")
                    .getString("key_search_history", "[]") ?: "[]"
                // A stored JSON null falls back to an empty list; malformed JSON throws, is only
                // printed, and leaves history unchanged.
                val results = searchHistoryAdapter.fromJson(json) ?: mutableListOf()
                historySource.value = results
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun getSearchAdvice(city: String, str: String) {
        viewModelScope.launch {
            val response = jobApi.getDropTips(city, str)
            // A null msg leaves the previous suggestions in place.
            val advices = response.msg ?: return@launch

            // Highlights the first occurrence of the typed text in each suggestion
            adviceSource.value = (advices.map { advice ->
                advice.indexOf(str).let { index ->
                    if (index >= 0) {
                        // For "Android dev" with typed "And", index is 0: the prefix is empty,
                        // "And" gets the span and "roid dev" follows. A suggestion without the
                        // typed text gives index -1 and passes through as a plain string.
                        val builder = SpannableStringBuilder().append(advice.substring(0, index))
                        val span = ForegroundColorSpan(0xFF6296FF.toInt())
                        val start = builder.length
                        builder.append(str)
                        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        builder.append(advice.substring(index + str.length))
                    } else advice
                }
            })
        }
    }
}
