package com.quavoro.job.ui.position

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.api.jobApi
import com.quavoro.job.model.AdPositionResponse
import com.quavoro.job.model.CareerStatusResponse
import com.quavoro.job.model.DeliverOpinionResponse
import com.quavoro.job.model.DeliverOptionResponse
import com.quavoro.job.model.JobHomeResponse
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.model.RecommendPositionResponse
import com.quavoro.job.model.RecommendResponse
import com.quavoro.job.model.SimilarPositionListResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.user.StudentUserManager
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import okio.Buffer
import okio.ByteString.Companion.decodeHex

class PositionInfoViewModel(
    val uuid: String,
    val internUuid: String?
) : BaseViewModel() {
    private val _loadState = MutableLiveData<Boolean>()
    val loadState: LiveData<Boolean> get() = _loadState
    private val _positionData = MutableLiveData<PositionResponse?>()
    val positionData: LiveData<PositionResponse?> get() = _positionData
    val collectState = MutableLiveData<Boolean>()
    val similarPositionsLiveData = MutableLiveData<List<SimilarPositionListResponse?>?>()
    val deliverOptionAndCareerStatus = MutableLiveData<Pair<DeliverOptionResponse, CareerStatusResponse>?>()
    val recommendPositions = MutableLiveData<List<RecommendPositionResponse.Datum?>?>()
    val adState=MutableLiveData<AdPositionResponse?>()
    val shownAdData=MutableLiveData<PositionResponse>()
    val adLiveData=MutableLiveData<JobHomeResponse>()
    val careerStatusData=MutableLiveData<CareerStatusResponse>()
    val deliverOpinion=MutableLiveData<DeliverOpinionResponse>()
    val similarPositionsData=MutableLiveData<List<SimilarPositionListResponse>>()
    val deliverSuccessData=MutableLiveData<List<RecommendResponse.Data>>()
    fun getAd(){
        viewModelScope.launchCatch {
            val response=jobApi.getAd()
            adState.postValue(response)
        }
    }
    /**
     * Null until the pair request succeeds, and null again after a failed request.
     */
    val deliverOption get() = deliverOptionAndCareerStatus.value?.first
    val careerStatus get() = deliverOptionAndCareerStatus.value?.second
    private val position get() = _positionData.value
    fun getDeliverOpinionAndCareerStatus() {
        // The two requests run in sequence. If either fails, both results are dropped and null is
        // posted.
        viewModelScope.launchCatch(
            error = {
                deliverOptionAndCareerStatus.postValue(null)
            }
        ) {
            val deliverOption = jobApi.getDeliverOpinion(uuid)
            val careerStatus = jobApi.getCareerStatus()

            deliverOptionAndCareerStatus.postValue(Pair(deliverOption, careerStatus))
        }
    }
    fun getPositionDetail() {
        // The sign covers time and uuid and is built before launching. If hashing throws, a toast
        // is shown and no request is sent.
        val time = EncryptUtils.currentDateTime()
        val sign: String
        try {
            val strForSign =
                "time=$time&uuid=$uuid&key=SIGN_KEY_PLACEHOLDER"
            sign = EncryptUtils.md52(strForSign)
        } catch (e: Exception) {
            postToast("获取签名失败")
            return
        }
        viewModelScope.launchCatch(
            error = {
                showErrorToast(it)
            }
        ) {
                _positionData.postValue(jobApi.getPositionDetail(
                    uuid = uuid,
                    intern_uuid = internUuid,
                    sign = sign
                ))
            }
        }
    fun getRecommendPosition(internUuid: String) {
        val lazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val commonPositionResponse = jobApi.recommendPostion(internUuid)
            recommendPositions.postValue(commonPositionResponse.data)
        }
        lazy.onProgress()
        lazy.start2()
    }
    fun addCollect(positionId: String) {
        viewModelScope.launchCatch(
            error = {
                collectState.value = false
                showErrorToast(it)
            }
        ) {
            jobApi.addCollect(uuid, positionId)
            // The cached response is updated in place ("1"/"0"), so later reads of positionData
            // match without a refetch.
            position?.collected = "1"
            collectState.value = true
        }
    }
    fun getSimilarPosition() {
        viewModelScope.launchCatch(
            error = {
                similarPositionsLiveData.postValue(null)
            }
        ) {
            val similarPositions = jobApi.similarPostionList2(uuid)
            similarPositionsLiveData.postValue(similarPositions)
        }
    }
    fun cancelCollect(positionId: String) {
        viewModelScope.launchCatch(
            error = {
                collectState.value = true
                showErrorToast(it)
            }
        ) {
            jobApi.cancelCollect(uuid, positionId)
            position?.collected = "0"
            collectState.value = false
        }
    }
    companion object {
        private val Context.adDataStore by preferencesDataStore(name = "position_ad_filter")
        private val showedIdKey = stringPreferencesKey("showed_id_container")
        /**
         * Saved with Java object serialization, so changing this class's fields makes older stored
         * records unreadable; reading then falls back to an empty record.
         */
        class ShownCourseAd(val date:String,val userId:String,val shownIds:ArrayList<String> ):Serializable

        /**
         * A factory is needed because the constructor takes arguments.
         */
        fun factory(uuid: String, internUuid: String?): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return PositionInfoViewModel(uuid, internUuid) as T
                }
            }
        }
    }
    // Picks the first course ad not yet shown today to the current user and records it
    suspend fun filterOnceAd(data:PositionResponse){
        val courses=data.course
        // With no courses, selectedCourse is left unchanged and nothing is written.
        if (courses.isNullOrEmpty()){
            return
        }
        val shownCourse=readShowedCourseAd()
        for (item in courses){
            val mxaBean=item.mxaBean
            if (mxaBean==null)continue
            val content=mxaBean.contentId
            if (content==null)continue
            val id=content.getOrNull(0)?.uuid
            // A course without a non-empty first content uuid can never be selected.
            if (id==null|| id.isEmpty())continue
            if (shownCourse.shownIds.contains(id)){
                continue
            }
            data.selectedCourse=item
            shownCourse.shownIds.add(id)
            // 将对象序列化为 hex 格式，写入磁盘
            var encode=""
            try {
                val buffer=Buffer()
                ObjectOutputStream(buffer.outputStream()).use {oos->
                    oos.writeObject(shownCourse)
                }
                // The whole record is stored as one hex string because the preference key holds
                // only strings.
                encode=buffer.readByteString().hex()
            }catch (_:Exception){
            }
            // If serialization threw, encode is still empty and that is written, so the next read
            // starts a fresh record.
            recordShownCourseAd(encode)
            // Only the first not-yet-shown course is selected and recorded per call.
            break
        }
    }
    suspend fun readShowedCourseAd():ShownCourseAd{
        val preferences=KtUtilCode.application.adDataStore.data.first()
        val current=System.currentTimeMillis()
        val strForDay="yyyyMMdd"
        val day=SimpleDateFormat(strForDay,Locale.getDefault()).format(current)
        val user= if (StudentUserManager.isLoggedIn) StudentUserManager.currentUserId() else ""
        val encode=preferences[showedIdKey]
        // A missing, non-hex or unreadable value lands in the catch and yields an empty record for
        // today instead of failing the read.
        var shown=try {
            val buffer=Buffer()
            buffer.write((encode?:"").decodeHex())
            ObjectInputStream(buffer.inputStream()).use {ois->
                ois.readObject() as ShownCourseAd
            }
        }catch (_:Exception){
            ShownCourseAd(day,user,ArrayList())
        }
        // The stored record is replaced when the local day (yyyyMMdd) or the user differs, so
        // shown ids reset each day and per account. A logged-out user gets an empty user id.
        if (shown.date!=day||shown.userId!=user){
            shown=ShownCourseAd(day,user,ArrayList())
        }
        return shown
    }
    suspend fun recordShownCourseAd(encode:String){
        KtUtilCode.application.adDataStore.edit {preference->
            preference[showedIdKey]=encode
        }
    }
}
