/*
 * Carries out one of several talk-screen actions, chosen by an integer type given at construction;
 * the untyped target and the invoked value are cast to whatever that action expects. Type 0
 * inflates a header into a container, 1 opens the answer page for a question, 2 opens question
 * publishing and logs an event, 3 switches the list's sort type and reloads, and 4 updates a
 * header count. Any other type posts a page number to a view model. A wrong target or value type
 * for the chosen action fails with ClassCastException.
 */
package com.quavoro.question.ui.topic.talk

import com.xiaojinzi.component.impl.Router
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.quavoro.dalibrary.DAHelper
import com.quavoro.question.R
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question.utils.AnswerFromPage
import com.quavoro.question_export.QuestionModel
import com.quavoro.skeleton.view.SkeletonContainerLayout

/**
 * target is a TalkFragment for types 0 to 4 and a TalkViewModel for any other type.
 */
class TalkActionHandler(private val target: Any, private val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val container = value as ViewGroup
                val view = (target as TalkFragment).layoutInflater.inflate(R.layout.qa_item_topic_header, container, false)
                container.addView(view)
                // Fails fast if the inflated header lacks the skeleton view.
                if (ViewBindings.findChildViewById<SkeletonContainerLayout>(view, R.id.skeletonView) == null) {
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.skeletonView)}")
                }
                // the inflated root must be a ConstraintLayout
                view as ConstraintLayout
            }
            1 -> {
                val model = value as QuestionModel
                val fragment = target as TalkFragment
                // The source page sent with the route depends on whether hot or new sorting is
                // selected.
                val page = if (fragment.viewModel.selectedType == SelectedType.HOT)
                    AnswerFromPage.TOPIC_DETAIL_DISCUSS_HOT else AnswerFromPage.TOPIC_DETAIL_DISCUSS_NEW
                val context = fragment.requireContext()
                val topicId = fragment.topicId
                Router.with(context).host("qa").path("answer").putLong("id", model.questionId).putString("key_answer_from", page.value)
                    .putLong("key_answer_topic_id", topicId).forward()
            }
            2 -> {
                // The route is skipped when the fragment is not hosted by a TopicActivity, but the
                // analytics event is still recorded.
                val activity = (target as TalkFragment).activity as? TopicActivity
                if (activity != null) {
                    Router.with(activity).host("qa").path("publish_question").putParcelable("key_topic", activity.viewModel.topicModel).forward()
                }
                DAHelper.addEvent("QandA_htxqy", "QandA", "sxs_1000192")
            }
            3 -> {
                val selectedType = value as SelectedType
                val fragment = target as TalkFragment
                fragment.viewModel.selectedType = selectedType
                // The type must be set before the refresh so that the reload uses the new type.
                fragment.listAdapter.refresh()
            }
            4 -> {
                val count = value as Int
                val adapter = (target as TalkFragment).headerAdapter
                adapter.count = count
                // Passing a payload asks for a partial rebind of the first header item instead of
                // a full one.
                adapter.notifyItemChanged(0, 0)
            }
            else -> {
                (target as TalkViewModel).pagesLiveData.postValue(value as Int)
            }
        }
    }
}
