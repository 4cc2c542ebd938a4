/*
 * Routes the UI and data callbacks of QuestionDetailActivity through one Function1, where the
 * integer action picks a branch. Each branch casts the incoming param to the type it expects, so
 * pairing an action with the wrong param type throws ClassCastException. Branches chain by
 * creating new instances with other codes: 4 hands 0 to the user-name dialog, 6 puts 10, 11 or 12
 * on a picker, and 10 wires 1 onto the confirm button. Branch 2 binds 9 to the author views, and
 * 20 binds 13 to the skeleton back button. Branches read and change the activity's bindings, view
 * models and answerDialog field directly. Unlisted codes fall to a branch that finishes the
 * activity.
 */
package com.quavoro.question.ui.questiondetail

import com.xiaojinzi.component.impl.Router
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Space
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemTopicLabelBinding
import com.quavoro.question.databinding.QaSkeletonQuestionDetailBinding
import com.quavoro.question.model.AnswerCacheObject
import com.quavoro.question.model.QuestionDetailResponse
import com.quavoro.question.model.WriteAnswerResponse
import com.quavoro.question.ui.answerdetail.fragment.adapter.truncate
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.question.ui.home.QAHomeActivity
import com.quavoro.question.ui.internquestion.InternQuestionActivity
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question.ui.questiondetail.dialog.QuestionShareDialog
import com.quavoro.question.ui.report.ReportActivity
import com.quavoro.question.ui.widget.ShapeLoadingBtn
import com.quavoro.question.utils.Utils
import com.quavoro.shape.widget.ShapeConstraintLayout
import com.quavoro.skeleton.view.SkeletonContainerLayout

/**
 * Holds nothing but the activity and the action code, so a fresh instance can be created for each
 * listener, and two instances with the same code behave alike.
 */
