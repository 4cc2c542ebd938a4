/*
 * Holds the calendar home screen's shared state as LiveData fields, along with a two-digit number
 * formatter used to build date strings. On creation it requests the search types once and
 * publishes the sum of their searchType values as filterCount. If that request fails, the
 * throwable's message is posted to errorMessage.
 */
package com.quavoro.calendar.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.calendar.api.calendarApi
import com.quavoro.ktutils.core.launchCatchLazy
import java.text.DecimalFormat
import kotlin.coroutines.EmptyCoroutineContext

class CalendarVM : BaseViewModel() {
    val debounceDelay: Long = 400L

    val pendingQuery = MutableLiveData<String>()


    /**
     * 当前日期
     */
    var selectedDate = ""

    val selectedDateLive = MutableLiveData<String>()

    val conditionList = MutableLiveData<List<Any>>()

    val timeSelection = MutableLiveData<Pair<String, Boolean>>()

    private val formatter: DecimalFormat = DecimalFormat().apply {
        // The "00" pattern pads to at least two digits, so 3 becomes "03" and 12 stays "12".
        applyPattern("00")
    }

    // 两位数字格式化
    fun formatTwoDigits(num: Int): String {
        return formatter.format(num)
    }

    fun emitTime(time: String) {
        timeSelection.postValue(time to false)
    }

    val errorMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()

    val dateRange = MutableLiveData<String>()
    val filterCount = MutableLiveData<Int>()

    // 所有字段初始化完成后再加载筛选条件
    init {
        // start() is called only after onError has attached the failure handler.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val data = calendarApi.getSearchTypes().data
            if (data != null) {
                // Null data leaves filterCount unset. For example, searchType values 1, 2 and 4
                // give 7.
                filterCount.value = data.sumOf { it.searchType }
            }
        }.onError { throwable ->
            errorMessage.postValue(throwable.message)
        }.start()
    }
}
