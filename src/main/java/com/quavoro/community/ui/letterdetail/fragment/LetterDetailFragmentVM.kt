/*
 * Runs one letter's detail page: it loads the letter's detail, turns it into button, content and
 * status state, and shares that detail with the host view model. Comments are paged by a Pager
 * whose remote mediator caches server pages in the Room comment database, while the list reads
 * back from Room. The mediator's callback invalidates the Room sources after every page it caches,
 * so the list reloads. Posting, deleting, blocking and reporting go through private API calls and
 * then refresh the detail or set a success flag. Posting a comment or a reply shares one in-flight
 * job, so only one post runs at a time.
 */
package com.quavoro.community.ui.letterdetail.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.request.BlackUserRequest
import com.quavoro.community.model.request.PrivateCommentRequest
import com.quavoro.community.model.request.PrivateReplyRequest
import com.quavoro.community.model.response.LetterDetailResponse
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.community.ui.letterdetail.LetterDetailVM
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.community.ui.letterdetail.fragment.db.CommentWithReply
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase
import com.quavoro.community.ui.letterdetail.fragment.source.LetterRemoteMediator
import com.quavoro.community.ui.letterdetail.fragment.source.TargetCommentFinder
import com.quavoro.community.ui.view.ShapeLoadingBtn
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.quavoro.community.model.request.PrivateDeleteRequest
import com.quavoro.community.model.request.PrivateReportRequest

