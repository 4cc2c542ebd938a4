/*
 * Turns an untyped three-argument callback from the letter detail screen into either a delete or a
 * new comment or reply, chosen by the mode set at construction. Mode 0 reads the arguments as two
 * ids and a type code and starts a lazily created delete job on the fragment's view model. Any
 * other mode reads text, input info and a result callback and passes a request to the view model.
 * Each path also logs an analytics event tagged with the page name and the letter id.
 */
package com.quavoro.community.ui.letterdetail.fragment

import androidx.lifecycle.viewModelScope
import com.quavoro.community.model.request.PrivateCommentRequest
import com.quavoro.community.model.request.PrivateDeleteRequest
import com.quavoro.community.model.request.PrivateReplyRequest
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext

class CommentActionHandler(private val fragment: LetterDetailFragment, private val mode: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    /**
     * The casts throw ClassCastException if the caller's argument types do not match the mode, for
     * example a String passed in mode 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                invoke(p1 as Long, p2 as Long, p3 as Int)
            }

            else -> {
                invoke(p1 as String, p2 as InputDialog.PostInputInfo, p3 as (DataResult<String?>) -> Unit)
            }
        }
    }


    private fun invoke(commentId: Long, letterId: Long, typeCode: Int) {
        val request = PrivateDeleteRequest(fragment.letterId, typeCode, letterId)
        val vm = fragment.fragmentVM
        val lazy = vm.viewModelScope.launchCatchLazy(EmptyCoroutineContext, DeleteMyReviewBlock(vm, request, commentId))
        // The completion is attached before start(), so it is registered before the lazily created
        // job can run.
        lazy.callbacks.add(DeleteMyReviewCompletion(vm))
        lazy.start()
        DAHelper.addRecommendEvent(fragment.pageName,"bbs","bbs_1000008",fragment.letterId.toString())
    }

    private fun invoke(
        content: String,
        info: InputDialog.PostInputInfo,
        result: (DataResult<String?>) ->Unit
    ) {
        when (info) {
            is InputDialog.PostInputInfo.Comment -> {
                // Comments and replies both send 1 as the second request field and log the same
                // event code. Only a reply carries the comment id, reply id and user id.
                val params = PrivateCommentRequest(fragment.letterId, 1, content)
                fragment.fragmentVM.postComment(params, result)
                DAHelper.addRecommendEvent(fragment.pageName,"bbs","bbs_1000006",fragment.letterId.toString())

            }

            is InputDialog.PostInputInfo.Reply -> {
                val params = PrivateReplyRequest(
                    fragment.letterId,
                    1,
                    info.commentsId,
                    info.replyId,
                    content
                )
                fragment.fragmentVM.postReply(info.userId, params, result)
                DAHelper.addRecommendEvent(fragment.pageName,"bbs","bbs_1000006",fragment.letterId.toString())
            }
        }
    }
}
