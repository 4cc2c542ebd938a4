/*
 * Exposes the question module to other modules through the QuestionService interface. Fragment
 * getters build a fresh fragment on each call, with its options in an argument Bundle. Navigation
 * methods hand the Context to each activity's start helper, or to the Router for answer details.
 * The suspend methods forward straight to questionApi and return its AppResponse unchanged, adding
 * no caching or error handling.
 */
package com.quavoro.question.service

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.question.api.questionApi
import com.quavoro.question.ui.answer.AnswerActivity
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.home.QARecommendFragment
import com.quavoro.question.ui.message.QAMessageFragment
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question_export.HotQuestionModel
import com.quavoro.question_export.InviteAnswerModel
import com.quavoro.question_export.InviteTabModel
import com.quavoro.question_export.QuestionService
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.Router

/**
 * The annotation registers this class under QuestionService with singleTon = true, so the
 * implementation must not keep per-caller state.
 */
@ServiceAnno(QuestionService::class, singleTon = true)
class QuestionServiceImpl : QuestionService {
    override fun getQAHomeFragment(hasPublishBtn: Boolean): Fragment {
        val fragment = QARecommendFragment()
        val bundle = Bundle()
        bundle.putBoolean("key_has_publish", hasPublishBtn)
        // This overload tags the feed as coming from the community and sets no A/B keys. The
        // three-argument overload sets the A/B ids but no from-type key.
        bundle.putString("key_from_type", "from_type_community")
        fragment.arguments = bundle
        return fragment
    }

    override fun getQAHomeFragment(hasPublishBtn: Boolean, abTestId: Int, abTestGroupId: Int): Fragment {
        val fragment = QARecommendFragment()
        val bundle = Bundle()
        bundle.putBoolean("key_has_publish", hasPublishBtn)
        bundle.putInt("ab_test_id", abTestId)
        bundle.putInt("ab_test_group_id", abTestGroupId)
        fragment.arguments = bundle
        return fragment
    }

    override fun getQAMessageFragment(): Fragment {
        return QAMessageFragment()
    }

    override suspend fun getHotTalkingList(): AppResponse<List<HotQuestionModel>> {
        return questionApi.getHotTalkingList()
    }

    override fun goAnswerActivity(context: Context, questionId: Long, questionTitle: String?) {
        AnswerActivity.start(context, questionId, questionTitle)
    }

    /**
     * Without override this is not part of QuestionService, so callers holding only the interface
     * cannot reach it.
     */
    fun startTopicActivity(context: Context, topicId: Long) {
        TopicActivity.start(context, topicId)
    }

    override fun goQuestionDetailActivity(context: Context, questionId: Long) {
        QuestionDetailActivity.start(context, questionId)
    }

    override fun gotoUserCenterAct(context: Context, userId: String) {
        UserCenterActivity.start(0, userId, context)
    }

    override suspend fun getInviteTabInfo(): AppResponse<List<InviteTabModel>> {
        return questionApi.getInviteTabInfo()
    }

    override suspend fun getMyInvite(
        next: String?,
        limit: Int
    ): AppResponse<PageResponse<List<InviteAnswerModel>>> {
        // The paging cursor and page size go through unchanged; the response's page wrapper
        // carries the list.
        return questionApi.getMyInvite(next, limit)
    }

    override suspend fun closeInviteAnswer(inviteId: Long): AppResponse<Any> {
        return questionApi.closeInviteAnswer(inviteId)
    }

    override fun goAnswerDetail(
        context: Context,
        answerId: Long,
        answerTopicId: Long,
        answerFrom: String?
    ) {
        // A null answerFrom becomes an empty string, so the destination always receives the
        // key_answer_from extra.
        Router.with(context).host("qa").path("answer").putLong("id", answerId).putLong("key_answer_topic_id", answerTopicId)
            .putString("key_answer_from", answerFrom ?: "").forward()
    }

    override suspend fun deleteInviteAnswerMsg(): AppResponse<Any> {
        return questionApi.deleteInviteAnswerMsg()
    }

}
