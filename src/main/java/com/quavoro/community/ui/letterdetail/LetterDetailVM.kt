/*
 * Backs a letter detail screen: the page observes its LiveData fields, and it calls privateApi for
 * the user's own identity, blocking a letter's author, reporting and switching replies. It reads
 * and saves the "guide shown" state through TreeHoleDataStoreUtils. Network calls run in
 * viewModelScope through launchCatch, and their failures go to the onError block as toasts. After
 * a block or reply switch succeeds, the letter id is written to replyEvent so the page can refresh
 * that letter.
 */
package com.quavoro.community.ui.letterdetail

import android.util.LongSparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.community.api.privateApi
import com.quavoro.community.base.CreateTreeHoleRoleVM
import com.quavoro.community.model.request.BlackUserRequest
import com.quavoro.community.model.request.CloseReplyRequest
import com.quavoro.community.model.request.PrivateReportRequest
import com.quavoro.community.model.response.LetterDetailResponse
import com.quavoro.community.util.TreeHoleDataStoreUtils
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchOnIo

class LetterDetailVM(private val letterId: Long) : CreateTreeHoleRoleVM() {
    companion object {
        /**
         * 通说详情ViewModel工厂
         * @param letterId Long
         * @return ViewModelProvider.Factory
         */
        fun factory(letterId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Always builds a LetterDetailVM whatever modelClass asks for, so the unchecked cast
            // holds only when the caller requests this class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return LetterDetailVM(letterId) as T
            }
        }
    }

    /**
     * 由树洞用户信息构建的本地评论者
     */
    var commentCreator: LocalCommentCreator? = null

    /**
     * 通说详情
     */
    val detailLiveData = MutableLiveData<LetterDetailResponse>()

    /**
     * 是否展示引导
     */
    val guideLiveData = MutableLiveData<Boolean>()

    /**
     * 标记位
     */
    val flagLiveData = MutableLiveData<Boolean>()

    /**
     * 提示信息
     */
    val tipsLiveData = MutableLiveData<String>()

    /**
     * 按id缓存的通说详情
     */
    val letterDetails = LongSparseArray<LetterDetailResponse>()

    /**
     * 需要刷新的通说id
     */
    val replyEvent = MutableLiveData<Long>()

    val blockedIds = HashSet<Long>()

    val blackUserLiveData = MutableLiveData<Long>()

    /** The ids of the letters read here, handed back to the letters list. */
    val resultValue = HashSet<Long>()

    /** Swiping between letters is off while a menu of a comment is open. */
    val pageScrollEnabled = MutableLiveData<Boolean>()

    /** The comment count of the letter shown, and its loading state, shared with the page. */
    val commentCount = MutableLiveData<Int>()
    val loadingState = MutableLiveData<Boolean>()

    /** The letter (id) whose detail is to be loaded again. */
    val refreshEvent = MutableLiveData<Long>()

    /** The guide is done with on this screen. */
    fun markGuideDismissed() = setFlagTrue()

    /**
     * 检测是否展示通説详情引导
     */
    fun checkLetterShowGuide() {
        viewModelScope.launchCatch {
            guideLiveData.value = TreeHoleDataStoreUtils.checkLetterDetailShowGuide()
        }
    }

    /**
     * 提示先创建树洞身份
     */
    fun showNoIdentityTips() {
        getPrivateUserInfo(msg = "暂无树洞身份信息，请创建")
    }

    /**
     * 设置Flag为true
     */
    fun setFlagTrue() {
        // markGuideDismissed also ends here, so both paths set the same flag.
        flagLiveData.value = true
    }

    /**
     * 寻找对应id的通说
     */
    fun findLetterDetail(id: Long): LetterDetailResponse? = letterDetails[id]

    /**
     * 初始化CommentCreator
     */
    fun initCommentCreator(){
        viewModelScope.launchCatch(onError = {
            showToast(it.message)
        }) {
            // If data is null, commentCreator keeps its earlier value, which stays null unless a
            // previous load succeeded, so readers must null-check it.
            val data = privateApi.getPrivateUserInfo().data
            if (data != null) {
                commentCreator = LocalCommentCreator(data)
            }
        }
    }

    /**
     * 通知对应id的通说需要刷新
     */
    fun postReplyEvent(id: Long) {
        // LiveData notifies again even when the same id is set twice, so repeated events for one
        // letter each reach the observer.
        replyEvent.value = id
    }

    /**
     * 屏蔽用户
     */
    fun blackUser(isBlock: Boolean, response: LetterDetailResponse?) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            // Action 1 blocks and 2 unblocks; for example, isBlock false sends 2. A null response
            // sends an empty token.
            val request = BlackUserRequest(action = if (isBlock) 1 else 2, otherToken = response?.userUuid.orEmpty())
            privateApi.addBlackUser(request)
            // A null response or postId writes null here, so observers of replyEvent must handle a
            // null id.
            replyEvent.value = response?.postId
        }
    }

    /**
     * 举报
     */
    fun report(request: PrivateReportRequest) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            privateApi.reportLetter(request)
            // The toast shows only if reportLetter returns without throwing; otherwise the error
            // toast from onError shows instead.
            showToast("已举报，树洞执法小队收到后会尽快处理")
        }
    }

    /**
     * 保存通説展示过引导
     */
    fun saveLetterGuideShowed() {
        // Runs as fire-and-forget on the IO helper: nothing waits for the save, and no LiveData
        // changes.
        viewModelScope.launchOnIo {
            TreeHoleDataStoreUtils.saveLetterDetailGuideShowed()
        }
    }

    /**
     * 通说禁止回复/允许回复
     */
    fun switchReply(id: Long) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            // The request carries only the id, so the direction of the switch between closed and
            // open is not chosen here.
            privateApi.closeReply(CloseReplyRequest(id))
            replyEvent.value = id
        }
    }
}
