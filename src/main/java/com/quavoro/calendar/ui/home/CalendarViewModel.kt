/*
 * A view model for a calendar home screen that loads search filter conditions when it is created
 * and runs keyword searches. Filter conditions are fetched from the calendar API on the IO
 * dispatcher, then published, and the search type is set to the sum of their type values. If that
 * load fails, the error message is published instead. A keyword search sends the keywords, the
 * current search type and the first day of the month stored by setYearMonth. It then publishes the
 * returned start date as a Calendar. setYearMonth should run before searching, or year and month
 * stay 0.
 */
package com.quavoro.calendar.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import calendarapi.CalendarApiClient
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.calendar.model.CalendarFilterConditionResponse
import com.quavoro.ktutils.core.CoroutineHelper

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class CalendarViewModel : BaseViewModel() {

    /**
     * Pads to at least two digits, e.g. 3 gives "03" and 12 stays "12".
     */
    private val twoDigitFormat = DecimalFormat().apply {
        applyPattern("00")
    }

    private val filterConditionData = MutableLiveData<List<CalendarFilterConditionResponse>?>()
    private val _filterConditionFail = MutableLiveData<String?>()

    // 搜索结果的起始日期
    private val currCalendar = MutableLiveData<Calendar>()

    val keywordsLiveData = MutableLiveData<String?>()
    val keywords: String? get() = keywordsLiveData.value    // 关键字搜索的内容

    val searchTypeLiveData = MutableLiveData<Int>()  // 搜索类型，（可由筛选条件控制变换）

    /**
     * Falls back to 1 until a type sum has been set.
     */
    val searchType: Int get() = searchTypeLiveData.value ?: 1

    val currCalendarLiveData: LiveData<Calendar> = currCalendar
    val filterConditionLiveData: LiveData<List<CalendarFilterConditionResponse>?> =
        filterConditionData
    val filterConditionFail: LiveData<String?> = _filterConditionFail
    private var year = 0
    private var month = 0

    init {
        loadFilterCondition()
    }

    private fun inquireCalendarStart(keywords: String) {
        // The month is inserted exactly as passed to setYearMonth, e.g. month 3 gives "-03-01".
        val firstDayOfCurrMonth = "${year}-${formatTwoDigits(month)}-01"
        CoroutineHelper.launchSafely(viewModelScope) {

            val startDateResponse = CoroutineHelper.withIO {
                CalendarApiClient.getService().queryCalendarStart(
                    firstDayOfCurrMonth,
                    searchType.toString(),
                    keywords
                )
            }
            // Null data matches neither branch, so nothing happens; only blank data shows the
            // message.
            if (startDateResponse.data?.isNotBlank() == true) {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // A parse failure is swallowed by the catch below, leaving the current
                    // calendar unchanged.
                    val sd = sdf.parse(startDateResponse.data!!)
                    val calendar = Calendar.getInstance().apply {
                        time = sd
                    }
                    currCalendar.value = calendar
                } catch (e: Exception) {
                    // do nothing
                }
            } else if (startDateResponse.data?.isBlank() == true) {
                showMessage("未搜索到相关内容")
            }
        }
    }

    fun searchByKeywords(keywords: String?) {
        if (!keywords.isNullOrBlank()) {
            inquireCalendarStart(keywords)
        }
        // Posted even when null or blank, so observers also see a cleared search.
        postKeywords(keywords)
    }

    private fun loadFilterCondition() {
        CoroutineHelper.launchSafely(viewModelScope) {
            val list = CoroutineHelper.withIO {
                CalendarApiClient.getService().getFilterCondition().data?.also {
                    // postValue is used because this runs off the main thread; types 1 and 2 give
                    // 3.
                    searchTypeLiveData.postValue(sumTypeIds(it.map { it.type }))
                }
            }
            // Null when the response carries no data.
            filterConditionData.value = list
        }.onError {
            _filterConditionFail.value = it.message
        }
    }

    /**
     * An empty collection gives 0, and duplicate values are added once for each occurrence.
     */
    private fun sumTypeIds(typeSet: Collection<Int>): Int {
        var type = 0
        typeSet.forEach { i ->
            type += i
        }
        return type
    }

    private fun postKeywords(keywords: String?) {
        keywordsLiveData.postValue(keywords)
    }

    fun setYearMonth(year: Int, month: Int) {
        this.year = year
        this.month = month
    }

    fun setSearchTypes(typeSet: Collection<Int>) {
        // Uses setValue, so callers must be on the main thread.
        searchTypeLiveData.value = sumTypeIds(typeSet)
    }

    fun formatTwoDigits(day: Int): String {
        return twoDigitFormat.format(day)
    }

}
