package com.quavoro.question

import android.app.Application
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.question.api.QuestionApi
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The Q&A service as the screens call it (QuestionApi over the app's HTTP stack and its Moshi
 * adapters) against the server stand-in: what the question, position-question and report screens
 * read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionApiTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private fun api(): QuestionApi {
        HttpHelper.application = RuntimeEnvironment.getApplication()
        return StudentHttpManager.getNet(StubServer.ensureStarted().url).create(QuestionApi::class.java)
    }

    @Test
    fun questionDetailAndItsAnswersRead() = runBlocking {
        val api = api()
        val detail = api.getQuestionDetail(1).data!!
        assertEquals("星河科技的Android实习面试难吗？", detail.questionTitle)
        assertEquals("2", detail.answerNum)
        assertEquals(listOf("星河科技"), detail.topic.map { it.name })
        // The hot order puts the most agreed answer first; the new order the latest.
        val hot = api.getQuestionAnswerStream(1, "hot", null, 10).data!!.items!!
        assertEquals(listOf(1L, 2L), hot.map { it.answerId })
        assertEquals(listOf(2L, 1L), api.getQuestionAnswerStream(1, "new", null, 10).data!!.items!!.map { it.answerId })
    }

    @Test
    fun positionQuestionsCarryTheirLatestAnswer() = runBlocking {
        val page = api().getInternQuestions("inn_001", null, 10).data!!
        assertEquals(2, page.questionNum)
        val first = page.items!!.first()
        assertEquals(2, first.totalAnswer)
        assertTrue(first.latestAnswer!!.answerContent.startsWith("两轮技术面"))
    }

    @Test
    fun reportNeedsALoggedInUser() = runBlocking {
        val api = api()
        assertTrue(api.getReportReasons().data!!.contains("其他"))
        // Without a session the server answers 101, which the app's converter turns into a failure.
        val failed = runCatching { api.reportContent(com.quavoro.question.model.request.ReportRequest(targetId = 1, stype = 1, reason = "其他")) }
        assertTrue(failed.isFailure || failed.getOrNull()?.code == 101)
    }
}
