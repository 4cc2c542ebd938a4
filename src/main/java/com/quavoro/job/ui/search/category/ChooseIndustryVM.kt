/*
 * Keeps the industry tree loaded from jobApi, searches its leaf titles with the match highlighted,
 * and holds an insertion-ordered set of picked keys capped at maxSelectable. The UI observes the
 * three state flows. search reads industryData, so it finds nothing until getCategories has stored
 * data. The click and select handlers mutate selectedItems directly, apart from adds, which go
 * through addSelectedData for the cap.
 */
package com.quavoro.job.ui.search.category

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.R
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.SearchIndustryBean
import com.quavoro.job_export.model.IndustryModel
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChooseIndustryVM(private val maxSelectable: Int) : BaseViewModel() {
    companion object {
        /**
         * A factory is needed because the constructor takes maxSelectable. It ignores modelClass
         * and always builds this class.
         */
        fun factory(maxSelectable: Int): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ChooseIndustryVM(maxSelectable) as T
                }
            }
    }

    /**
     * Null means no search has run yet. An empty list means a blank keyword or no match.
     */
    val searchResults = MutableStateFlow<List<SearchIndustryBean>?>(null)
    val industryData = MutableStateFlow<IndustryModel?>(null)
    val error = MutableStateFlow<Throwable?>(null)
    /**
     * Keeps chips in the order picked and drops duplicates.
     */
    val selectedItems = linkedSetOf<String>()
    /** Set once the caller's preselected items are in [selectedItems], so a new view keeps the user's picks. */
    var defaultsApplied = false

    fun getCategories() {
        // A failed request only sets error, and industryData keeps its previous value.
        viewModelScope.launchCatch(
            onError = { e ->
                error.value = e
            },
        ) {
            industryData.value = jobApi.getIndustryCategories().data
        }
    }

    /**
     * 搜索
     */
    fun search(keyword: String?) {
        // A null or empty keyword clears results at once without scanning.
        if (keyword.isNullOrEmpty()) {
            searchResults.value = listOf()
            return
        }
        val lowerKeyword = keyword.lowercase()
        viewModelScope.launch {
            val result = mutableListOf<SearchIndustryBean>()
            // Walks three levels: type, category, then titles. Each match is labelled "type -
            // category".
            industryData.value?.internClass?.forEach { type ->
                type.detail.forEach { category ->
                    val header = "${type.category} - ${category.category}"
                    category.detail.forEachIndexed { _, title ->
                        val index = title.lowercase().indexOf(lowerKeyword)
                        if (index > -1) {
                            val spannableString = SpannableString(title)
                            val foregroundColorSpan =
                                ForegroundColorSpan(KtUtilCode.getApplication().getColor(R.color.ffLink))
                            spannableString.setSpan(
                                foregroundColorSpan,
                                index,
                                index + keyword.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            result.add(SearchIndustryBean(spannableString, header))
                        }
                    }
                }
            }
            // Results are replaced wholesale once the full scan ends.
            searchResults.value = result
        }
    }

    /**
     * 选择数据，已达最多可选数量时提示并不再添加
     */
    fun addSelectedData(clickItem: String) {
        // With maxSelectable 3 and 3 items held, any new click shows the toast and is not added.
        // Below the cap, re-adding an existing key leaves the set unchanged.
        if (selectedItems.size >= maxSelectable) {
            viewModelScope.launch {
                showToast("最多选择${maxSelectable}个职位~")
            }
            return
        }
        selectedItems.add(clickItem)
    }
}
