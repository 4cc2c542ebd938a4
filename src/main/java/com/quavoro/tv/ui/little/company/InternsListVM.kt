/*
 * Loads one company's intern positions into observable LiveData, picking the remote source by
 * whether squareId is empty. Callers observe internsList for results and error for failures. Each
 * load first sets the list to null, so observers see null until the request finishes. The whole
 * block is built lazily and runs only once start() is called.
 */
package com.quavoro.tv.ui.little.company

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.InternModel
import kotlin.coroutines.EmptyCoroutineContext

open class InternsListVM : BaseViewModel(){

    private val _internsList = MutableLiveData<List<InternModel>?>()
    val internsList: LiveData<List<InternModel>?>
        get() = _internsList
    val error = MutableLiveData<Boolean>()

    /**
     * Any exception from either request goes to onError. That sets error to true and shows a
     * toast, and the list stays null.
     */
    fun loadInternsList(liveId: String, squareId: String, companyUuid: String){
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            _internsList.value = null
            //如果是招聘中广场，则请求接口获取职位信息
            val internModelList: List<InternModel>? = if (squareId.isNotEmpty()) {
                // Each rollup job is copied field by field into an InternModel, with
                // doubleSelectId set to squareId. A null response or null data gives a null list.
                liveServers.getRollupJobList(liveId, squareId, companyUuid)?.data?.map {
                    InternModel(
                        internUuid = it.uuid,
                        name = it.name,
                        internshipDuration = it.internshipDuration,
                        daysPerWeek = it.dayPerWeek,
                        salaryScope = it.salaryScope,
                        city = it.city,
                        isCollect = it.isCollect,
                        hopeYou = it.hopeYou,
                        degree = it.degree,
                        isXz = it.isXz,
                        address = it.address,
                        job = it.job,
                        isDeliver = it.isDeliver,
                        companyUuid = it.companyUuid,
                        companyName = it.companyName,
                        isAppointment = it.isAppointment,
                        doubleSelectId = squareId
                    )
                }
                //否则，请求接口获取直播间直招职位
            }else tvServers.getInterns(companyUuid).data?.map {
                // Direct interns already arrive as InternModel, so only doubleSelectId is
                // replaced. In this branch it is always the empty squareId.
                it.copy(
                    doubleSelectId = squareId
                )
            }

            // Null is a possible final value, the same as the cleared state.
            _internsList.value = internModelList
        }.onError {
            error.value = true
            showErrorToast(it)
        }.start()
    }
}
