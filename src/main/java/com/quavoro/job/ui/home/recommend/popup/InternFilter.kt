/*
 * Keeps the intern filter options and the user's confirmed choices. load() fetches the options
 * into filterState, InternFilterClickHandler writes confirmed selections into filterLiveData, and
 * hasActiveFilter reads them to tell whether any real restriction applies.
 */
package com.quavoro.job.ui.home.recommend.popup

import androidx.lifecycle.MutableLiveData
import com.quavoro.job.api.jobApi
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow

object InternFilter {

    /**
     * One section: notContain lists keywords that make the section ignored, and selectFilter maps
     * each category to its chosen options.
     */
    data class FilterData(
        var notContain: List<String> = emptyList(),
        val selectFilter: MutableMap<String, Set<String>> = HashMap<String, Set<String>>()
    )

    sealed class State {
        object Loading : State()
        class Success(val list: List<*>) : State()
        class Error(val message: String?) : State()
    }

    val filterState = MutableStateFlow<State>(State.Loading)
    val filterLiveData = MutableLiveData<Map<String, FilterData>>()

    fun load() {
        processLifecycleScope.launchCatch(onError = {
            filterState.value = State.Error(it.message)
        }) {
            val response = jobApi.getInternFilters()
            val data = response.msg
            if (data == null) {
                filterState.value = State.Error("暂无数据")
                return@launchCatch
            }
            filterState.value = State.Success(data)
        }
    }

    /**
     * 根据筛选条件 map 判断是否有筛选项被实际选中（非"不限"）。
     *
     * 规则：
     * - 遍历 map 中每个条目（对应一个筛选大类）
     * - 条目 value 的 notContain 列表中包含当前关键词时，跳过该大类
     * - selectFilter 中任一组词条不包含"不限"时，返回 true
     * - 遍历结束后无任何有效选择，返回 false
     */
    fun hasActiveFilter(keyword: String?, map: Map<String, FilterData>?): Boolean {
        map ?: return false
        // Example: with keyword "a", a section whose notContain is ["a"] is skipped. A section
        // with selectFilter {c1:{"不限"}, c2:{"x"}} returns true at c2. An empty set also counts as
        // active, and a null keyword never matches notContain.
        map.forEach { (_, filterData) ->
            if (keyword in filterData.notContain) return@forEach
            filterData.selectFilter.forEach { (_, selectedSet) ->
                if ("不限" !in selectedSet) return true
            }
        }
        return false
    }

    fun hasActiveFilterOptional(flags: Int, keyword: String?): Boolean {

        // When bit 0 of flags is set, the keyword is dropped so no section is skipped; flags 3
        // ignores it, flags 2 keeps it.
        val keyword = if (flags and 0x00000001 != 0) null else keyword
        return hasActiveFilter(keyword, filterLiveData.value)
    }

}
