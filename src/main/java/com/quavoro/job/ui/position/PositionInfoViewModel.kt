/*
 * Holds the state for one position's detail screen. Each public action launches a coroutine
 * through task, and its result or failure lands in one of the LiveData fields the screen observes.
 * Actions are keyed by the position uuid given at construction. The position getter and the two
 * deliver-option getters read back whatever those fields currently hold. A companion-held
 * preferences DataStore keeps a per-day, per-user list of course ad ids, which filterOnceAd reads,
 * extends by at most one id and writes back as hex-encoded serialized bytes.
 */
package com.quavoro.job.ui.position

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.api.jobApi
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.model.CareerStatusResponse
import com.quavoro.job.model.DeliverOptionResponse
import com.quavoro.job.model.DeliverRequest
import com.quavoro.job.model.DeliverResponse
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.model.RecommendModel
import com.quavoro.job.model.TaskResponse
import com.quavoro.job.model.entity.OtherPlatformsRequest
import com.quavoro.job_export.InternResponse
import kotlinx.coroutines.CoroutineScope
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.job.util.currentStudentId
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import okio.Buffer
import okio.ByteString.Companion.decodeHex

/**
 * Built through factory, since the constructor needs the position uuid and an optional intern
 * uuid.
 */
class PositionInfoViewModel(
    val uuid: String,
    val internUuid: String?
) : BaseViewModel() {
    // One LiveData per screen callback (PositionInfoCallback op in brackets).
    /** The position [0]. */
    val positionData = MutableLiveData<PositionResponse?>()
    /** The detail request failed [17]. */
    val detailState = MutableLiveData<Throwable?>()
    /** Collected or not after a collect request [18]. */
    val collectState = MutableLiveData<Boolean?>()
    /** Deliver options and the career status read from them [3]. */
    val deliverOptionAndCareerStatus = MutableLiveData<Pair<DeliverOptionResponse, CareerStatusResponse>?>()
    /** The deliver options for the competitiveness analysis [22]. */
    val recommendPositions = MutableLiveData<DeliverOptionResponse?>()
    /** A delivery's result: (response, resume id, reservation) [4]. */
    val shownAdData = MutableLiveData<Triple<DeliverResponse, String, Boolean>>()
    /** An outside-platform delivery's message and type [5]. */
    val careerStatusData = MutableLiveData<Pair<String?, String>>()
    /** The share poster [10]. */
    val deliverOpinion = MutableLiveData<Bitmap>()
    /** The resume task state [19]. */
    val adState = MutableLiveData<TaskResponse?>()
    /** The detail page ad [20]. */
    val adLiveData = MutableLiveData<AdBean?>()
    /** Similar positions [21]. */
    val similarPositionsLiveData = MutableLiveData<List<InternResponse>?>()
    /** Positions recommended after a delivery [12]. */
    val similarPositionsData = MutableLiveData<RecommendModel?>()
    /** An appointment was cancelled [14]. */
    val deliverSuccessData = MutableLiveData<Unit>()

    /**
     * Null until positionData holds a position; addCollect and createShareImage both depend on
     * that.
     */
    val position get() = positionData.value
    /**
     * Both read the pair held in deliverOptionAndCareerStatus and return null while it holds none.
     */
    fun getDeliverOption() = deliverOptionAndCareerStatus.value?.first
    fun getCareerStatus() = deliverOptionAndCareerStatus.value?.second

    /**
     * Wraps every action. It creates a lazily started coroutine in viewModelScope, optionally
     * attaches the progress display, then attaches exactly one kind of error handling.
     */
    private fun task(progress: Boolean = false, onError: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
                     block: suspend CoroutineScope.() -> Unit) {
        val lazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext, block)
        if (progress) onProgress(lazy)
        // A given handler replaces the default error tips rather than adding to them, so passing
        // onError = {} silences failures entirely.
        if (onError != null) lazy.onError.add(onError) else onErrorTips(lazy)
        // Started only after the handlers are attached, so a failure raised as soon as the block
        // runs still reaches them.
        lazy.start()
    }

    fun loadPositionDetail() = task(onError = { onPositionDetailError(it) }) {
        positionDetail(EncryptUtils.currentDateTime())
    }

    fun loadSimilarPositions() = task(onError = { onSimilarPositionError() }) { similarPosition() }

    fun getAd() = task(onError = {}) { getAdData(this) }

    /**
     * On success the cached position is marked collected so later reads agree with the request. On
     * failure collectState goes false and a toast is shown.
     */
    fun addCollect(type: String) = task(onError = {
        collectState.value = false
        showErrorToast(it)
    }) {
        jobApi.addCollect(uuid, type)
        position?.collected = "1"
        collectState.value = true
    }

    /**
     * On failure collectState is set back to true, the state the screen had before the cancel
     * attempt.
     */
    fun cancelCollect() = task(onError = {
        collectState.value = true
        showErrorToast(it)
    }) { cancelCollectTask() }

    fun getAnalyzeOpinion() = task(true, { getAnalyzeOpinionError(this, it) }) { analyzeOpinion() }

    fun checkResumeTaskStatus() = task(onError = {}) { checkResumeTaskStatusTask() }

    fun loadDeliverOpinionAndCareerStatus() = task(true, { onDeliverOpinionError(it) }) { deliverOptionAndCareerStatus() }

    fun deliver(request: DeliverRequest, resumeId: String) = task(true, { deliverError(this, it) }) {
        deliverRequest(this, request, resumeId)
    }

    fun deliverOutResume(request: OtherPlatformsRequest, type: String) = task(true, { deliverOutResumeError(this, it) }) {
        deliverOutResumeRequest(this, request, type)
    }

    fun deliverBack(deliverUuid: String) = task(true, { deliverBackError(this, it) }) {
        deliverBackRequest(this, deliverUuid)
    }

    fun loadRecommendPosition() = task(onError = {}) { recommendPosition(uuid) }

    fun createShareImage() {
        // Without a loaded position this returns at once: no coroutine is launched and no progress
        // is shown.
        val response = position ?: return
        task(true) { createShareImage(response) }
    }

    companion object {
        /**
         * Declared in the companion so the whole process shares one DataStore instance for this
         * file name.
         */
        private val Context.adDataStore by preferencesDataStore(name = "position_ad_filter")
        /**
         * Holds the hex text of a serialized ShownCourseAd.
         */
        val showedIdKey = stringPreferencesKey("showed_id_container")
        /**
         * Stored with Java serialization. Changing its fields can make earlier stored bytes
         * unreadable, which readShowedCourseAd treats as a fresh, empty record.
         */
        class ShownCourseAd(val date:String,val userId:String,val shownIds:ArrayList<String> ):Serializable

        /**
         * The returned factory ignores modelClass and always builds a PositionInfoViewModel, so it
         * must only be used for that type.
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
        // With no courses, needShowCourse is left unchanged and nothing is written.
        if (courses.isNullOrEmpty()){
            return
        }
        // Read once before the loop. Only the chosen id is added to it.
        val shownCourse=readShowedCourseAd()
        for (item in courses){
            val mxaBean=item.mxaBean
            if (mxaBean==null)continue
            val content=mxaBean.contentId
            if (content==null)continue
            // Only the first content entry's uuid identifies a course. Courses with no entries or
            // a blank uuid are passed over.
            val id=content.getOrNull(0)?.uuid
            if (id==null|| id.isEmpty())continue
            if (shownCourse.shownIds.contains(id)){
                continue
            }
            // Example: stored ids [a] and courses with ids a then b. The course a is skipped, b
            // becomes needShowCourse, and the stored list becomes [a, b].
            data.needShowCourse=item
            shownCourse.shownIds.add(id)
            // 将对象序列化为 hex 格式，写入磁盘
            var encode=""
            try {
                val buffer=Buffer()
                ObjectOutputStream(buffer.outputStream()).use {oos->
                    oos.writeObject(shownCourse)
                }
                // If serialization throws, encode keeps its initial value and that is what gets
                // written.
                encode=buffer.readByteString().hex()
            }catch (_:Exception){
            }
            recordShownCourseAd(encode)
            // Stops after the first pick, so each call marks at most one course as shown.
            break
        }
    }
    suspend fun readShowedCourseAd():ShownCourseAd{
        val preferences=KtUtilCode.application.adDataStore.data.first()
        val current=System.currentTimeMillis()
        val strForDay="yyyyMMdd"
        // Eight-digit year-month-day text in the default locale, compared as a string below.
        val day=SimpleDateFormat(strForDay,Locale.getDefault()).format(current)
        val user= currentStudentId()
        val encode=preferences[showedIdKey]
        // Any failure to decode the hex or deserialize the object yields a fresh, empty record for
        // today and the current user.
        var shown=try {
            val buffer=Buffer()
            buffer.write((encode?:"").decodeHex())
            ObjectInputStream(buffer.inputStream()).use {ois->
                ois.readObject() as ShownCourseAd
            }
        }catch (_:Exception){
            ShownCourseAd(day,user,ArrayList())
        }
        // A record from another day or another student is discarded, so each day and user starts
        // with no shown ids.
        if (shown.date!=day||shown.userId!=user){
            shown=ShownCourseAd(day,user,ArrayList())
        }
        return shown
    }
    /**
     * Overwrites the whole stored value. The next readShowedCourseAd call sees exactly this list.
     */
    suspend fun recordShownCourseAd(encode:String){
        KtUtilCode.application.adDataStore.edit {preference->
            preference[showedIdKey]=encode
        }
    }
}
