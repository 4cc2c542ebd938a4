/*
 * Drives one live-room screen for the room given by tvId, owning the live player and exposing the
 * room's detail, company, job list, shortcut words, recommendations and sign-up results as
 * LiveData for the UI to observe. Construction sets up the player, starts loading the room detail
 * and checks the user's profile. The detail response then starts the company-info and job-list
 * loads, sets the live status and decides whether to count users. The cached userInfo decides
 * whether chat goes out directly or is turned into an event. The following flag guards company
 * follow toggles while a request is in flight.
 */
package com.quavoro.tv.ui.little

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.quavoro.ktutils.core.launchCatching
import com.quavoro.ktutils.core.request
import com.quavoro.tv.api.ApiFactory
import com.quavoro.tv.model.CheckUserInfoModel
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.model.LittleDetailModel
import com.quavoro.tv.model.RecommendLiveModel
import com.quavoro.tv.model.ShortcutWordModel
import com.quavoro.tv.model.post.FollowCompanyModel
import com.quavoro.tv.model.post.ReportLiveModel
import com.quavoro.tv.model.post.SignupModel
import com.quavoro.tv.ui.little.fragment.BaseLiveViewModel
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.impl.V2TXLivePlayerImpl

import kotlinx.coroutines.Job

import application.AppContextHolder

import live.EventMessage
import live.EventType
import live.LiveStatus

