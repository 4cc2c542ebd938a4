package com.quavoro.question

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question.ui.answerdetail.comment.ReviewContainerDialogFragment
import com.quavoro.question.ui.answerdetail.comment.second.CommentContainerFragment
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailFragment
import com.quavoro.question.ui.answerdetail.fragment.AnswerDetailFragment
import com.quavoro.student.user.user.StudentUserManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/**
 * K6: the answer's comments through the app's screens on the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnswerCommentsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /** Runs the main looper and lets the clock move, so layout passes and posted work run. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private inline fun <reified T : Fragment> Fragment.child(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** Types [text] in the comment input dialog now shown and sends it. */
    private fun send(text: String) {
        waitFor("the input dialog") { frames(); ShadowDialog.getLatestDialog()?.let { it.isShowing && it.javaClass.simpleName == "InputDialog" } == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(text)
        dialog.findViewById<View>(R.id.submit_button)!!.performClick()
    }

    /** K6: answer 1's comments sheet lists the seed comments 1 and 2; a posted comment is stored and shown on top. */
    @Test
    fun commentsSheet() {
        val server = FeatureTestSupport.start()
        runBlocking { StudentUserManager.refreshUserInfo() }
        val app: Application = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AnswerContainerActivity::class.java).putExtra("id", 1L)
        val page = Robolectric.buildActivity(AnswerContainerActivity::class.java, intent).setup().visible().get()
        var detail: AnswerDetailFragment? = null
        waitFor("the answer") {
            frames()
            detail = page.supportFragmentManager.fragments.filterIsInstance<AnswerDetailFragment>()
                .firstOrNull { it.reviewVmLazy.value.answerDetail?.id == 1L }
            detail != null
        }

        // The comment count opens the comments sheet: the hot tab lists seed comments 1 and 2.
        detail!!.binding.attentionTextView.performClick()
        var container: CommentContainerFragment? = null
        var list: CommentDetailFragment? = null
        waitFor("comments 1 and 2") {
            frames()
            container = detail!!.child<ReviewContainerDialogFragment>()?.child<CommentContainerFragment>()
            list = container?.child<CommentDetailFragment>()
            val ids = list?.viewModel?.loadedComments?.value?.items?.map { it.id }.orEmpty()
            ids.containsAll(listOf(1L, 2L))
        }

        // A comment through the sheet's input: stored, and shown on top of the list.
        container!!.binding.comment.textView.performClick()
        send("笔试考了什么？")
        waitFor("the comment stored") {
            frames()
            server.store["qa_comments"].any { it["content"].asString == "笔试考了什么？" && it["answer_id"].asString == "1" && it["user_uuid"].asString == "stu1" }
        }
        waitFor("the comment shown") { frames(); list!!.viewModel.loadedComments.value?.items?.firstOrNull()?.content == "笔试考了什么？" }
    }
}
