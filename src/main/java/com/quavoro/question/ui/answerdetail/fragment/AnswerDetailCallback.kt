/*
 * Routes callbacks for the answer detail screen. One class acts as a one-argument function, and
 * the integer branch fixed at construction picks which block of invoke handles each incoming
 * value. Branches 0 through 13 cast the target to AnswerDetailFragment and act on its views,
 * adapters and view models. That covers the loaded answer, the results of the agree and collect
 * requests, comment counts and lists, and navigation. Any other branch writes the raw value into
 * an AnswerDetailFVM's commentState. The casts are checked only when invoke runs, so a branch
 * paired with the wrong target or value type throws ClassCastException there.
 */
package com.quavoro.question.ui.answerdetail.fragment

import android.graphics.Shader
import android.os.Build
import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.model.CommentModel
import com.quavoro.question.ui.answerdetail.comment.second.replaceZero
import com.quavoro.question.ui.answerdetail.fragment.adapter.truncate
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.home.QAHomeActivity
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.widget.ShapeLoadingBtn
import com.quavoro.question.utils.stepNumberText
import com.quavoro.student.user_export.StudentUserManagerService

/**
 * Callbacks of the answer detail screen. [branch] selects the handler; [target] is the
 * [AnswerDetailFragment], or the [AnswerDetailFVM] for the last branch.
 */