class LittlePlayViewModel(tvId: Int) : BaseLiveViewModel(tvId) {
    companion object {
        fun factory(tvId: Int): ViewModelProvider.Factory {
            return LittlePlayViewModelFactory(tvId)
        }

        /**
         * Lets ViewModelProvider build this ViewModel with a tvId, which the provider cannot pass
         * to a constructor by itself.
         */
        class LittlePlayViewModelFactory(private val tvId: Int) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LittlePlayViewModel(tvId) as T
            }
        }
    }

    /**
     * Created once in init and stopped in release(), so every screen bound to this ViewModel
     * shares the same player instance.
     */
    private val player: V2TXLivePlayer

    //直播详情
    private val detailLiveData = MutableLiveData<LittleDetailModel?>()

    // 职位列表
    private val internListLiveData = MutableLiveData<List<InternModel>?>()

    /**
     * Cached profile check result: filled by checkUserInfoCompleted() or setUserInfo(), and
     * required by postEvent(), which does nothing while it is null.
     */
    private var userInfo: CheckUserInfoModel? = null

    //公司信息
    private var following = false
    private val companyMessage = MutableLiveData<String?>()
    private val companyInfoLiveData = MutableLiveData<CompanyInfoModel?>()
    private val internMessage = MutableLiveData<String?>()
    private val shortcutWordsLiveData = MutableLiveData<List<ShortcutWordModel>?>()
    private val signupResult = MutableLiveData<String?>()
    private val signupCancelResult = MutableLiveData<String?>()
    private val shortcutMessage = MutableLiveData<String?>()

    private val recommendLivesLiveData = MutableLiveData<List<RecommendLiveModel>?>()
    /**
     * Carries user-facing events built by postEvent(), each bundling the event type, the current
     * userInfo and optional content.
     */
    private val eventLiveData = MutableLiveData<EventMessage?>()

    /**
     * The player uses the application context so it does not hold on to a screen that may be
     * destroyed before this ViewModel. Fit mode scales the video to fit the view. loadData and the
     * profile check are both launched here, so their results can arrive in either order.
     */
    init {
        player = V2TXLivePlayerImpl(AppContextHolder.get())
        player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)
        loadData(tvId)
        track(viewModelScope.request {
            checkUserInfoCompleted()
        }).launch()
    }

    /**
     * Stops playback and clears the observer before the base release, so no player callbacks
     * arrive after teardown.
     */
    override fun release() {
        player.stopPlay()
        player.setObserver(null)
        super.release()
    }

    /**
     * A user whose profile is incomplete does not send the message; a BARRAGE event carrying the
     * text is posted instead for the UI to handle.
     */
    override fun sendTextMsg(msg: CharSequence) {
        track(viewModelScope.request {
            if (!checkUserInfoCompleted()) {
                postEvent(EventType.BARRAGE, msg.toString())
            } else {
                super.sendTextMsg(msg)
            }
        }).launch()
    }

    /**
     * PREHEAT and END, and any other status, count as inactive.
     */
    fun isLiveActive(): Boolean {
        return liveStatus.value == LiveStatus.STARTED
                || liveStatus.value == LiveStatus.INTERRUPT
                || liveStatus.value == LiveStatus.UPCOMING
    }

    fun getShortcutMessage(): LiveData<String?> = shortcutMessage

    fun getCompanyMessageLive(): LiveData<String?> = companyMessage

    fun getInternListLiveData(): LiveData<List<InternModel>?> {
        return internListLiveData
    }

    fun getDetail(): LiveData<LittleDetailModel?> = detailLiveData

    fun refreshRecommendLives() {
        // Asks for up to 6 recommended lives for this room, passing null as the second argument.
        // Errors are caught by launchCatching, so on failure the previous list stays.
        viewModelScope.launchCatching {
            recommendLivesLiveData.value =
                ApiFactory.service().getRecommendLives(tvId, null, 6).data?.list
        }
    }


    fun getPlayer(): V2TXLivePlayer {
        return player
    }

    fun getRecommendLives(): LiveData<List<RecommendLiveModel>?> = recommendLivesLiveData
    fun getShortcutWords(): LiveData<List<ShortcutWordModel>?> {
        return shortcutWordsLiveData
    }

    fun getSignupCancelResult(): LiveData<String?> {
        return signupCancelResult
    }

    fun getEvent(): LiveData<EventMessage?> {
        return eventLiveData
    }

    fun getUserInfo(): CheckUserInfoModel? {
        return userInfo
    }

    /**
     * The request is wrapped in trackAction, and the response data lands in signupResult.
     * signupCancel() below mirrors this with the same SignupModel and its own LiveData.
     */
    fun signup() {
        trackAction(viewModelScope.request {
            signupResult.value = ApiFactory.service()
                .signup(SignupModel(tvId = tvId, type = 1))
                .data
        }).launch()
    }

    fun loadShortcutWords() {
        viewModelScope.launchCatching {
            shortcutWordsLiveData.value = ApiFactory.service().getShortcutWords().data
        }
    }

    fun report(content: String) {
        viewModelScope.launchCatching(onError = { showError(it) }) {
            ApiFactory.service().report(tvId, ReportLiveModel(content))
            showMessage("举报成功")
        }
    }

    fun signupCancel() {
        trackAction(viewModelScope.request {
            signupCancelResult.value = ApiFactory.service()
                .signupCancel(SignupModel(tvId = tvId, type = 1))
                .data
        }).launch()
    }

    fun getSignupResult(): LiveData<String?> {
        return signupResult
    }


    fun setUserInfo(value: CheckUserInfoModel?) {
        this.userInfo = value
    }

    fun getCompanyInfo(): LiveData<CompanyInfoModel?> {
        return companyInfoLiveData
    }

    fun getInternMessageLive(): LiveData<String?> {
        return internMessage
    }

    /**
     * Returns the Job so callers can wait for or cancel the click report. Any error is caught and
     * not passed back.
     */
    fun clickIntern(internUuid: String): Job {
        return viewModelScope.launchCatching {
            ApiFactory.service().clickIntern(tvId, internUuid)
        }
    }

    /**
     * Silently dropped when userInfo is null, so events only appear once a profile has been loaded
     * or set.
     */
    fun postEvent(type: EventType, content: Any? = null) {
        userInfo?.let {
            eventLiveData.value = EventMessage(type, it, content)
        }
    }

    /**
     * Answers from the cache without a network call only when the cached profile is already
     * complete. Otherwise it fetches again. A non-null result replaces the cache. A null result
     * returns false and keeps the old cache.
     */
    suspend fun checkUserInfoCompleted(): Boolean {
        userInfo?.apply {
            if (isCompleted) {
                return true
            }
        }
        val result = ApiFactory.service().checkUserInfo().data
        return if (result != null) {
            this.userInfo = result
            result.isCompleted
        } else {
            false
        }
    }

    /**
     * 关注/取消关注公司
     */
    fun focusCompany(focus: Boolean?) {
        // Nothing happens until company info has loaded, because isFollowed decides the direction.
        viewModelScope.request {
            val companyFocus = companyInfoLiveData.value?.isFollowed ?: return@request
            // The request only goes ahead when the caller's focus equals the current following
            // flag. A null focus never matches, so it is ignored.
            if (focus != following) {
                return@request
            }
            val companyId = detailLiveData.value?.companyId ?: ""
            val liveId = detailLiveData.value?.liveId ?: 0
            // Example: isFollowed=false and following=false with focus=false builds a follow
            // model, and following becomes true before the call.
            val model = if (companyFocus) {
                FollowCompanyModel.unfollow(companyId, liveId)
            } else {
                FollowCompanyModel.follow(companyId, liveId)
            }
            // Flipped before the network call, so a second tap with the old focus value fails the
            // check above while this one is pending.
            following = !following
            val result = ApiFactory.secondaryService().followCompany(model)
            // Only a true result toggles the cached company info; false or null results fall
            // through and undo the flag.
            if (result.data == true) {
                companyInfoLiveData.value = companyInfoLiveData.value!!.toggleFollowed()
                showMessage(
                    if (companyInfoLiveData.value!!.isFollowed) {
                        "关注成功"
                    } else {
                        "取消关注成功"
                    }
                )
            } else {
                following = !following
            }
        }.onError {
            // Errors also undo the optimistic flip and show the error text.
            following = !following
            showMessage(it.message)
        }.launch()
    }

    private fun loadCompanyInfo(companyId: String?) {
        viewModelScope.request {
            ApiFactory.service().getCompanyInfo(
                companyId,
                tvId.toString()
            ).let {
                // An empty response sets a message but still clears companyInfoLiveData below,
                // which makes focusCompany return early.
                if (it.data == null) {
                    internMessage.value = "公司信息为空"
                }else{
                    // Syncs the in-flight guard with the server's follow state so the first
                    // focusCompany call starts from the right value.
                    following = it.data?.isFollowed==true
                }
                companyInfoLiveData.value = it.data
            }
        }.onError {
            internMessage.value = it.message
        }.launch()
    }

    private fun loadInternList(companyId: String) {
        viewModelScope.request {
            ApiFactory.service().getInternList(
                companyId
            ).data.let {
                internListLiveData.value = it
            }

        }.onError {
            it.printStackTrace()
            companyMessage.value = it.message
        }.launch()
    }

    /**
     * Everything that depends on the room detail is started here, only when the detail is
     * non-null. The detail LiveData is published last, after the player settings, status and
     * follow-up loads have been set.
     */
    private fun loadData(tvId: Int) {
        track(viewModelScope.request {
            ApiFactory.service().getLittleDetail(tvId).data.let {
                it?.let { data ->
                    setUrlPlayQuality(data.urlPlayQuality)
                    setPlayUrls(data.playUrls)
                    setLiveStatusText(data.liveStatusText)
                    loadCompanyInfo(companyId = data.companyId)
                    loadInternList(companyId = tvId.toString())
                    setReportContent(data.reportContent)
                    // Status 10 maps to STARTED, 20 to PREHEAT and 30 to END. Any other value
                    // leaves liveStatus as it was.
                    when (data.status) {
                        10 -> liveStatus.value = LiveStatus.STARTED
                        20 -> liveStatus.value = LiveStatus.PREHEAT
                        30 -> liveStatus.value = LiveStatus.END
                    }
                    // User counting starts for every state except END, including an unchanged
                    // status left by an unmapped code.
                    if (liveStatus.value != LiveStatus.END) {
                        countUsers()
                    }
                }
                detailLiveData.value = it
            }
        }).launch()

    }

}