class QuestionDetailCallback(
    val activity: QuestionDetailActivity,
    val action: Int
): Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        val activity = activity
        when (action) {
            // Receives a Boolean. Only true shows the loading state and asks the view model to
            // toggle the subscription; false leaves the button untouched.
            0 -> {
                param as Boolean
                QuestionDetailActivity.questionDetailList
                if (param) {
                    activity.titleBinding.actionButton.setCurrentState(ShapeLoadingBtn.BtnState.LOADING)
                    activity.viewModel.changeSubscribe()
                }
            }
            // Handles the confirm button of the dialog built in branch 10: it dismisses that
            // dialog before asking the view model to delete.
            1 -> {
                (param as TipsCommonDialog).dismiss()
                QuestionDetailActivity.questionDetailList
                activity.viewModel.delete()
            }
            // Binds a loaded question detail. A null param returns at once and leaves the header
            // as it was.
            2 -> {
                param as QuestionDetailResponse?
                QuestionDetailActivity.questionDetailList
                with(param ?: return) {
                    // Topic ids are sent comma-joined, so topics 3 and 8 give "3,8", and an empty
                    // topic list gives an empty string.
                    DAHelper.addEvent(
                        "QandA_wtxqy",
                        "QandA",
                        "sxs_1000166",
                        contentId = activity.questionId.toString(),
                        extValue1 = topic.joinToString(separator = ",") { it.id.toString() }
                    )
                    activity.titleBinding.titleText.text = questionTitle
                    activity.titleBinding.actionButton.isSelected = isFocus
                    activity.titleBinding.actionButton.setCurrentState(ShapeLoadingBtn.BtnState.NORMAL)
                    val viewBinding =
                        activity.viewBinding.header
                    viewBinding.author.text = questionTitle
                    viewBinding.description.run {
                        // For an empty description the view is hidden and keeps its old text.
                        isVisible = description.isNotEmpty()
                        if (isVisible) {
                            text = description
                        }
                    }
                    val color = activity.getColor(R.color.qa_count_number)
                    // Only the three numbers are coloured, and the labels between them keep the
                    // view's own colour; for example, counts 12, 5 and 300 read "12 关注 · 5 回答 ·
                    // 300 浏览".
                    viewBinding.answers.text = buildSpannedString {
                        inSpans(ForegroundColorSpan(color)) { append(focusNum.toString()) }
                        append(" 关注 · ")
                        inSpans(ForegroundColorSpan(color)) { append(answerNum.toString()) }
                        append(" 回答 · ")
                        inSpans(ForegroundColorSpan(color)) { append(browseNum.toString()) }
                        append(" 浏览")
                    }
                    viewBinding.views.text = Utils.ellipsize(nickName)
                    viewBinding.subtitle.text = " · $school"
                    // The school line shows only when the tag is blank and the school is not, so a
                    // user with a tag shows the tag instead of the school.
                    viewBinding.subtitle.visibility =
                        if (!tag.isNullOrBlank() || school.isNullOrBlank()) View.GONE else View.VISIBLE
                    viewBinding.userTag.visibility =
                        if (tag.isNullOrBlank()) View.GONE else View.VISIBLE
                    viewBinding.userTag.text = tag
                    // All three author views open the user centre through action 9.
                    viewBinding.views.onClick(QuestionDetailCallback(activity, 9))
                    viewBinding.subtitle.onClick(QuestionDetailCallback(activity, 9))
                    viewBinding.userTag.onClick(QuestionDetailCallback(activity, 9))
                    // One label is inflated per topic and appended to the flexbox in list order.
                    // Each label's click logs an event and opens that topic by its id.
                    topic.forEach { topicModel ->
                        QaItemTopicLabelBinding.inflate(
                            activity.layoutInflater,
                            activity.viewBinding.header.flexbox
                        ).rootView.apply {
                            text = topicModel.name
                            onClick {
                                DAHelper.addEvent("QandA_wtxqy", "QandA", "sxs_1000167")
                                TopicActivity.start(activity, topicModel.id)
                            }
                        }.also {
                            activity.viewBinding
                                .header.flexbox.addView(it)
                        }
                    }
                    // An open, passed question shows content with sharing. For the owner, an open
                    // but unpassed question still shows content, with the badge and no share
                    // button. A non-owner gets the second error text for that case, and a closed
                    // question is an error for everyone.
                    if (isOpen && isCheckPassed) {
                        activity.titleBarRightShare.visibility = View.VISIBLE
                        viewBinding.badge.visibility = View.GONE
                        activity.viewBinding.contentLayout
                            .showContent()
                    } else if (isOwner) {
                        if (isOpen && !isCheckPassed) {
                            activity.viewBinding.contentLayout
                                .showContent()
                            activity.titleBarRightShare.visibility = View.GONE
                            viewBinding.badge.visibility = View.VISIBLE
                        } else {
                            activity.viewBinding.contentLayout
                                .showErrorState("内容已被删除")
                        }
                    } else {
                        if (!isOpen) {
                            activity.viewBinding.contentLayout
                                .showErrorState("内容已被删除")
                        } else {
                            if (!isCheckPassed) {
                                activity.viewBinding.contentLayout
                                    .showErrorState("内容走丢了，请稍后再试")
                            }
                        }
                    }
                    // Without related intern info the card is hidden. Otherwise an exposure event
                    // is logged each time this branch binds.
                    val info = relationInternInfo
                    if (info == null) {
                        viewBinding.container.visibility = View.GONE
                    } else {
                        DAHelper.addEvent(
                            "QandA_wtxqy",
                            "QandA",
                            "sxs_1000258",
                            contentId = activity.questionId.toString(),
                            extValue1 = "问题详情页",
                            extValue2 = info.internUuid
                        )
                        viewBinding.container.visibility = View.VISIBLE
                        // The count tag shows only above zero, and its text truncates the double,
                        // so 3.7 reads "3个讨论".
                        viewBinding.tag.visibility =
                            if (info.discussNum > 0.0) View.VISIBLE else View.GONE
                        viewBinding.tag.text = "${info.discussNum.toInt()}个讨论"
                        // The company name is trimmed, passed to truncate with 6 and followed by a
                        // separator that precedes the trimmed intern name.
                        viewBinding.time.text = truncate(6, info.companyName.trim()) + " | "
                        viewBinding.title.text = info.internName.trim()
                        // The click logs its own event with the same intern uuid before opening
                        // the intern question screen.
                        viewBinding.container.onClick {
                            DAHelper.addEvent(
                                "QandA_wtxqy", "QandA", "sxs_1000259", activity.questionId.toString(),
                                extValue1 = "问题详情页", extValue2 = info.internUuid
                            )
                            InternQuestionActivity.start(activity, info.internUuid)
                        }
                    }
                }
            }
            3 -> {
                param as View
                QuestionDetailActivity.questionDetailList
                QAHomeActivity.start(activity)
            }
            4 -> {
                param as View
                QuestionDetailActivity.questionDetailList
                // Passes action 0, so the subscribe toggle runs with the dialog's Boolean result.
                CompleteUserNameDialog.showIfNeeded(activity, QuestionDetailCallback(activity, 0))
            }
            5 -> {
                param as View
                QuestionDetailActivity.questionDetailList
                // Nothing opens until a detail has loaded, since title and link come from it.
                activity.viewModel.detailValue?.let {
                    QuestionShareDialog(activity, it.questionTitle, it.h5Url)
                        .show()
                }
            }
            6 -> {
                param as View
                QuestionDetailActivity.questionDetailList
                // Owners get a delete option and everyone else a report option; copy is always
                // added after that one.
                val dialog = BottomSinglePickerViewDialog(activity)
                if (activity.viewModel.detailValue?.isOwner == true) {
                    dialog.addOption("删除", QuestionDetailCallback(activity, 10))
                } else {
                    dialog.addOption("举报", QuestionDetailCallback(activity, 11))
                }
                dialog.addOption("复制", QuestionDetailCallback(activity, 12))
                dialog.setItemColor(activity.getColor(2131099699))
                dialog.showPicker()
            }
            7 -> {
                param as Throwable
                QuestionDetailActivity.questionDetailList
                activity.viewBinding.contentLayout
                    .showErrorState()
            }
            8 -> {
                param as Int
                QuestionDetailActivity.questionDetailList
                activity.viewBinding.pager.currentItem =
                    param
            }
            9 -> {
                param as View
                QuestionDetailActivity.questionDetailList
                // Opens the user centre only when the loaded detail carries a user uuid.
                activity.viewModel.detailValue?.userUuid?.let {
                    UserCenterActivity.start(0, it, activity)
                }
            }
            10 -> {
                param as View
                QuestionDetailActivity.questionDetailList
                TipsCommonDialog(activity).apply {
                    setTitleText("提示")
                    setMessage("是否确认删除该问题？\n删除后无法撤回操作")
                    setCancelButton()
                    // Confirm runs action 1, which dismisses this dialog and deletes the question.
                    setSecondaryButton("确认", QuestionDetailCallback(activity, 1))
                    show()
                }
            }
            11 -> {
                param as View
                QuestionDetailActivity.questionDetailList
                ReportActivity.start(activity, 3, activity.questionId)
            }
            12 -> {
                param as View
                QuestionDetailActivity.questionDetailList
                // Copies the title and the description on two lines and posts a toast, but only
                // when the detail has a value.
                activity.viewModel.detail.value?.let {
                    Utils.copyToClipboard("${it.questionTitle}\n${it.description}")
                    activity.viewModel.postToast("复制成功")
                }

            }
            13 -> {
                param as View
                QuestionDetailActivity.questionDetailList
                activity.finish()
            }
            14 -> {
                param as Boolean?
                QuestionDetailActivity.questionDetailList
                // A null result counts as not subscribed, and the loading state set by action 0 is
                // cleared in every case.
                activity.titleBinding.actionButton.isSelected = param ?: false
                activity.titleBinding.actionButton.setCurrentState(ShapeLoadingBtn.BtnState.NORMAL)
            }
            15 -> {
                param as String
                QuestionDetailActivity.questionDetailList
                // Saves the typed draft to the cache first, then reflects it in the activity's
                // input bar.
                activity.answerViewModel.saveInputCache(param)
                activity.updateAnswerDraft(param)
            }
            16 -> {
                param as Boolean?
                QuestionDetailActivity.questionDetailList
                activity.finish()
            }
            17 -> {
                param as AnswerCacheObject?
                QuestionDetailActivity.questionDetailList
                // A missing cache object or null content shows an empty draft.
                activity.updateAnswerDraft(param?.content.orEmpty())
            }
            18 -> {
                param as WriteAnswerResponse?
                if (param == null) {
                    QuestionDetailActivity.questionDetailList
                } else {
                    // On success the open dialog is reset and released, the bottom bar hint is
                    // cleared and the submit button returned to normal. Then a toast shows and the
                    // router opens the new answer by its id; a null response does none of this.
                    activity.answerDialog?.apply {
                        resetInput(true)
                    }
                    activity.answerDialog = null

                    activity.viewBinding.run {
                        bottomInput.hintText.text = null
                        bottomInput.submitButton.apply {
                            isSelected = false
                            setCurrentState(ShapeLoadingBtn.BtnState.NORMAL)
                        }
                    }
                    activity.showToast("发布成功")

                    Router.with(activity).host("qa").path("answer").putLong("id", param.answerId).forward()

                }
            }
            19 -> {
                // Resets the dialog input with false and restores the submit button whatever the
                // Boolean holds.
                param as Boolean?
                activity.answerDialog?.resetInput(false)
                activity.viewBinding.bottomInput.submitButton
                    .setCurrentState(ShapeLoadingBtn.BtnState.NORMAL)
            }
            20 -> {
                // Builds a skeleton placeholder inside the given container. Each child lookup
                // throws NullPointerException naming the missing id if the layout lacks that view.
                val view = param as ViewGroup
                QuestionDetailActivity.questionDetailList
                val skeletonView = activity.layoutInflater.inflate(
                    R.layout.qa_skeleton_question_detail,
                    view,
                    false
                )
                view.addView(skeletonView)
                ViewBindings.findChildViewById<CustomTitleBar>(skeletonView, R.id.title_bar)?.also {
                    ViewBindings.findChildViewById<Space>(skeletonView, R.id.space)?.also { space ->
                        ViewBindings.findChildViewById<SkeletonContainerLayout>(skeletonView, R.id.skeletonContainer)?.also { skeletonContainer ->
                            QaSkeletonQuestionDetailBinding(
                                skeletonView as ShapeConstraintLayout, it, space, skeletonContainer
                            ).apply {

                                // Pushes the skeleton below the system bars
                                fun applySystemBarInsets(rootInsets: WindowInsets) {
                                    // For example, a 24 px top system-bar inset makes the space 24
                                    // px tall and, with a 44 px title bar, gives the skeleton a 68
                                    // px margin.
                                    val systemBarInsets = WindowInsetsCompat.toWindowInsetsCompat(rootInsets)
                                        .getInsets(WindowInsetsCompat.Type.systemBars())
                                    space.updateLayoutParams {
                                        height = systemBarInsets.top
                                    }
                                    skeletonContainer.setLayoutMargin(titleBar.titleBarHeight + systemBarInsets.top)
                                }

                                // Insets are null before the view is attached, so the work waits
                                // one post; if they are still null by then, no inset is applied.
                                if (space.rootWindowInsets == null) {
                                    space.post {
                                        space.rootWindowInsets?.let { insets -> applySystemBarInsets(insets) }
                                    }
                                } else {
                                    applySystemBarInsets(space.rootWindowInsets)
                                }

                                // Back runs action 13, and the two right image buttons get no
                                // listener here.
                                titleBar.addBackButton().onClick(QuestionDetailCallback(activity, 13))
                                titleBar.addRightImageButton(R.drawable.qa_ic_title_share)
                                titleBar.addRightImageButton(R.drawable.qa_ic_title_more)

                            }
                        } ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                skeletonView.resources.getResourceName(
                                    R.id.skeletonContainer
                                )
                            }"
                        )
                    } ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            skeletonView.resources.getResourceName(R.id.space)
                        }"
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        skeletonView.resources.getResourceName(R.id.title_bar)
                    }"
                )
            }
            else -> {
                // Any other code expects a View and finishes the activity.
                param as View
                QuestionDetailActivity.questionDetailList
                activity.finish()
            }
        }


    }
}
