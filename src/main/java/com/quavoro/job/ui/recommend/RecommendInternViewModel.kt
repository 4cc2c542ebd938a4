/*
 * Loads recommended internship positions page by page into LiveData, reports load errors
 * separately, and runs batch resume delivery and one-tap lead adding as request flows. A
 * successful delivery publishes the submitted list, while a failed one shows a toast and signals
 * deliverDone.
 */
package com.quavoro.job.ui.recommend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.BatchDeliverRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import com.quavoro.ktutils.core.launchCatch

class RecommendInternViewModel : BaseViewModel() {
    //为你推荐职位列表数据
    val recommendData = MutableLiveData<Any?>()
    val recommendDataView = recommendData

    //推荐职位请求出错
    val recommendError = MutableLiveData<Throwable>()
    /**
     * Starts at 1 and is pre-incremented before each request, so the first call asks for page 2.
     */
    var page = 1

    //实习加列表成功投递后
    val deliverListResult = MutableLiveData<ArrayList<String>>()

    //实习推荐页一键加列表成功投递后
    suspend fun deliverLeads() = BaseResponse.requestFlow { jobApi.addLeads() }
        .transform { response ->
            emit(
                response.msg
            )
        }
        .catch { showToast(it.message) }

    //实习加列表成功投递后
    fun deliverResumes(request: BatchDeliverRequest, list: ArrayList<String>) {
        viewModelScope.launch {
            // The response is dropped and the caller's list is emitted, so observers get back what
            // they submitted.
            BaseResponse.requestFlow { jobApi.submitBatchDeliver(request) }
                .transform { response ->
                    emit(
                        list
                    )
                }
                .catch {
                    showErrorToast(it)
                    deliverDone.value = Unit
                }
                .collect { deliverListResult.value = it }
        }
    }


    //批量投递失败后通知
    val deliverDone = MutableLiveData<Unit>()
    val deliverDoneView = deliverDone

    /**
     * 请求推荐列表
     */
    fun getRecommendPosition(workCity: String?) {
        viewModelScope.launchCatch(onError = { e -> onRecommendError(e) }) {
            // A null city is sent as an empty string, and page is advanced before the call, even
            // if the request fails.
            val model = jobApi.getDeliverRecommend(workCity.orEmpty(), ++page).msg
            if (model != null) {
                recommendData.value = model.data
            }
        }
    }


    /**
     * 请求岗位推荐相关数据错误
     */
    private fun onRecommendError(e: Throwable) {
        recommendError.value = e
    }

}
