/*
 * Backs the calendar task list screen with LiveData fields that the screen observes. Each public
 * method starts a coroutine in viewModelScope and calls calendarApi. On success it posts the
 * response's data or msg to its own LiveData. On failure it posts the exception message: a failed
 * load goes to detailErrorMessage, and a failed subscribe or cancel goes to toastMessage.
 */
package com.quavoro.calendar.ui.detail

import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.calendar.api.calendarApi
import com.quavoro.calendar.model.CalendarDetailResponse
import kotlinx.coroutines.launch

/**
 * description: 日历任务列表页面ViewModel
 */
internal class CalendarTaskListFragmentVM : BaseViewModel() {
    val calendarDetail: MutableLiveData<CalendarDetailResponse?> = MutableLiveData()
    val detailErrorMessage: MutableLiveData<String?> = MutableLiveData()
    val subscribedIds = LinkedHashSet<String>()
    val subscribeResult: MutableLiveData<String?> = MutableLiveData()
    val cancelResult: MutableLiveData<String?> = MutableLiveData()
    val toastMessage: MutableLiveData<String?> = MutableLiveData()

    fun loadCalendarDetail(ids: String) {
        viewModelScope.launch {
            try {
                runLoadCalendarDetail(ids)
            } catch (e: Throwable) {
                // A load failure is kept apart from action failures, so the screen can show it
                // differently; the message itself may be null.
                onLoadCalendarDetailError(e)
            }
        }
    }

    fun subscribe(ids: String) {
        viewModelScope.launch {
            try {
                runSubscribe(ids)
            } catch (e: Throwable) {
                onSubscribeError(e)
            }
        }
    }

    fun cancelSubscribe(ids: String) {
        viewModelScope.launch {
            try {
                runCancelSubscribe(ids)
            } catch (e: Throwable) {
                onCancelError(e)
            }
        }
    }

    private fun onLoadCalendarDetailError(it: Throwable) {
        detailErrorMessage.value = it.message
    }

    private fun onSubscribeError(it: Throwable) {
        toastMessage.value = it.message
    }

    private fun onCancelError(it: Throwable) {
        toastMessage.value = it.message
    }

    private suspend fun runLoadCalendarDetail(ids: String) {
        // Setting value directly works because viewModelScope resumes on the main dispatcher; only
        // the data field of the response is posted.
        calendarDetail.value = calendarApi.getCalendarDetail(ids).data
    }

    private suspend fun runCancelSubscribe(ids: String) {
        cancelResult.value = calendarApi.unsubscribeCalendar(ids).msg
    }

    private suspend fun runSubscribe(
        ids: String
    ) {
        // Subscribe sends ids in a map under the key "time", while cancel passes the same string
        // as is; both post the server's msg.
        subscribeResult.value = calendarApi.subscribeCalendar(arrayMapOf("time" to ids)).msg
    }
}
