package com.quavoro.question

import android.app.Application
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question.ui.answerdetail.fragment.AnswerDetailFragment
import com.xiaojinzi.component.impl.Router
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The answer page (K5) through the app's screens on the server stand-in, opened by the qa/answer route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnswerPageTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /** K5: answer 1 of question 1 opens by its route and the page shows the answer. */
    @Test
    fun answerPage() {
        val server = FeatureTestSupport.start()
        val app: Application = RuntimeEnvironment.getApplication()
        // The question page's answer rows, the Q&A messages and the endorsements open it by this route.
        Router.with(app).host("qa").path("answer").putLong("id", 1L).forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AnswerContainerActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(AnswerContainerActivity::class.java, intent).setup().visible().get()
        val content = server.store["qa_answers"].first { it["answer_id"].asString == "1" }["content"].asString
        waitFor("the answer's content") {
            val detail = page.supportFragmentManager.fragments.filterIsInstance<AnswerDetailFragment>().firstOrNull()
            detail?.reviewVmLazy?.value?.answerDetail?.content == content
        }
    }
}