class LetterDetailFragmentVM(
    val letterId: Long,
    sourceId: Long,
    targetId: Long,
    val detailVm: LetterDetailVM
) : BaseViewModel() {

    /**
     * Non-null while a comment or reply is being posted, which makes postComment and postReply
     * drop any further call. Both the success path and the error path reset it before calling
     * endFunction.
     */
    var commentJob: Job? = null

    val loadingState = MutableStateFlow(false)

    // 页面关键信息
    val detailData = MutableLiveData<LetterDetailResponse>()
    /**
     * Gets the pair ownerContent to Unit, but only for the letter's owner when ownerState is not
     * 2.
     */
    val contentData = MutableLiveData<Any?>()
    /**
     * Gets the owner's state text paired with null when ownerState is 2, or an empty string paired
     * with null for a non-owner who can neither interact nor view.
     */
    val statusData = MutableLiveData<Any?>()
    /**
     * Stays -1 until the finder reports a position through its callback.
     */
    val selectedIndex = MutableLiveData(-1)
    val pageData = MutableLiveData<Any?>()
    private var isRequesting = false

    // The list's Room sources. Room can miss a write made while a new source does its first load, which is just
    // when the mediator caches its first page, so every page the mediator caches invalidates them itself.
    private val commentSources = InvalidatingPagingSourceFactory {
        LetterCommentDatabase.getInstance().getTreeHoleCommentDao().getCommentsPagingSource(letterId)
    }

    // 树洞评论远程数据源
    val remoteMediator = LetterRemoteMediator(letterId) {
        // Publishes whatever the mediator hands back, then invalidates the Room sources so the
        // list reloads them.
        pageData.value = it
        commentSources.invalidate()
    }

    /**
     * Holds the input button's state and an optional text. The text is "" only for an owner whose
     * letter has ownerState 3, and null in every other case.
     */
    val btnState = MutableLiveData<Pair<ShapeLoadingBtn.BtnState, String?>>()

    // 指定评论收集 + 翻页控制
    val finder = TargetCommentFinder(
        sourceId,
        targetId,
        remoteMediator,
        TargetNotFoundCallback(this),
        { selectedIndex.value = it }
    )

    /**
     * The moment this view model was created. trans2Content uses it so only replies inserted since
     * then are shown.
     */
    val startTime = System.currentTimeMillis()

    init {
        // The button stays disabled until getLetterDetail has worked out whether the user may
        // interact.
        btnState.value = ShapeLoadingBtn.BtnState.DISABLE to null
    }

    // 评论及本页打开后自己发出的回复转为列表内容
    suspend fun trans2Content(reply: CommentWithReply): ArrayList<CommentAdapter.InterContent> {
        val list = ArrayList<CommentAdapter.InterContent>()
        if (reply.replyList.isNotEmpty()) {
            // The reply total comes from the last cached reply, and the comment's replyInfo is
            // replaced with an empty list that carries that count.
            val replyCount = reply.replyList.last().replyCount
            reply.comment.replyInfo = TreeHoleComment.ReplyInfo(ArrayList(), replyCount, null)
        }
        // This queries the database once for each comment paged in.
        val commentCount = LetterCommentDatabase.getInstance().getTreeHoleCommentDao().getCommentCount(letterId)
        list.add(CommentAdapter.InterContent(reply.comment, 0, commentCount, 0))
        // Example: the owner's replies inserted at startTime+5 and startTime+2 become rows with
        // index 0 (the +2 one) and 1, each with a size of 2. Other users' replies are left out.
        val newReplies = reply.replyList
            .filter { it.isOwner && it.insertTime >= startTime }
            .sortedBy { it.insertTime }
        newReplies.forEachIndexed { index, item ->
            list.add(CommentAdapter.InterContent(item, index, newReplies.size, item.replyCount))
        }
        return list
    }

    fun getDetailResponse(): LetterDetailResponse? {
        return detailData.value
    }

    /**
     * Returns false when no detail is loaded. An owner may interact when canView is true and
     * ownerState is not 2. For example, ownerState 3 with canView true gives true. A non-owner
     * needs both allowInteract and canView.
     */
    fun canInteract(): Boolean {
        if (getDetailResponse()?.isOwner == true) {
            val ownerState = getDetailResponse()?.let {
                when (it.ownerState) {
                    1 -> LetterDetailResponse.OwnerState.PASS
                    2 -> LetterDetailResponse.OwnerState.NOT_PASS
                    3 -> LetterDetailResponse.OwnerState.PENDING
                    else -> LetterDetailResponse.OwnerState.UNKNOWN
                }
            }
            if (ownerState != LetterDetailResponse.OwnerState.NOT_PASS &&
                getDetailResponse()?.canView == true
            ) {
                return true
            }
        } else if (getDetailResponse()?.isOwner == false &&
            getDetailResponse()?.allowInteract == true &&
            getDetailResponse()?.canView == true
        ) {
            return true
        }
        return false
    }

    // 获取详情
    fun getLetterDetail(isRefresh: Boolean) {
        // -1 means there is no letter to load.
        if (letterId == -1L) return
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            // 详情
            val detailResponse = privateApi.getLetterDetail(letterId).data ?: return@launchCatch
            // ownerContent是hide的话 取消circler块展示
            if (detailResponse.ownerContent.isNullOrEmpty()) {
                // With ownerState set to 0, none of the later checks for states 2 and 3 can match.
                detailResponse.ownerState = 0
            }
            detailData.value = detailResponse
            // The host keeps each letter's detail for its menu and pages in the letters next to it
            detailVm.letterDetails.put(letterId, detailResponse)
            detailVm.detailLiveData.value = detailResponse
            // 作者状态审核中
            if (detailResponse.isOwner && (detailResponse.ownerState == 3)) {
                btnState.value = ShapeLoadingBtn.BtnState.NORMAL to ""
            } else if (canInteract()) {
                btnState.value = ShapeLoadingBtn.BtnState.NORMAL to null
            } else {
                btnState.value = ShapeLoadingBtn.BtnState.DISABLE to null
            }
            // 作者可见内容
            if (detailResponse.isOwner) {
                if (detailResponse.ownerState == 2) {
                    statusData.value = detailResponse.getOwnerState() to null
                } else {
                    contentData.value = detailResponse.ownerContent to Unit
                }
            } else if (!detailResponse.allowInteract && !detailResponse.canView) {
                statusData.value = "" to null
            }
            if (detailResponse.isOwner &&
                detailResponse.ownerState == 2 &&
                !detailResponse.isSendFace
            ) {
                statusData.value = detailResponse.getOwnerState() to null
            }
            // On a refresh, the mediator's clear() runs before the finder fetches again.
            if (isRefresh) remoteMediator.clear()
            // 查找对应评论
            finder.getReplyList(detailResponse.isOwner, true)
        }
    }

    // 发表评论
    fun postComment(request: PrivateCommentRequest, endFunction: (Boolean) -> Unit) {
        if (commentJob != null) return
        commentJob = viewModelScope.launchCatch(
            onError = {
                hideProgress()
                showErrorToast(it)
                commentJob = null
                endFunction.invoke(false)
            }) {
            // The progress shown here is hidden on both success and error.
            showProgress("处理中")
            privateApi.postComment(request)
            hideProgress()
            // The job is cleared before endFunction runs, so a new post can start from inside the
            // callback. The detail is then reloaded as a refresh.
            commentJob = null
            endFunction.invoke(true)
            getLetterDetail(true)
        }
    }

    // 发表回复
    fun postReply(
        atName: String,
        replyRequest: PrivateReplyRequest,
        endFunction: (Boolean) -> Unit
    ) {
        if (commentJob != null) return
        commentJob = viewModelScope.launchCatch(
            onError = {
                hideProgress()
                showErrorToast(it)
                commentJob = null
                endFunction.invoke(false)
            }) {
            showProgress("处理中")
            // On success this follows the same steps as postComment: clear the job, call
            // endFunction, then reload the detail.
            privateApi.postReply(replyRequest)
            hideProgress()
            commentJob = null
            endFunction.invoke(true)
            getLetterDetail(true)
        }
    }

    // 拉黑用户
    fun blackUser(request: BlackUserRequest) {
        // A plain launch with finally hides the progress whether the block succeeds or throws.
        viewModelScope.launch {
            try {
                showProgress("处理中")
                privateApi.addBlackUser(request)
                showToast("已拉黑")
                // The detail is reloaded only when the blocked user is this letter's author.
                if (request.otherToken == detailData.value?.userUuid) {
                    getLetterDetail(true)
                }
            } catch (e: Exception) {
                showErrorToast(e)
            } finally {
                hideProgress()
            }
        }
    }

    fun deleteMyReview(commentId: Long) {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            // If the detail is not loaded yet, isOwner is treated as true.
            remoteMediator.getReplyList(commentId, getDetailResponse()?.isOwner ?: true)
        }
    }

    /** Set when a comment or reply is posted, or one of mine deleted: the page lists the comments again. */
    val postSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true after deleteComment has removed the item both on the server and in the local
     * cache.
     */
    val deleteSuccess = MutableLiveData<Boolean>()

    // 评论列表：远程数据源写入数据库，按信读出
    @OptIn(ExperimentalPagingApi::class)
    fun getCommentListFlow(): Flow<PagingData<CommentAdapter.InterContent>> = Pager(
        PagingConfig(pageSize = 10, enablePlaceholders = false),
        remoteMediator = remoteMediator,
        pagingSourceFactory = commentSources
    ).flow.map { data -> data.flatMap { trans2Content(it) } }.cachedIn(viewModelScope)

    // 发送输入框内容：评论或回复
    fun postInput(info: InputDialog.PostInputInfo, text: String) {
        // postSuccess is set only after a successful post. Failures have already shown a toast.
        val end: (Boolean) -> Unit = { if (it) postSuccess.value = true }
        when (info) {
            is InputDialog.PostInputInfo.Comment -> postComment(PrivateCommentRequest(letterId, 1, text), end)
            is InputDialog.PostInputInfo.Reply ->
                postReply(info.toUserName, PrivateReplyRequest(letterId, 1, info.commentId, info.toUserId, text), end)
        }
    }

    // 删除自己的评论(2)或回复(3)，并从缓存中去掉
    fun deleteComment(targetType: Int, commentId: Long, targetId: Long) {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            // The server delete runs first, so if it throws, the local cache is left unchanged.
            privateApi.deleteLetter(PrivateDeleteRequest(letterId, targetType, targetId))
            val db = LetterCommentDatabase.getInstance()
            // Type 2 removes the comment through the DAO's transaction method. Any other type
            // removes a single reply, located by letterId and commentId.
            if (targetType == 2) db.getTreeHoleCommentDao().deleteCommentByIdTransaction(letterId, targetId)
            else db.getTreeHoleReplyDao().deleteReplyById(letterId, commentId, targetId) {}
            deleteSuccess.value = true
        }
    }

    fun reportComment(request: PrivateReportRequest) {
        // Errors here go to handleReportError rather than to showErrorToast.
        viewModelScope.launchCatch(onError = { handleReportError(it) }) { submitReport(request) }
    }

    companion object {
        fun factory(
            letterId: Long,
            sourceId: Long,
            targetId: Long,
            detailVm: LetterDetailVM
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Every requested class gets this view model, built with the factory's four
                // arguments.
                return LetterDetailFragmentVM(letterId, sourceId, targetId, detailVm) as T
            }
        }
    }
}
