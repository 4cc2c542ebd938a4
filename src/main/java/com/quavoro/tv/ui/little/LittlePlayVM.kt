/*
 * Backs a small-class live room screen: it owns the live player and loads the room state that the
 * UI observes through LiveData. Construction fetches the room detail. Once the detail arrives, it
 * fills the IM fields, enters the chat group, and starts separate loads for company info and the
 * intern list. Sending chat text, following a company, signing up and reporting each run as their
 * own coroutine. Chat sends are gated by a cached user-info completeness check, and follow
 * requests by the private followed flag.
 */
package com.quavoro.tv.ui.little

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.CheckUserInfoModel
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.model.GetUserInfoType
import com.quavoro.tv.model.LittleDetailModel
import com.quavoro.tv.model.LittleIMTextMsg
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.model.UserInfoResponse
import com.quavoro.tv.model.post.FollowCompanyModel
import com.quavoro.tv.model.post.ReportLiveModel
import com.quavoro.tv.model.post.SignupModel
import com.quavoro.tv.ui.little.fragment.LittleIMVM
import com.quavoro.tv.ui.little.fragment.LittleIMVM.Companion.textMsgAdapter
import com.quavoro.tv.utils.truncateUserName
import com.dramevan.im.AppIMManager
import com.dramevan.im.AppIMVM
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.impl.V2TXLivePlayerImpl
import kotlin.coroutines.EmptyCoroutineContext

/**
 * roomId is passed to LittleIMVM as well; screens obtain instances through factory so the id
 * reaches the constructor.
 */
