/*
 * Handles taps on invitation rows of InviteAnswerFragment, chosen by kind, and expects an
 * InviteAnswerModel as the argument in every branch. Closing is delegated to the fragment's view
 * model. Answering, opening a question and opening a user page go through QuestionService, looked
 * up at each tap.
 */
package com.quavoro.message.ui.invite.fragment

import com.quavoro.question_export.InviteAnswerModel
import com.quavoro.question_export.QuestionService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Item callbacks of [InviteAnswerFragment], selected by [kind]:
 * 0 closes the invitation, 1 answers, 2 opens the question, the rest open the user's page.
 */
class InviteAnswerFragmentCallback(
    val fragment: InviteAnswerFragment,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val bean = p1 as InviteAnswerModel
                // Only the invite id is passed, and no analytics event is logged for a close.
                fragment.viewModel.value.closeInviteAnswer(bean.inviteId)
                Unit
            }
            1 -> {
                val bean = p1 as InviteAnswerModel
                // The answer screen gets both the id and the title, so it can show the title
                // without loading the question.
                ServiceManager.get(QuestionService::class)?.goAnswerActivity(
                    fragment.requireContext(),
                    bean.questionId,
                    bean.questionTitle
                )
                // The event is logged even when the service lookup returned null and no screen
                // opened.
                fragment.daPage.addEvent(
                    "Msg",
                    "sxs_1000151",
                    bean.questionId.toString()
                )
                Unit
            }
            2 -> {
                val bean = p1 as InviteAnswerModel
                ServiceManager.get(QuestionService::class)?.goQuestionDetailActivity(
                    fragment.requireContext(),
                    bean.questionId
                )
                // This uses the same event code as a question tap in the hot list, but passes
                // lazyHelper's value as the trailing argument.
                fragment.daPage.addEvent(
                    "Msg",
                    "sxs_1000152",
                    bean.questionId.toString(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    fragment.lazyHelper.value
                )
                Unit
            }
            else -> {
                val bean = p1 as InviteAnswerModel
                // The user's page is keyed by userUuid, and this branch logs no event.
                ServiceManager.get(QuestionService::class)?.gotoUserCenterAct(
                    fragment.requireContext(),
                    bean.userUuid
                )
                Unit
            }
        }
    }
}
