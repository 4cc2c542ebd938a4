/*
 * Loads industry groups from the API, merges the given selection into them and lets the screen
 * search item names across all groups. A successful load caches the list that search scans, so a
 * search before then finds nothing. Search results and the merged selection reach observers
 * through two state flows.
 */
package com.quavoro.activity.job.chooseexpectjob

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import com.quavoro.activity.job.chooseexpectjob.IndustryGroup.IndustryItem
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.RequestBuilder
import com.quavoro.httplibrary.status.Resource
import com.quavoro.httplibrary.utils.onSuccess
import com.quavoro.model.http.api.IndustryApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseExpectJobViewModel @Inject constructor(private val newApi: IndustryApi) : BaseViewModel() {
    companion object {
        private val searchHintColorSpan = ForegroundColorSpan(0xff5d6aff.toInt())
    }

    private var industryList: List<IndustryGroup> = emptyList()

    val searchFlow: MutableStateFlow<List<SearchResult>?> = MutableStateFlow(null)

    val selectedFlow: MutableStateFlow<List<IndustryItem>?> = MutableStateFlow(null)

    /**
     * The merge returns a pair: its first part becomes the emitted list and its second is
     * published to selectedFlow before that emission; a retry reruns the request with the same
     * selection.
     */
    fun getIndustryList(selected: List<IndustryItem>): Flow<Resource<List<IndustryGroup>>> {
        return RequestBuilder.request { newApi.getIndustryList() }.map { list ->
            val pair = list?.mergeIndustrySelection(selected)
            selectedFlow.value = pair?.second
            pair?.first
        }.asFlow().withRetry { getIndustryList(selected) }.onSuccess { list, _ ->
            if (list != null) {
                // Expand the first group by default
                list.firstOrNull()?.expanded = true
                // Stored only on success, because search reads this cache instead of the flow.
                industryList = list
            }
        }
    }

    fun search(text: String?) {
        // Null rather than an empty list, so observers can tell "no query" from "no matches".
        if (text.isNullOrEmpty()) {
            searchFlow.value = null
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            val list = ArrayList<SearchResult>()
            for (group in industryList) {
                val categories = group.categories ?: continue
                for (category in categories) {
                    val dropTextHint = group.name + " - " + category.name
                    val matchs = category.items ?: continue
                    // Position is the item's index within its own category, not across the whole
                    // list.
                    for ((position, item) in matchs.withIndex()) {
                        // Case-sensitive and only the first occurrence is marked: searching "Java"
                        // in "JavaScript" colours characters 0 to 4.
                        val index = item.name.indexOf(text)
                        if (index > -1) {
                            val content = SpannableString(item.name)
                            content.setSpan(searchHintColorSpan, index, index + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            list.add(SearchResult(position, item, content, dropTextHint))
                        }
                    }
                }
            }
            searchFlow.value = list
        }
    }
}
