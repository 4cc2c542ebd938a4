/*
 * Holds one action, chosen by caseId, and runs it when the object is invoked: reporting the letter
 * and logging an event, saving the reply-tip state, opening the community rule page, reading a
 * Long id argument, building a view-model factory, choosing a page name by ownership, or building
 * the letter content adapter. The result comes back as Any?, so each caller casts it to the type
 * of its case; cases 0 to 2 return Unit.
 */
package com.quavoro.community.ui.letterdetail.fragment

import com.quavoro.community.model.request.PrivateReportRequest
import com.quavoro.community.ui.letterdetail.LetterDetailVM
import com.quavoro.community.ui.letterdetail.fragment.adapter.LetterContentAdapter
import com.quavoro.dalibrary.DAHelper
import com.xiaojinzi.component.impl.Router
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * caseId is fixed for the life of the instance; any value other than 0 to 8 falls through to the
 * adapter-building branch.
 */
class LetterDetailActionProvider(val fragment: LetterDetailFragment, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        val obj = fragment
        when (caseId) {
            0 -> {
                val viewModel = obj.fragmentVM
                viewModel.reportComment(PrivateReportRequest(obj.letterId, 1))
                // If the detail response is missing, postId is null and toString() turns it into
                // the text "null".
                DAHelper.addEvent(
                    pageName = obj.pageName,
                    eventType = "bbs",
                    eventId = "bbs_1000005",
                    contentId = obj.fragmentVM.getDetailResponse()?.postId.toString()
                )
                return Unit
            }

            1 -> {
                val viewModel = obj.fragmentVM
                // launch returns at once, so the save can finish after invoke has already returned
                // Unit.
                viewModel.viewModelScope.launch { viewModel.saveOnceReplyTips() }
                return Unit
            }

            2 -> {
                Router.with(obj.requireContext())
                    .url("https://www.app.example/rule?type=community")
                    .forward()
                return Unit
            }

            // A missing arguments bundle and a missing key both give -1L.
            3 -> return obj.arguments?.getLong("key_letter_id", -1L) ?: -1L
            4 -> return obj.arguments?.getLong("key_comments_id", -1L) ?: -1L
            5 -> return obj.arguments?.getLong("key_reply_id", -1L) ?: -1L
            6 -> return LetterDetailVM.factory(obj.letterId)
            7 -> return LetterDetailFragmentVM.factory(
                obj.letterId,
                obj.commentsId,
                obj.replyId,
                obj.letterDetailVM
            )

            // A missing response counts as not owner, so it gives the second name.
            8 -> return if (obj.fragmentVM.getDetailResponse()?.isOwner == true) {
                "MYsdxqy"
            } else {
                "sdxqy"
            }

            else -> return LetterContentAdapter(
                LetterDetailActionProvider(obj, 0),
                obj::onLetterContentAction
            )
        }
    }
}
