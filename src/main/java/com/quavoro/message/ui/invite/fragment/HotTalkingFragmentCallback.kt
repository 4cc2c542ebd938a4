/*
 * Handles one-argument events for HotTalkingFragment, chosen by kind. Kind 0 takes a loaded
 * question list and shows it or the empty state. Kind 1 puts the state layout into loading, and
 * any other kind treats the argument as a question id. When a non-empty list is submitted,
 * HotTalkingScrollRunnable runs once the adapter has applied it.
 */
package com.quavoro.message.ui.invite.fragment

import com.quavoro.question_export.HotQuestionModel
import com.quavoro.question_export.QuestionService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * One-argument callbacks of [HotTalkingFragment], selected by [kind]:
 * 0 shows the loaded list, 1 resets the state layout, the rest open a question.
 */
class HotTalkingFragmentCallback(
    val fragment: HotTalkingFragment,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // The cast is unchecked, so only the List type is verified here, and a wrong
                // element type fails later when an item is read.
                val list = p1 as List<HotQuestionModel>
                if (list.isEmpty()) {
                    // The empty state's tip reuses action 3, so tapping it opens the Q&A home page
                    // and logs that event.
                    fragment.binding.stateLayout.showEmptyState(
                        msgTitle = "暂无内容",
                        msgTip = "去问答首页",
                        tipCallback = { HotTalkingFragmentAction(fragment, 3)() }
                    )
                } else {
                    fragment.binding.stateLayout.showContent()
                    // submitList runs the runnable only after the diff is committed, so the
                    // refresh stop, scroll to top and footer append act on the new list.
                    fragment.adapter.value.submitList(list, HotTalkingScrollRunnable(fragment))
                }
                Unit
            }

            1 -> {
                fragment.binding.stateLayout.showLoadingState()
                Unit
            }

            else -> {
                // The argument must be the Long question id that TalkingViewHolder passes on a row
                // click.
                val questionId = p1 as Long
                val service = ServiceManager.get(QuestionService::class)
                // If no QuestionService is registered, navigation is skipped, but the event below
                // is still logged.
                service?.goQuestionDetailActivity(
                    fragment.requireContext(),
                    questionId
                )
                fragment.daPage.addEvent(
                    "Msg",
                    "sxs_1000152",
                    questionId.toString(),
                    null,
                    null,
                    null,
                    null,
                    extValue = fragment.tabName.value
                )
                Unit
            }
        }
    }
}
