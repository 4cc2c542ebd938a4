/*
 * Routes the answer-detail screen's UI actions through one callable class, where the constructor
 * index picks the behaviour, so each instance can stand in for a click lambda, dialog option or
 * observer. Most branches read the current answer from the activity's view model and stop quietly
 * when it is null. The "more" branch builds a bottom picker whose options are further handlers
 * with other indexes. The delete options open confirmation dialogs that in turn pass handler 10 or
 * 11, which calls deleteAnswer. Branches 16, 17 and the fallback act on the params argument
 * instead of the view model.
 */
package com.quavoro.question.ui.answerdetail

import androidx.core.view.isVisible
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.question.R
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.ui.answer.AnswerActivity
import com.quavoro.question.ui.dialog.AnswerShareDialog
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.report.ReportActivity
import com.quavoro.question.utils.UserType
import com.quavoro.question.utils.Utils
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Any index outside 0 to 17 falls into the id-list branch, so a new action needs its own explicit
 * case placed before else.
 */
class AnswerContainerActionHandler(
    val activity: AnswerContainerActivity,
    val index: Int
) : Function1<Any?, Unit> {

    /**
     * Only branches 16, 17 and else read params; every other branch ignores it.
     */
    override fun invoke(params: Any?): Unit {
        when (index) {
            0 -> activity.viewModel.top()
            1 -> activity.finish()
            2 -> activity.showTopDialog()
            3 -> {
                // Nothing is deleted here; the deletion only runs when the secondary button
                // triggers handler 11.
                val dialog = TipsCommonDialog(activity)
                dialog.setTitleText("提示")
                dialog.setMessage("是否确认删除该条回答吗？\n删除后无法撤回操作")
                dialog.setCancelButton()
                dialog.setSecondaryButton(
                    "确认",
                    listener = AnswerContainerActionHandler(activity, 11)
                )
                dialog.show()
            }
            4 -> {
                DAHelper.addEvent("QandA_hdxqy", "QandA", "sxs_1000186")
                // With no current answer, the editor is never opened.
                val data = activity.viewModel.getCurrentAnswer() ?: return Unit

                AnswerActivity.start(
                    activity,
                    data.questionId,
                    data.questionTitle
                )
            }
            // Index 5 comes from the questioner menu and index 2 from the questioner-and-answerer
            // menu; both open the same top dialog.
            5 -> activity.showTopDialog()
            6 -> {
                ReportActivity.start(activity, 4, activity.answerId)
            }
            7 -> {
                val dialog = TipsCommonDialog(activity)
                dialog.setTitleText("提示")
                dialog.setMessage("是否确认删除该条回答吗？\n删除后无法撤回操作")
                dialog.setCancelButton()
                dialog.setSecondaryButton(
                    "确认",
                    listener = AnswerContainerActionHandler(activity, 10)
                )
                dialog.show()
            }
            8 -> {
                ReportActivity.start(activity, 4, activity.answerId)
            }
            9 -> {
                val viewModel = activity.viewModel
                val data = viewModel.getCurrentAnswer() ?: return Unit

                // For example, title "Q", nickname "Ann" and content "Hi" give "Q\nAnn：Hi".
                Utils.copyToClipboard(data.questionTitle + "\n" + data.nickName + "：" + data.content)
                viewModel.postToast("复制成功")
            }
            10 -> {
                activity.viewModel.deleteAnswer()
            }
            11 -> {
                activity.viewModel.deleteAnswer()
            }
            // This reuses the follow view's own click listener, so the follow logic stays in one
            // place.
            12 -> activity.titleBinding.followView.performClick()
            13 -> {
                // 点击更多，按用户身份展示dialog的选项
                val answerDetailModel = activity.viewModel.getCurrentAnswer() ?: return Unit

                val isOwner = answerDetailModel.isOwner
                val isQuestionOwner = answerDetailModel.isQuestionOwner

                // The combined case must be checked first, or a user who owns both would fall into
                // Questioner. Answer ownership for users who don't own the question comes from
                // comparing userUuid with the logged-in uuid, not from isOwner.
                val userType = if (isOwner && isQuestionOwner) {
                    UserType.QuestionerAndAnswer
                } else if (isQuestionOwner) {
                    UserType.Questioner
                } else {
                    val loginInfo = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()
                    if (answerDetailModel.userUuid == loginInfo?.uuid) {
                        UserType.Answer
                    } else {
                        UserType.Customer
                    }
                }

                val dialog = BottomSinglePickerViewDialog(activity)

                // This when covers all four user types assigned above.
                when (userType) {
                    UserType.Questioner -> {
                        // The label follows the current top state, so it reads "cancel top" when
                        // the answer is already on top.
                        dialog.addOption(if (activity.viewModel.isTop())"取消置顶" else "置顶", AnswerContainerActionHandler(activity, 5))
                        dialog.addOption("举报", AnswerContainerActionHandler(activity, 6))
                    }
                    UserType.Answer -> {
                        dialog.addOption("删除", AnswerContainerActionHandler(activity, 7))
                    }
                    UserType.Customer -> {
                        dialog.addOption("举报", AnswerContainerActionHandler(activity, 8))
                    }
                    UserType.QuestionerAndAnswer -> {
                        dialog.addOption(if (activity.viewModel.isTop()) "取消置顶" else "置顶", AnswerContainerActionHandler(activity, 2))
                        dialog.addOption("删除", AnswerContainerActionHandler(activity, 3))
                    }
                }
                // Copy is appended after the role-specific options for every user type.
                dialog.addOption("复制", AnswerContainerActionHandler(activity, 9))
                dialog.setItemColor(activity.getColor(R.color.blue_2394))
                dialog.showPicker()
            }
            14 -> {
                val data = activity.viewModel.getCurrentAnswer() ?: return Unit

                AnswerShareDialog(
                    activity,
                    data.questionTitle,
                    data.h5Url
                ).show()
            }
            15 -> {
                val data = activity.viewModel.getCurrentAnswer() ?: return Unit

                QuestionDetailActivity.start(activity, data.questionId)
            }
            16 -> {
                val answerDetailModel = params as? AnswerDetailModel

                if (answerDetailModel != null) {
                    // 是否显示更多
                    activity.binding.run {
                        // The more icon is shown only when both the question and the answer pass
                        // their checks.
                        val qaChecked = answerDetailModel.isQuestionChecked() && answerDetailModel.isAnswerChecked()
                        activity.titleBinding.moreImage.isVisible = qaChecked
                        // For example, focusNum 12 and answerNum 3 give "12 关注 · 3 回答".
                        activity.titleBinding.tagView.text = StringBuilder(answerDetailModel.focusNum.toString())
                            .append(" 关注 · ")
                            .append(answerDetailModel.answerNum.toString())
                            .append(" 回答")
                        activity.titleBinding.nameText.text = answerDetailModel.questionTitle
                    }
                }
            }
            17 -> {
                // This is an equality test on Any?, so false, null or any non-Boolean value leaves
                // the screen open.
                if (params == true) {
                    activity.finish()
                }
            }
            else -> {
                // 更新回答 id 列表，并定位到当前回答
                val ids = params as? List<Long>
                // A null value, a value that isn't a list, or an empty list gives the pager only
                // the current answer, and the current item is left unchanged.
                if (ids.isNullOrEmpty()) {
                    activity.pagerAdapter.addAnswerIds(arrayListOf(activity.answerId))
                } else {
                    var positionChanged = 0
                    val newList = ArrayList<Long>()
                    newList.addAll(ids)
                    // The current answer always ends up in the list. Example: ids [5, 7, 9] with
                    // answerId 7 give position 1, while answerId 4 gives [4, 5, 7, 9] and position
                    // 0.
                    if (!newList.contains(activity.answerId)) {
                        newList.add(0, activity.answerId)
                    } else {
                        positionChanged = newList.indexOf(activity.answerId)
                    }

                    activity.pagerAdapter.addAnswerIds(newList)
                    // Passing false jumps straight to the page without a scroll animation.
                    activity.binding.pager.setCurrentItem(positionChanged ,false)
                }
            }
        }

        return Unit
    }
}