class LittlePlayVM(roomId: Long) : LittleIMVM(roomId) {
    /**
     * The player is built with the application context, so it does not hold an Activity. Its fill
     * mode is set to Fit once, at creation.
     */
    val player = V2TXLivePlayerImpl(KtUtilCode.application).apply {
        setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)
    }
    private val _liveDetail = MutableLiveData<LittleDetailModel?>()
    val liveDetail: LiveData<LittleDetailModel?> get() = _liveDetail
    private val _internList = MutableLiveData<Any?>()
    val internList: LiveData<Any?> get() = _internList
    val internListError = MutableLiveData<String?>()
    private val _companyInfo = MutableLiveData<CompanyInfoModel?>()
    val companyInfo: LiveData<CompanyInfoModel?> get() = _companyInfo
    val toastMessage = MutableLiveData<String?>()
    val shortcutWords = MutableLiveData<Any?>()
    val signupResult = MutableLiveData<Any?>()
    val cancelResult = MutableLiveData<Any?>()
    val pendingSignup = MutableLiveData<Any?>()
    val recommendList = MutableLiveData<List<*>?>()
    val userInfoResult = MutableLiveData<UserInfoResponse>()
    /**
     * Mirrors companyInfo's isFollowed and serves as focusCompany's guard. It is flipped before
     * the follow request and flipped back on failure.
     */
    private var followed: Boolean = false
    init {
        // 获取小课直播间详情
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val getDetail = tvServers.getLittleDetail(roomId)
            val detail = getDetail.data
            // A null detail skips all IM setup and the follow-up loads; only _liveDetail is set,
            // to null.
            if (detail != null) {
                // These fields must be set before the group is entered under the user's name.
                selfUserId = detail.hrUserUuid
                groupId3 = detail.groupId
                groupName = detail.username
                AppIMManager.setUserName(groupName)
                enterGroup(groupId3)

                // 获取公司信息
                viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    // The room id is sent as a string built from the property.
                    val getCompanyInfo = tvServers.getDoubleSelectCompanyDetail(detail.companyUuid, "${this@LittlePlayVM.roomId}")
                    val companyInfo = getCompanyInfo.data
                    if (companyInfo == null) {
                        toastMessage.value = "公司信息为空"
                    } else {
                        // The flag is synced only for non-null info; the null value is still
                        // published on the next line.
                        followed = companyInfo.isFollowed
                    }
                    _companyInfo.value = companyInfo
                }.onError {
                    toastMessage.value = it.message
                }.start()

                // 获取实习列表
                viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    val getInterns = tvServers.getInterns("$roomId")
                    _internList.value = getInterns.data
                }.onError {
                    it.printStackTrace()
                    this@LittlePlayVM.internListError.value = it.message
                }.start()

                // 设置禁言状态
                this@LittlePlayVM.banned.value = detail.isBan

                // 直播间状态
                when(detail.stateCode) {
                    10 -> this@LittlePlayVM.liveStatus.value = LittleLiveStatus.STARTED
                    20 -> this@LittlePlayVM.liveStatus.value = LittleLiveStatus.PREHEAT
                    30 -> this@LittlePlayVM.liveStatus.value = LittleLiveStatus.END
                }
            }
            // Published last, so observers see the detail only after IM setup has run and the two
            // loads have been started.
            _liveDetail.value = detail
        }.also(::onErrorTips).start()

        // Runs the completeness check at startup so that checkUserInfo is usually cached before
        // the first chat send.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            checkUserInfoCompleted()
        }.also(::onErrorTips).start()
    }

    /**
     * Cache for checkUserInfoCompleted; only a complete result is trusted without refetching.
     */
    var checkUserInfo: CheckUserInfoModel? = null
    /**
     * Returns true from the cache when it is already complete; otherwise it refetches. A null
     * response returns false and keeps the previous cached value.
     */
    suspend fun checkUserInfoCompleted(): Boolean {
        val checkInfo = checkUserInfo
        if (checkInfo != null && checkInfo.isComplete) {
            return true
        }
        val response = tvServers.getUserInfoComplete().data
        if (response != null) {
            checkUserInfo = response
            return response.isComplete
        }
        return false
    }

    /**
     * INTERRUPT and UPCOMING also count as active; PREHEAT and END do not.
     */
    fun isLiveActive(): Boolean {
        return liveStatus.value == LittleLiveStatus.STARTED ||
                liveStatus.value == LittleLiveStatus.INTERRUPT ||
                liveStatus.value == LittleLiveStatus.UPCOMING
    }

    fun sendTextMsg(msg: CharSequence) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val completed = checkUserInfoCompleted()
            if (!completed) {
                // 未填写个人信息
                checkUserInfo?.apply {
                    userInfoResult.value = UserInfoResponse(
                        GetUserInfoType.BARRAGE, this, msg.toString()
                    )
                }
                return@launchCatchLazy
            }
            val curUserName = groupName
            // Falls back to an empty string when there is no user service or no user info.
            val showNickName = userManagerService?.getUserInfo()?.uuid ?: ""
            val textMsg = LittleIMTextMsg(roomId, msg.toString(), curUserName, 1, "", showNickName)
            val nickName = textMsg.nickName
            // The nickname, shortened by truncateUserName and followed by a full-width colon, gets
            // one color; the message body gets another.
            val text = buildSpannedString {
                color(0xFFA0A0A2.toInt()) { append("${truncateUserName(nickName)}：") }
                color(0xFFE2E2E4.toInt()) { append(msg) }
            }
            textMsg.styledText = text
            // The message is serialized with the shared adapter, so styledText goes into the JSON
            // as well.
            val textMsgJson = textMsgAdapter.toJson(textMsg)
            AppIMVM.sendTextMessage(this@LittlePlayVM, textMsgJson)
        }.also(::onErrorTips).start()
    }

    companion object {
        const val DEFAULT_INT = 0

        /**
         * modelClass is ignored: every request yields a LittlePlayVM, so it must be used only for
         * this type.
         */
        fun factory(roomId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LittlePlayVM(roomId) as T
            }
        }
    }

    /**
     * The fetched items, or null, replace recommendList.
     */
    fun getRecommendLiveFlow() {
        viewModelScope.launchCatch {
            val recommend = tvServers.getRecommendList(roomId, null, 6)
            this@LittlePlayVM.recommendList.value = recommend.data?.items
        }
    }

    fun loadShortcutWords() {
        viewModelScope.launchCatch {
            val getShortcutWords = tvServers.getShortcutWords().data
            this@LittlePlayVM.shortcutWords.value = getShortcutWords
        }
    }

    /**
     * The call result is exposed through signupResult, and onProgress is attached before start.
     */
    fun signup() {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val signup = tvServers.signup(SignupModel(roomId, 1)).data
            signupResult.value = signup
        }.also(::onProgress).start()
    }

    fun signupCancel() {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val signupCancel = tvServers.signupCancel(SignupModel(roomId, 1)).data
            cancelResult.value = signupCancel
        }.also(::onProgress).start()
    }

    /**
     * Acts only when the caller's followed matches the internal flag. The action is then chosen
     * from companyInfo.isFollowed.
     */
    fun focusCompany(followed: Boolean?) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val companyInfoValue = _companyInfo.value ?: return@launchCatchLazy
            // 只有与当前关注状态一致时才切换
            if (followed != this@LittlePlayVM.followed) return@launchCatchLazy
            // Missing detail fields fall back to "" and 0.
            val code = liveDetail.value?.companyUuid ?: ""
            val doubleSelectId = liveDetail.value?.doubleSelectId ?: 0
            val model = if (companyInfoValue.isFollowed) {
                FollowCompanyModel(code, doubleSelectId, "unfollow")
            } else {
                FollowCompanyModel(code, doubleSelectId, "follow")
            }
            // The optimistic flip makes a second tap with the stale state return at the guard.
            // Example: followed=false; focusCompany(false) passes and sets it to true, so another
            // focusCompany(false) exits early.
            this@LittlePlayVM.followed = !this@LittlePlayVM.followed
            val data = liveServers.followCompany(model)
            // On success, isFollowed is inverted from its current value. For example, true leads
            // to copyWithIsFollow(...,0) and the toast "取消关注成功".
            if (data?.data == true) {
                _companyInfo.value = CompanyInfoModel.copyWithIsFollow(
                    _companyInfo.value!!,
                    if (_companyInfo.value!!.isFollowed) 0 else 1
                )
                val msg = if (_companyInfo.value!!.isFollowed) "关注成功" else "取消关注成功"
                showToast(msg)
            } else {
                // Both a non-true response and a thrown error undo the optimistic flip.
                this@LittlePlayVM.followed = !this@LittlePlayVM.followed
            }
        }.onError {
            this@LittlePlayVM.followed = !this@LittlePlayVM.followed
            showToast(it.message)
        }.start()
    }

    /**
     * Fire-and-forget; the response is discarded.
     */
    fun clickInter(internUuid: String) {
        viewModelScope.launchCatch {
            tvServers.clickIntern(roomId, internUuid)
        }
    }

    fun report(msg: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            tvServers.reportLive(roomId, ReportLiveModel(msg))
            // The toast shows only when reportLive returns without throwing.
            showToast("举报成功")
        }.onError {
            showErrorToast(it)
        }.start()
    }
}
