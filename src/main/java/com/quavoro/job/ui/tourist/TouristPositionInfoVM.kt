/*
 * Fetches one position's details for the id given at construction and publishes the response's msg
 * to positionDetail, or the caught error to positionError. Because the constructor takes an id,
 * instances have to come from the companion factory passed to a ViewModelProvider.
 */
package com.quavoro.job.ui.tourist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.PositionResponse
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch

class TouristPositionInfoVM(val positionId: String) : BaseViewModel() {
    val positionDetail = MutableLiveData<PositionResponse>()
    val positionError = MutableLiveData<Throwable>()

    fun getPositionDetail(platform: String) {
        viewModelScope.launchCatch(onError = { positionError.value = it }) {
            positionDetail.value = jobApi.getInternInfo(positionId, platform, null).msg
        }
    }

    companion object {
        fun factory(positionId: String): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked: whatever class is requested, this factory returns a
                // TouristPositionInfoVM.
                return TouristPositionInfoVM(positionId) as T
            }
        }
    }

}
