/*
 * Holds the state for a school-and-major alumni page and loads it through chained network
 * requests. At creation it reads the signed-in user's school and major and passes them to
 * selectSchool, and it separately fetches share parameters. selectSchool stores the choice in
 * schoolInfo, then starts three requests: major delivery, major statistics, and alumni-circle
 * statistics. When the alumni-circle statistics come back null or fail, it falls back to the
 * alumni delivery request. Results go to LiveData fields, except the alumni-circle data, which
 * goes to the deliveryData flow; toggleCollect later edits the company list inside that flow.
 */
package com.quavoro.alumni.ui.alumni

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.alumni.api.adminAlumniApi
import com.quavoro.alumni.api.alumniApi
import com.quavoro.alumni.model.AlumniDataType
import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.model.AlumniStatModel
import com.quavoro.alumni.model.MajorDeliveryModel
import com.quavoro.alumni.model.MajorStatModel
import com.quavoro.alumni.model.SchoolInfo
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user_export.StudentUserManagerService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.EmptyCoroutineContext

class AlumniDeliverViewModel : BaseViewModel() {

    var alumniType: AlumniType = AlumniType.KYZX
    var typeCode : String = "kyxz"

    /**
     * Holds either the alumni-circle statistics or the fallback alumni delivery result, both
     * written by selectSchool's second request.
     */
    val deliveryData = MutableStateFlow<AlumniDataType?>(null)

    val shareParams = MutableLiveData<String>()

    /**
     * 专业页，统计校友的数据
     */
    val majorStat = MutableLiveData<MajorStatModel>()
    val majorStatEmpty = MutableLiveData<Boolean>()
    val statLive = MutableLiveData<AlumniStatModel>()
    /**
     * First is the collected flag and second is the followed flag; each setter replaces one half
     * and keeps the other.
     */
    val toggleState = MutableLiveData<Pair<Boolean, Boolean>>(false to false)

    val majorDelivery = MutableLiveData<MajorDeliveryModel?>()
    val majorDeliveryError = MutableLiveData<Throwable>()
    val alumniDeliveryError = MutableLiveData<Throwable>()
    val schoolInfo = MutableLiveData<SchoolInfo>()
    /** Set when the empty school page's button is pressed. */
    val statePage = MutableLiveData<Boolean>()


    /**
     * 初始化
     */
    init {
        viewModelScope.launchCatch {
            val user =
                StudentUserManagerService.getService()?.userInfo()
            // The user service or its info may be null, so school and major can both be null here.
            val schoolInfoTmp = SchoolInfo(user?.school, user?.major)
            selectSchool(schoolInfoTmp)
        }

        // shareParams is set only after both the share-params call and the activity-detail call
        // succeed; a null data payload returns without setting it, and any error sets it to "".
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val shareParamsTemp = alumniApi.getShareParams().data ?: return@launchCatchLazy
            adminAlumniApi.getActivityDetail(shareParamsTemp.activityId)
            shareParams.value = shareParamsTemp.activityId

        }.onError { err ->
            shareParams.value = ""
            err.printStackTrace()
        }.start()

    }

    fun fetchMajorDelivery() {

        viewModelScope.launchCatch(onError = { majorDeliveryError.value = it }) {
            // Reads schoolInfo when the coroutine runs, so selectSchool must store the new choice
            // before calling this.
            val school: String? = schoolInfo.value?.school
            val major: String? = schoolInfo.value?.major
            val result = alumniApi.getMajorDelivery(school, major).data ?: return@launchCatch
            // Replaces the stored selection with the school and major the server returns.
            schoolInfo.value = SchoolInfo(result.school, result.major)
            majorDelivery.value = result

        }
    }

    fun setCollected(newState: Boolean) {

        // A null current state counts as false for the kept half, e.g. (false, true) then
        // setCollected(true) gives (true, true).
        var newInstance = toggleState.value
        newInstance = Pair(newState, newInstance?.second ?: false)
        toggleState.value = newInstance
    }

    fun setFollowed(newState: Boolean) {

        // Mirrors setCollected, e.g. (true, false) then setFollowed(true) gives (true, true).
        var newInstance = toggleState.value
        newInstance = Pair(newInstance?.first ?: false, newState)
        toggleState.value = newInstance
    }


    /**
     * 切换专业
     */
    fun selectSchool(schoolTmp: SchoolInfo) {
        schoolInfo.value = schoolTmp

        fetchMajorDelivery()


        //1-请求统计数据(专业)
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // DEV builds query a fixed major instead of the selected one; otherwise a missing
            // major becomes "".
            val major: String = if (AppConfig.getDebugMode() == AppConfig.DebugMode.DEV) {
                "xxx"
            } else {
                schoolInfo.value?.major ?: ""
            }
            val data = alumniApi.getMajorStat(major).data
            // A null payload is reported through majorStatEmpty instead of leaving majorStat
            // unchanged.
            if (data == null) {
                majorStatEmpty.value = true
            } else majorStat.value = data

        }.start()

        //2-请求校友圈数据
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // DEV builds query a fixed school; otherwise a missing school becomes "".
            val school: String = if (AppConfig.getDebugMode() == AppConfig.DebugMode.DEV) {
                "1222xxx"
            } else {
                schoolTmp.school ?: ""
            }
            val data = alumniApi.getAlumniStat(school).data

            // 返回的是null时，则获取校友投递
            if (data == null) {

                // The fallback uses the school and major passed in, not the value currently in
                // schoolInfo.
                viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    val result = alumniApi.getAlumniDelivery(
                        schoolTmp.school, schoolTmp.major
                    ).data ?: return@launchCatchLazy
                    if (schoolInfo.value == null) {
                        schoolInfo.value = SchoolInfo(result.school, result.major)
                    }
                    deliveryData.value = result
                }.onError { e ->
                    alumniDeliveryError.value = e
                }
                    .start()
                // Returns so the null statistics are never written into deliveryData.
                return@launchCatchLazy
            }
            deliveryData.value = data
        }.onError { err -> //请求出错了，也按照没开通的情况处理
            viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                // Same fallback as the null case, so a failed statistics request is treated like a
                // school with no alumni-circle data.
                val result = alumniApi.getAlumniDelivery(
                    schoolTmp.school, schoolTmp.major
                ).data ?: return@launchCatchLazy
                if (schoolInfo.value == null) {
                    schoolInfo.value = SchoolInfo(result.school, result.major)
                }
                deliveryData.value = result
            }.onError { e ->
                alumniDeliveryError.value = e
            }.start()
        }.start()

    }

    fun toggleCollect(bean: AlumniDeliveryModel.Company) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // Picks add or cancel from the bean's current flag; the toast appears only after the
            // API call returns without throwing.
            if (!bean.isCollected) {
                alumniApi.addCollect(bean.companyUuid, "company")
                showToast("关注成功")
            } else {
                alumniApi.cancelCollect(bean.companyUuid)
                showToast("取消关注成功")
            }
            // Flips the flag on a copy, which stands in for the old bean in the list.
            val newBean = bean.copy(isCollected = !bean.isCollected)
            deliveryData.value?.delivery?.let { tmpData ->
                val tempData = tmpData.copy(
                    company = tmpData.company.toMutableList().apply {
                        // Puts the new bean at the old position so the list order stays the same;
                        // this needs bean to equal an element of the current list.
                        val index = indexOf(bean)
                        remove(bean)
                        add(index, newBean)
                    }
                )
                deliveryData.value = tempData
            }

        }.also {
            // Sends errors from this job to onErrorTips.
            onErrorTips(it)
        }.start()
    }
}
