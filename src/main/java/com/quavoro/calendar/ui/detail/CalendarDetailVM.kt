/*
 * Holds calendar data for observers: each load launches a coroutine in viewModelScope, calls
 * calendarApi and publishes the result to a LiveData.
 */
package com.quavoro.calendar.ui.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.calendar.api.calendarApi
import kotlinx.coroutines.launch

class CalendarDetailVM:BaseViewModel() {
    val calendarLiveData = MutableLiveData<List<String>?>()
    val subTypeLiveData = MutableLiveData<List<Any?>>()

    fun loadActivityCalendar(activityId:String){
        viewModelScope.launch {
            val response = calendarApi.getCalendarDates(activityId)
            // Assigned even when data is null, replacing any earlier dates.
            calendarLiveData.value =  response.data
        }
    }

    fun getCalendarSubType(){
        viewModelScope.launch {
            val response = calendarApi.getCalendarSubtypes()
            // A null list leaves the previous subtypes in place.
            response.data?.let{
                subTypeLiveData.value = it
            }
        }
    }
}