class AnswerDetailCallback(
    private val target: Any,
    private val branch: Int,
) : Function1<Any?, Unit> {

    /**
     * Keeps no state between calls beyond target and branch, so the same instance can be invoked
     * repeatedly with fresh values.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> { // a comment changed: refresh the latest comments if it belongs to this page
                // A null value ends the call silently, while a non-Long value throws.
                val id = value as Long? ?: return
                val fragment = target as AnswerDetailFragment
                // Only an id equal to the fragment's questionId refreshes the latest comments, and
                // any other id is ignored.
                if (id == fragment.questionId) {
                    val fvm = fragment.detailVM
                    fvm.refreshLatestComment()
                }
            }
            1 -> { // back to top
                val fragment = target as AnswerDetailFragment
                // Does nothing unless the fragment is resumed. The app bar expands without
                // animation before the list jumps to its first item, so the header is fully
                // visible at the top.
                if (fragment.isResumed) {
                    fragment.binding.appBarLayout.setExpanded(true, false)
                    fragment.binding.rcv.scrollToPosition(0)
                }
            }
            2 -> { // answer detail loaded
                val model = value as AnswerDetailModel
                val fragment = target as AnswerDetailFragment
                // Logged before handleModelState runs, so the event fires even when the model
                // state stops the rest of the binding. For example, topicId [3, 7] becomes
                // extValue2 "3,7".
                DAHelper.addEvent(
                    pageName = "QandA_hdxqy",
                    eventType = "QandA",
                    eventId = "sxs_1000172",
                    contentId = model.id.toString(),
                    extValue1 = model.questionId.toString(),
                    extValue2 = model.topicId.joinToString(",")
                )
                // syncAnswerModel always runs before the state check below.
                fragment.syncAnswerModel()
                // When handleModelState returns true, none of the view binding below runs.
                if (!fragment.handleModelState(model)) {
                    fragment.answerId = model.id
                    // The count passed on is replies plus comments, keyed by questionId. For
                    // example, replyNum 2 and commentsNum 5 give 7.
                    fragment.commentDataVM.updateReplyCount(model.replyNum.plus(model.commentsNum), fragment.questionId)
                    ((fragment.reviewVmLazy.value)).answerDetail = model
                    // Item 0 is redrawn only after answerDetail is set, so it binds the new model.
                    fragment.reviewVmLazy.value.notifyItemChanged(0)
                    model.commentsInfo?.let {
                        (fragment.detailVM.commentManager.value).setComments(it)
                    }
                    // The footer appears only for more than 3 comments, and the contains check
                    // stops it being added twice. This branch never removes the footer; branch 8
                    // does.
                    if (model.commentsNum > 3) {
                        fragment.concatAdapter.adapters.let {
                            if (!it.contains(fragment.footerAdapter)) {
                                fragment.concatAdapter.addAdapter(fragment.footerAdapter)
                            }
                        }
                    }
                    fragment.binding.loadingBtn.setSelected(model.isAgree)
                    val businessLike = model.agreewithNum.replaceZero("")
                    // The same count text goes into both the unselected and the selected label, so
                    // toggling the state only swaps the prefix.
                    fragment.binding.loadingBtn.setButtonTexts("赞同 $businessLike", "已赞同 $businessLike")
                    // Returns the button to NORMAL, ending any loading state left from an earlier
                    // request.
                    fragment.binding.loadingBtn.setCurrentState(ShapeLoadingBtn.BtnState.NORMAL)

                    fragment.binding.answerTextView.setSelected(model.isCollect)
                    fragment.binding.answerTextView.text = model.collectNum.replaceZero("收藏")


                    fragment.binding.headerLayout.apply {
                        thirdTextView.text = model.questionTitle
                        // For example, focusNum 12 and answerNum 3 give "12 关注 · 3 回答".
                        statsTextView.text =
                            "${model.focusNum} 关注 · ${model.answerNum} 回答"
                        thirdShapeText.run {
                            // The shape label shows only while the question is not checked.
                            visibility = if (model.isQuestionChecked()) View.GONE else View.VISIBLE
                        }
                        if (!model.isQuestionChecked()) {
                            val sdk = Build.VERSION.SDK_INT
                            // On API 31 and later, the title stays visible but is blurred with
                            // radius 20 on both axes. Older versions hide the title and show
                            // imageView instead. For a checked question, neither visibility is
                            // touched here.
                            if (sdk >= Build.VERSION_CODES.S) {
                                thirdTextView.visibility = View.VISIBLE
                                imageView.visibility = View.GONE
                                thirdTextView.setRenderEffect(
                                    android.graphics.RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP)
                                )
                            } else {
                                thirdTextView.visibility = View.GONE
                                imageView.visibility = View.VISIBLE
                            }
                        }
                        // Non-null intern info shows secondLayout and logs an exposure event each
                        // time a model is bound. Null info hides the layout.
                        model.relationInternInfo?.let { info ->
                            secondLayout.run {
                                DAHelper.addEvent(
                                    pageName = "QandA_hdxqy",
                                    eventType = "QandA",
                                    eventId = "sxs_1000258",
                                    contentId = fragment.questionId.toString(),
                                    extValue1 = "回答详情页",
                                    extValue2 = info.internUuid
                                )
                                visibility = View.VISIBLE
                                secondShapeText.run {
                                    visibility = if (info.discussNum > 0) View.VISIBLE else View.GONE
                                    // The text is set even when the badge is hidden at zero. For
                                    // example, discussNum 4 gives "4个讨论".
                                    text = "${info.discussNum.toInt()}个讨论"
                                }
                                firstTextView.text =
                                    " | ${truncate(6, info.companyName.trim())}"
                                secondTextView.text = info.internName.trim()
                                // The click handler only logs an analytics event.
                                secondLayout.onClick {
                                    DAHelper.addEvent(
                                        pageName = "QandA_hdxqy",
                                        eventType = "QandA",
                                        eventId = "sxs_1000258",
                                        contentId = "interndetail_QandAdetail",
                                        extValue1 = fragment.questionId.toString()
                                    )
                                }
                            }
                        } ?: run {
                            secondLayout.run {
                                visibility = View.GONE
                            }
                        }
                    }
                    ((fragment.layoutManagerLazy.value)).canScroll = true
                }
            }
            3 -> { // result of the agree request
                // A null or false value both count as failure.
                val agree = (value as Boolean?) == true
                val fragment = target as AnswerDetailFragment
                if (agree) {
                    // On success, the toggle is posted to the button's message queue rather than
                    // run inline. On failure, the button simply returns to NORMAL.
                    fragment.binding.loadingBtn.post(AnswerLikeToggleRunnable(fragment))
                } else {
                    fragment.binding.loadingBtn.run {
                        setCurrentState(ShapeLoadingBtn.BtnState.NORMAL)
                    }
                }
            }
            4 -> { // result of the collect request
                val collected = (value as Boolean?) == true
                val fragment = target as AnswerDetailFragment
                // Clicks are re-enabled whatever the result, so a failed request can be retried.
                fragment.binding.answerTextView.isClickable = true
                if (collected) {
                    // On success, the selected state flips first. The count is then stepped in the
                    // direction of the new state and written back to the model, so later reads of
                    // collectNum match the label.
                    fragment.binding.answerTextView.setSelected(!fragment.binding.answerTextView.isSelected)
                    fragment.detailVM.getAnswerDetail()?.collectNum?.let { collectNum ->
                        val newNum = collectNum.stepNumberText(fragment.binding.answerTextView.isSelected)
                        fragment.binding.answerTextView.text = newNum.replaceZero("收藏")
                        fragment.detailVM.getAnswerDetail()?.collectNum = newNum
                    }
                }
            }
            5 -> {
                // Only a non-null Unit shows error state 1, and null returns without effect.
                value as Unit? ?: return
                (target as AnswerDetailFragment).showErrorState(1)
            }
            6 -> { // comment counts per id
                @Suppress("UNCHECKED_CAST")
                val map = value as Map<Long, Int>? ?: return
                val fragment = target as AnswerDetailFragment
                // A questionId missing from the map counts as 0.
                val count = map[fragment.questionId] ?: 0
                ((fragment.layoutLazy.value)).let {
                    it.commentCount = count
                    // The "payload_count" payload lets the adapter rebind only the count part of
                    // item 0.
                    it.notifyItemChanged(0, "payload_count")
                }
                fragment.binding.attentionTextView.text = count.toString().replaceZero("评论")
            }
            // The list, which may be null, is submitted as is to the adapter from resultLazy.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (target as AnswerDetailFragment).resultLazy.value.submitList(value as List<CommentModel>?)
            }
            8 -> { // comment and reply counts: show the footer only for more than 3 comments
                @Suppress("UNCHECKED_CAST")
                val total = (value as Pair<Int?, Int?>?) ?: return
                // A null first value stops everything. A null second value only skips the reply
                // count update.
                val oldTotal = total.first ?: return
                val fragment = target as AnswerDetailFragment
                total.second?.let {
                    // For example, (4, 6) reports 10 for questionId.
                    fragment.commentDataVM.updateReplyCount(it + oldTotal, fragment.questionId)
                }
                when {
                    // Keeps the footer present exactly when the first value exceeds 3. For
                    // example, 4 adds it if absent and 3 removes it if present.
                    oldTotal > 3 -> {
                        fragment.concatAdapter.adapters.let { adapters ->
                            if (!adapters.contains(fragment.footerAdapter)) {
                                fragment.concatAdapter.addAdapter(fragment.footerAdapter)
                            }
                        }
                    }

                    oldTotal <= 3 -> {
                        fragment.concatAdapter.adapters.let { adapters ->
                            if (adapters.contains(fragment.footerAdapter)) {
                                fragment.concatAdapter.removeAdapter(fragment.footerAdapter)
                            }
                        }
                    }
                }
            }
            9 -> {
                val fragment = target as AnswerDetailFragment
                // A non-Int value throws. 0 opens the current user's center, falling back to an
                // empty uuid when the service or user info is null. 1 opens the review dialog with
                // true. Any other value does nothing.
                when (value as Int) {
                    0 -> {
                        UserCenterActivity.start(0, StudentUserManagerService.getService()?.getUserInfo()?.uuid ?: "", fragment.hostActivity)
                    }

                    1 -> {
                        fragment.showReviewDialog(true)
                    }
                }
            }
            10 -> {
                // The value must be a non-null String, or the cast throws.
                val uuid = value as String
                UserCenterActivity.start(0, uuid, (target as AnswerDetailFragment).hostActivity)
            }
            11 -> {
                // requireActivity throws if the fragment is no longer attached.
                QAHomeActivity.start((target as AnswerDetailFragment).requireActivity())
            }
            12 -> {
                (target as AnswerDetailFragment).showReviewDialog(false)
            }
            13 -> {
                val fragment = target as AnswerDetailFragment
                // Nothing opens while the answer detail is still null.
                fragment.detailVM.getAnswerDetail()?.let { model ->
                    QuestionDetailActivity.start(fragment.requireContext(), model.questionId)
                }
            }
            else -> {
                // Reached for every branch outside 0 to 13. The target must then be an
                // AnswerDetailFVM, and the value is stored without any type check.
                @Suppress("UNCHECKED_CAST")
                (target as AnswerDetailFVM).commentState.value = value
            }
        }
    }
}
