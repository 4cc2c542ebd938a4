/*
 * A view model that loads a company's detail, follows or unfollows it, fetches a meeting user's
 * info and files reports. Each public method builds a job with launchCatchLazy in viewModelScope,
 * attaches an onError handler and then calls start(). Results are posted to LiveData fields that
 * the screen observes, and every onError handler reports the exception message through showToast.
 */
package com.quavoro.tv.ui.little.company

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.model.MeetingUserInfo
import com.quavoro.tv.model.post.FollowCompanyModel
import com.quavoro.tv.model.post.SxhReportInfo
import kotlin.coroutines.EmptyCoroutineContext

class CompanyInfoVM : InternsListVM() {
    class RecentlyUserListInfo {
        // 所有实例都等价于空列表且两个标志均为 false
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is RecentlyUserListInfo
        }

        /**
         * The hash is a fixed constant, so it stays consistent with equals treating every instance
         * as equal.
         */
        override fun hashCode(): Int = 1237 * 31 + 1237

        override fun toString(): String =
            "RecentlyUserListInfo(list=null, isRefresh=false, isLoadEnd=false)"
    }

    private val _companyInfo = MutableLiveData<Any?>()

    /**
     * 招聘广场公司信息
     */
    val companyInfo: LiveData<Any?>
        get() = _companyInfo

    /**
     * 加载是否结束
     */
    val loadEnd = MutableLiveData<Boolean>()

    /**
     * 当前关注状态
     */
    val followState = MutableLiveData<Pair<String, Boolean>>()

    /**
     * 会议人员详情
     */
    val userInfo = MutableLiveData<Pair<MeetingUserInfo?, Boolean>>()

    /**
     * 查询人员信息
     */
    fun queryUserInfo(userId: Long, userUuid: String, isRefresh: Boolean) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // A null response or null data returns early without posting, so userInfo observers
            // get no update in that case.
            val info = liveServers.getMeetingUserInfo(userId, userUuid)?.data ?: return@launchCatchLazy
            userInfo.value = info to isRefresh
        }.onError {
            showToast(it.message)
            // On error, a null user with isRefresh false is posted so observers can clear what
            // they show.
            userInfo.value = null to false
            it.printStackTrace()
        }.start()
    }

    /**
     * 获取招聘广场公司信息
     */
    fun loadCompanyInfo(squareId: String, companyId: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // Posting null first lets observers reset before the new detail arrives.
            _companyInfo.value = null
            _companyInfo.value = liveServers.getRollupCompanyDetail(
                doubleSelectId = squareId,
                companyUuid = companyId,
            )?.data
            // loadEnd is set only when no detail came back. A successful load leaves it unchanged.
            if (_companyInfo.value == null) {
                loadEnd.value = true
            }
        }.onError {
            loadEnd.value = true
            showToast(it.message)
        }.start()
    }

    /**
     * 关注公司
     */
    fun focusCompany(
        selectId: String,
        companyId: String,
        isFollow: Boolean,
    ) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // isFollow is the current state: true sends "unfollow", false sends "follow".
            // selectId.toInt() throws NumberFormatException for a non-numeric id.
            val model = if (isFollow) {
                FollowCompanyModel(
                    companyId,
                    selectId.toInt(),
                    "unfollow"
                )
            } else {
                FollowCompanyModel(
                    companyId,
                    selectId.toInt(),
                    "follow"
                )
            }
            val resp = liveServers.followCompany(model)
            if (resp?.data == true) {
                // The new state is the inverse of the old one, e.g. companyId "c1" with isFollow
                // true posts ("c1", false). The success toast appears only after a follow.
                followState.value = companyId to !isFollow
                if (!isFollow) {
                    showToast("关注成功")
                }
            } else {
                showToast("操作失败")
            }
        }.onError {
            showToast(it.message)
        }.start()
    }

    /**
     * 举报消息
     */
    fun reportMsg(msgId: Long, roomUserId: Long, userUuid: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            liveServers.reportUser(
                SxhReportInfo(
                    msgId,
                    roomUserId,
                    userUuid
                )
            )
            // The success toast is shown once reportUser returns, whatever its response holds.
            showToast("举报成功")
        }.onError {
            showToast(it.message)
            it.printStackTrace()
        }.start()
    }
}
