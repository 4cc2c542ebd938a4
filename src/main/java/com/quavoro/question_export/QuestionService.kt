package com.quavoro.question_export

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Every suspend call here returns Any, so callers must cast the result to the concrete type they
 * expect.
 */
interface QuestionService {

    fun gotoUserCenterAct(context: Context, userId: String)

    fun getQAHomeFragment(fromHome: Boolean): Fragment

    fun getQAHomeFragment(fromHome: Boolean, tabIndex: Int, showType: Int): Fragment

    fun getQAMessageFragment(): Fragment

    fun goQuestionDetailActivity(context: Context, questionId: Long)

    suspend fun getHotTalkingList(): Any

    fun goAnswerActivity(context: Context, questionId: Long, invitationFor: String)

    fun goAnswerDetail(context: Context, questionId: Long, answerId: Long, type: String)

    suspend fun getMyInvite(type: String, clearIndex: Int): Any

    suspend fun closeInviteAnswer(ids: Long): Any

    suspend fun deleteInviteAnswerMsg(): Any

    suspend fun getInviteTabInfo(): Any

    /**
     * This empty companion exists so extensions can be declared on QuestionService.Companion.
     */
    companion object
}
