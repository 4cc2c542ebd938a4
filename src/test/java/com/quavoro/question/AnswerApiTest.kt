package com.quavoro.question

import android.app.Application
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.question.api.QuestionApi
import com.quavoro.question.model.request.AgreeTargetRequest
import com.quavoro.question.model.request.AnswerTopRequest
import com.quavoro.question.model.request.CollectTargetRequest
import com.quavoro.question.model.request.CommentsRequest
import com.quavoro.question.model.request.ReplyRequest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The answer page (K5) and its comment pages (K6) as their view models call the Q&A service
 * (QuestionApi over the app's HTTP stack, its cookie session and Moshi adapters), on the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnswerApiTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted()

    /** Logged in as 13800000001 (stu1), as the login screen does. */
    private fun api(): QuestionApi {
        FeatureTestSupport.start()
        return StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(QuestionApi::class.java)
    }

    /** K5: an answer reads with its question and neighbours; a like and a collect are seen in the next read. */
    @Test
    fun answerLikedAndCollected() = runBlocking {
        val api = api()
        val answer = api.getAnswerDetail(2, "").data!!
        assertEquals("HR面比较轻松，主要聊实习时间。", answer.content)
        assertEquals("星河科技的Android实习面试难吗？", answer.questionTitle)
        assertEquals(1L, answer.beforeAnswerId)
        assertFalse(answer.isAgree || answer.isCollect || answer.isOwner)
        assertEquals(listOf(1L, 2L), api.getAdjacentAnswers(2, 0, "index").data)

        api.postAgree(AgreeTargetRequest(2, 4))
        api.postCollect(CollectTargetRequest(2, 4))
        val liked = api.getAnswerDetail(2, "").data!!
        assertTrue(liked.isAgree && liked.isCollect)
        assertEquals("4", liked.agreewithNum)
        assertEquals("1", liked.collectNum)
        api.deleteAgree(AgreeTargetRequest(2, 4))
        assertEquals("3", api.getAnswerDetail(2, "").data!!.agreewithNum)
    }

    /** K5: my own answer can be deleted (the page then reads it as deleted); another's cannot. */
    @Test
    fun onlyMyAnswerIsDeleted() = runBlocking {
        val api = api()
        assertTrue(api.getAnswerDetail(4, "").data!!.isOwner)
        assertTrue(runCatching { api.deleteAnswer(1) }.let { it.isFailure || it.getOrNull()?.code == 403 })
        api.deleteAnswer(4)
        assertEquals(2, api.getAnswerDetail(4, "").data!!.answerStatus)
        assertTrue(server.store["qa_answers"].none { it["answer_id"].asLong == 4L })
        // Pinning is the asker's: stu1 did not ask question 1.
        assertTrue(runCatching { api.topAnswer(AnswerTopRequest(1, 2, 1)) }.let { it.isFailure || it.getOrNull()?.code == 403 })
        assertFalse(api.getAnswerDetail(2, "").data!!.isTop)
    }

    /** K6: a comment and a reply to it are stored and listed; a reply to the reply names whom it answers. */
    @Test
    fun commentAndReply() = runBlocking {
        val api = api()
        val posted = api.postComment(CommentsRequest(2, 1, "远程要看组里安排吗？")).data!!
        val page = api.getCommentsList(1, 2, "new", null, 10, 0).data!!
        assertEquals(listOf("远程要看组里安排吗？"), page.items!!.map { it.content })
        assertEquals(1, api.getLatestComments(2).data!!.commentNum)

        val first = api.postReply(ReplyRequest(2, 1, posted.commentsId, "是的，先问导师。", null)).data!!
        val second = api.postReply(ReplyRequest(2, 1, posted.commentsId, "谢谢", first.replyId)).data!!
        assertEquals("林晓", second.at!!.nickName)
        val replies = api.getReplyList(1, 2, posted.commentsId, null, 10, 0).data!!
        assertEquals(listOf("是的，先问导师。"), replies.items!!.map { it.content })
        assertEquals(1, replies.items!!.first().num)
        assertEquals(listOf("谢谢"), api.getMoreReplies(1, 2, posted.commentsId, first.replyId, null, 10).data!!.items!!.map { it.content })
    }

    /** K6: a comment is liked; my comment is deleted with its replies, another's is not. */
    @Test
    fun commentLikedAndDeleted() = runBlocking {
        val api = api()
        api.postAgree(AgreeTargetRequest(2, 5))
        val comments = api.getCommentsList(1, 1, "hot", null, 10, 0).data!!.items!!
        assertEquals(listOf(2L, 1L), comments.map { it.id })
        assertTrue(comments.first().isPraise)
        assertEquals("1", comments.first().praiseNum)
        assertEquals(1, comments.last().replyInfo!!.total)

        assertTrue(runCatching { api.deleteComment(2) }.let { it.isFailure || it.getOrNull()?.code == 403 })
        api.deleteComment(1)
        assertEquals(listOf(2L), api.getCommentsList(1, 1, "new", null, 10, 0).data!!.items!!.map { it.id })
        assertTrue(server.store["qa_replies"].none { it["comments_id"].asString == "1" })
    }
}
