/*
 * Loads a delivery's detail and its recommended interns by uuid through msgApi, publishing each
 * non-null msg payload into its own LiveData; the two requests are independent.
 */
package com.quavoro.message.ui.deliver.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.message.api.msgApi
import com.quavoro.message.model.DeliverDetailResponse
import com.quavoro.message.model.DeliverRecommendInternModel
import kotlin.coroutines.EmptyCoroutineContext

class DeliverDetailViewModel : BaseViewModel(){

    val detailLiveData:MutableLiveData<DeliverDetailResponse> =MutableLiveData()

    val recommendLiveData:MutableLiveData<List<DeliverRecommendInternModel>> =MutableLiveData()

    fun getDeliverDetail(uuid: String){
        // The returned job is passed to onErrorTips before start() is called on it.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // A null msg skips the assignment, so observers keep the previously posted value.
            msgApi.fetchDeliverDetails(uuid).msg?.let {
                detailLiveData.value = it
            }
        }.also(::onErrorTips).start()
    }

    /**
     * Follows the same flow as getDeliverDetail, filling recommendLiveData instead.
     */
    fun getRecommend(uuid: String){
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            msgApi.fetchRecommendInterns(uuid).msg?.let {
                recommendLiveData.value = it
            }
        }.also(::onErrorTips).start()
    }
}
