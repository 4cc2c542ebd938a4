/*
 * Backs one calendar month page. The constructor pins calendar to the 1st of the given month. Both
 * loading methods call getCalendarIndex with the current pageNumber as a string and post the
 * results to calendarData and searchResults. When keyword is set and not blank, loadCalendarData
 * also makes a second request with the trimmed keyword. The companion factory carries year and
 * month into the constructor, because a ViewModelProvider cannot pass them on its own.
 */
package com.quavoro.calendar.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.calendar.api.calendarApi
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.Calendar

class HomeCalendarViewModel(year: Int, month: Int) : BaseViewModel() {
    internal val formatter: DecimalFormat = DecimalFormat().apply {
        applyPattern("00")
    }
    /**
     * Calendar.MONTH is zero-based, so month must be 1-12 and becomes 0-11; the day is the 1st and
     * the other fields keep the current time.
     */
    val calendar: Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
    }

    var pageNumber = 1
    var keyword: String? = null
    val calendarData = MutableLiveData<List<Any>>()
    val searchResults = MutableLiveData<List<Any>>()

    /**
     * 查询日历时间
     */
    fun loadCalendarData(requestDate: String) {
        // The keyword request runs only after the first response has non-null data. searchResults
        // is posted before calendarData. If the first response has no data, neither is posted.
        viewModelScope.launch {
            // 1. 请求日历时间数据
            val calendarResp = calendarApi.getCalendarIndex(requestDate, pageNumber.toString(), null)
            if (calendarResp.data == null) {
                return@launch
            }
            // 如果有关键字也一起查
            if (!keyword.isNullOrBlank()) {
                val searchResp =
                    calendarApi.getCalendarIndex(requestDate, pageNumber.toString(), keyword?.trim())
                searchResults.postValue(searchResp.data)
            }

            calendarData.postValue(calendarResp.data)
        }
    }

    fun searchKeywords(keyword: String) {
        viewModelScope.launch {
            // 1. 请求关键字数据
            val searchResp =
                calendarApi.getCalendarIndex(
                    keyword,
                    pageNumber.toString(),
                    this@HomeCalendarViewModel.keyword?.trim()
                )
            // Null data leaves the previous searchResults unchanged.
            if (searchResp.data == null) {
                return@launch
            }
            searchResults.postValue(searchResp.data)
        }
    }

    companion object {
        fun factory(year: Int, month: Int): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {

                // The cast is unchecked, so whatever modelClass is requested, the factory returns
                // a HomeCalendarViewModel built from its own year and month.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // 传入年月构造 HomeCalendarViewModel
                    return HomeCalendarViewModel(year, month) as T
                }
            }
    }
}
