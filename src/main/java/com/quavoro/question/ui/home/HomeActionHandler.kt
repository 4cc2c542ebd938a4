package com.quavoro.question.ui.home

import com.xiaojinzi.component.impl.Router
import com.quavoro.question.model.FocusTopic
import com.quavoro.question.model.QaItem
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.topic.TopicActivity

/**
 * Clicks on the rows of the followed stream ([com.quavoro.question.ui.home.adapter.FocusListAdapter]):
 * each opens the page of the row's question, answer or topic. Positions count the rows of the list
 * after the header row.
 */
class HomeActionHandler(private val fragment: QAHomeFocusFragment) {

    private fun itemAt(position: Int): Any? = fragment.adapter.snapshot().getOrNull(position)

    fun onFollowedQuestionClick(position: Int) {
        val item = itemAt(position - 1) as? QaItem ?: return
        QuestionDetailActivity.start(fragment.requireContext(), item.questionId)
    }

    fun onFollowedAnswerClick(position: Int) {
        val item = itemAt(position) as? QaItem.AnswerItem ?: return
        Router.with(fragment.requireContext()).host("qa").path("answer").putLong("id", item.answerId).forward()
    }

    fun onFollowedTopicClick(position: Int) {
        val item = itemAt(position) as? FocusTopic ?: return
        TopicActivity.start(fragment.requireContext(), item.topicId)
    }

    /** The followed topics are listed on the user's own Q&A centre. */
    fun onMoreFollowedTopicClick() {
        FocusFragmentAction(fragment, 5).invoke()
    }
}
