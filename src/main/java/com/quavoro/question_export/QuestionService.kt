/*
 * Defines what the question module offers other code. Methods taking a Context open a question,
 * answer or user screen. The fragment getters return home and message screens to embed. The
 * suspend methods read or change hot topics and answer invitations, so they must be called from a
 * coroutine.
 */
package com.quavoro.question_export

import android.content.Context
import androidx.fragment.app.Fragment
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse

/**
 * The suspend calls return the server's response as it comes.
 */
interface QuestionService {

    fun gotoUserCenterAct(context: Context, userId: String)

    fun getQAHomeFragment(fromHome: Boolean): Fragment

    /**
     * Overload of the single-argument getter that also takes a tab index and a show type.
     */
    fun getQAHomeFragment(fromHome: Boolean, tabIndex: Int, showType: Int): Fragment

    fun getQAMessageFragment(): Fragment

    fun goQuestionDetailActivity(context: Context, questionId: Long)

    suspend fun getHotTalkingList(): AppResponse<List<HotQuestionModel>>

    fun goAnswerActivity(context: Context, questionId: Long, invitationFor: String?)

    fun goAnswerDetail(context: Context, questionId: Long, answerId: Long, type: String?)

    suspend fun getMyInvite(type: String?, clearIndex: Int): AppResponse<PageResponse<List<InviteAnswerModel>>>

    suspend fun closeInviteAnswer(ids: Long): AppResponse<Any>

    suspend fun deleteInviteAnswerMsg(): AppResponse<Any>

    suspend fun getInviteTabInfo(): AppResponse<List<InviteTabModel>>

    companion object
}
