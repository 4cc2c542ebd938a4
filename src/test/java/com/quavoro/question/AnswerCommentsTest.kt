package com.quavoro.question

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.baselibrary.paging.LoadMoreAdapter
import com.quavoro.question.model.CommentModel
import com.quavoro.question.model.ReplyInfo
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import com.quavoro.question.ui.answerdetail.comment.ReviewContainerDialogFragment
import com.quavoro.question.ui.answerdetail.comment.second.CommentContainerFragment
import com.quavoro.question.ui.answerdetail.comment.second.ReplyContainerFragment
import com.quavoro.question.ui.answerdetail.comment.second.ReplyListAdapter
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDataManager
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailFragment
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentListAdapter
import com.quavoro.question.ui.answerdetail.fragment.AnswerDetailFragment
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.report.ReportActivity
import com.quavoro.student.user.user.StudentUserManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.obj
import java.time.Duration

/**
 * K6: the answer's comments and their replies through the app's screens on the server stand-in.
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

    private fun View.withText(text: String, exact: Boolean = false): View? = when {
        this is TextView && (if (exact) this.text.toString() == text else this.text.contains(text)) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text, exact) }
        else -> null
    }

    /** On fresh seed data (then [seed]), opens answer 1's page as student stu1 (named, info loaded) and returns its shown answer fragment. */
    private fun openAnswer(seed: StubServer.() -> Unit = {}): AnswerDetailFragment {
        StubServer.ensureStarted().reset().seed()
        FeatureTestSupport.start()
        runBlocking { StudentUserManager.refreshUserInfo() }
        val intent = Intent(RuntimeEnvironment.getApplication(), AnswerContainerActivity::class.java).putExtra("id", 1L)
        val page = Robolectric.buildActivity(AnswerContainerActivity::class.java, intent).setup().visible().get()
        var detail: AnswerDetailFragment? = null
        waitFor("the answer") {
            frames()
            detail = page.supportFragmentManager.fragments.filterIsInstance<AnswerDetailFragment>()
                .firstOrNull { it.reviewVmLazy.value.answerDetail?.id == 1L }
            detail != null
        }
        return detail!!
    }

    /** Comment [id]'s row on the answer page, scrolled down to, row by row, below the answer. */
    private fun commentRow(detail: AnswerDetailFragment, id: Long): CommentListAdapter.CommentViewHolder {
        val rows = detail.binding.rcv
        val row = {
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
                .filterIsInstance<CommentListAdapter.CommentViewHolder>().firstOrNull { it.comment.id == id }
        }
        var step = 0
        waitFor("comment $id's row") { rows.adapter?.let { rows.scrollToPosition(step++ % it.itemCount) }; frames(); row() != null }
        return row()!!
    }

    /** Taps the reply entry (avatar) of comment [id]'s row on the answer page: the sheet opens at its replies page. */
    private fun openReplies(detail: AnswerDetailFragment, id: Long, content: String): ReplyContainerFragment {
        val row = commentRow(detail, id)
        // The row's reply entry, like and menu are there to tap: they have a size.
        row.binding.let { assertTrue(listOf(it.avatar, it.badge, it.icon).all { v -> v.width > 0 && v.height > 0 }) }
        row.binding.avatar.performClick()
        var replies: ReplyContainerFragment? = null
        waitFor("comment $id on top of its replies") {
            frames()
            replies = detail.child<ReviewContainerDialogFragment>()?.child<ReplyContainerFragment>()
            replies?.viewModel?.topComment?.value?.id == id &&
                replies!!.binding.rcv.findViewHolderForAdapterPosition(0)?.itemView?.withText(content) != null
        }
        return replies!!
    }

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
        val detail = openAnswer()
        val server = StubServer.ensureStarted()

        // The comment count opens the comments sheet: the hot tab lists seed comments 1 and 2.
        detail.binding.attentionTextView.performClick()
        var container: CommentContainerFragment? = null
        var list: CommentDetailFragment? = null
        waitFor("comments 1 and 2") {
            frames()
            container = detail.child<ReviewContainerDialogFragment>()?.child<CommentContainerFragment>()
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
        waitFor("the comment shown") {
            frames()
            list!!.viewModel.loadedComments.value?.items?.firstOrNull()?.content == "笔试考了什么？" && list!!.binding.rcvDetail.withText("笔试考了什么？") != null
        }
    }

    /** K6: comment 1's reply entry opens its replies page (comment on top, seed reply 1); a reply to it is stored and shown. */
    @Test
    fun replyToComment() {
        val detail = openAnswer()
        val replies = openReplies(detail, 1L, "二面会问项目吗？")
        waitFor("reply 1") { frames(); replies.binding.rcv.withText("会，准备一个能讲清楚的项目。") != null }

        // A tap on the comment on top replies to it.
        replies.binding.rcv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.review)!!.performClick()
        send("谢谢，我准备一下")
        val server = StubServer.ensureStarted()
        waitFor("the reply stored") {
            frames()
            server.store["qa_replies"].any { it["content"].asString == "谢谢，我准备一下" && it["comments_id"].asString == "1" && it["user_uuid"].asString == "stu1" }
        }
        waitFor("the reply shown") { frames(); replies.binding.rcv.withText("谢谢，我准备一下") != null }

        // A tap on reply 1 answers it: stored under reply 1, and shown in its group.
        val rows = replies.binding.rcv
        val reply1 = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
            .filterIsInstance<ReplyListAdapter.FirstReplyViewHolder>().first { it.firstReply.id == 1L }
        reply1.binding.replyContentView.performClick()
        send("好的，多谢")
        waitFor("the answer to reply 1 stored") {
            frames()
            server.store["qa_replies"].any { it["content"].asString == "好的，多谢" && it["comments_id"].asString == "1" && it["first_reply_id"].asString == "1" }
        }
        waitFor("the answer to reply 1 shown") { frames(); rows.withText("好的，多谢") != null }

        // Opened again, the page shows reply 1 folded; its "more" loads the answer to it.
        detail.child<ReviewContainerDialogFragment>()!!.dismiss()
        val again = openReplies(detail, 1L, "二面会问项目吗？")
        val list = again.binding.rcv
        val folded = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<ReplyListAdapter.FirstReplyViewHolder>().firstOrNull { it.firstReply.id == 1L } }
        waitFor("reply 1 folded") { frames(); folded()?.firstReply?.showMoreBtn == true && list.withText("好的，多谢") == null }
        folded()!!.binding.rightIcon.performClick()
        waitFor("the answer to reply 1 loaded") { list.scrollToPosition(list.adapter!!.itemCount - 1); frames(); list.withText("好的，多谢") != null }
    }

    /** K6: on comment 1's replies page, the avatar of an answer to reply 1 (shown under it) opens its writer's Q&A centre. */
    @Test
    fun answerToReplyOpensWritersCentre() {
        val detail = openAnswer {
            store.add("qa_replies", obj("id" to 2, "comments_id" to 1, "answer_id" to 1, "first_reply_id" to 1, "content" to "同问，项目要讲多久？",
                "user_uuid" to "stu2", "nick_name" to "小周", "school" to "江城大学", "head_url" to "", "role" to 0, "time" to "2025-09-03"))
        }
        val replies = openReplies(detail, 1L, "二面会问项目吗？")
        val list = replies.binding.rcv
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
        waitFor("reply 1 folded") { frames(); rows().filterIsInstance<ReplyListAdapter.FirstReplyViewHolder>().any { it.firstReply.id == 1L && it.firstReply.showMoreBtn } }
        rows().filterIsInstance<ReplyListAdapter.FirstReplyViewHolder>().first { it.firstReply.id == 1L }.binding.rightIcon.performClick()
        var answer: ReplyListAdapter.SecondReplyViewHolder? = null
        waitFor("the answer to reply 1") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            frames()
            answer = rows().filterIsInstance<ReplyListAdapter.SecondReplyViewHolder>().firstOrNull { it.secondReply.id == 2L }
            answer != null
        }
        answer!!.binding.avatar.performClick()
        frames()
        val centre = shadowOf(detail.requireActivity()).nextStartedActivity
        assertEquals(UserCenterActivity::class.java.name, centre?.component?.className)
        assertEquals("stu2", centre.getStringExtra("uuid"))
    }

    /** K6: one whose name is on the server but not yet on the device replies: the name check finds it, the input opens, the reply is stored. */
    @Test
    fun replyWithNameOnlyOnServer() {
        val detail = openAnswer()
        val replies = openReplies(detail, 1L, "二面会问项目吗？")
        StudentUserManager.userInfoFlow.value = StudentUserManager.userInfoFlow.value!!.copy(name = "")
        replies.binding.rcv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.review)!!.performClick()
        send("要带作品集吗？")
        val server = StubServer.ensureStarted()
        waitFor("the reply stored") { frames(); server.store["qa_replies"].any { it["content"].asString == "要带作品集吗？" && it["comments_id"].asString == "1" } }
    }

    /** K6 (K9): the menu of another's comment (comment 2) on its replies page reports it: type 5, its id; the report is stored. */
    @Test
    fun reportComment() {
        val detail = openAnswer()
        val replies = openReplies(detail, 2L, "协程问到调度器了吗？")
        replies.binding.rcv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.icon)!!.performClick()
        waitFor("the menu") { frames(); ShadowDialog.getLatestDialog()?.window?.decorView?.withText("举报") != null }
        ShadowDialog.getLatestDialog().window!!.decorView.withText("举报")!!.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, intent.component?.className)
        assertEquals(5, intent.getIntExtra(ReportActivity.KEY_TYPE, 0))
        assertEquals(2L, intent.getLongExtra(ReportActivity.KEY_TARGET_ID, 0L))

        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().visible().get()
        val reasons = report.binding.recyclerView
        waitFor("the report reasons") { frames(); reasons.findViewHolderForAdapterPosition(0) != null }
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        report.binding.submitButton.performClick()
        val server = StubServer.ensureStarted()
        waitFor("the report stored") { frames(); server.store["qa_reports"].any { it["stype"].asString == "5" && it["target_id"].asString == "2" } }
    }

    /**
     * K6: the more mark of one's own comment's row (comment 3; its id is not the answer's) on the answer page opens its
     * menu, which deletes it after the confirm: gone on the server and from the answer page's comments.
     */
    @Test
    fun deleteOwnComment() {
        val detail = openAnswer {
            store.add("qa_comments", obj("id" to 3, "answer_id" to 1, "question_id" to 1, "content" to "面试官是哪个组的？",
                "user_uuid" to "stu1", "nick_name" to "林晓", "school" to "江城大学", "head_url" to "", "role" to 0, "time" to "2025-09-03"))
        }
        commentRow(detail, 3L).binding.icon.performClick()
        waitFor("the menu") { frames(); ShadowDialog.getLatestDialog()?.window?.decorView?.withText("删除") != null }
        ShadowDialog.getLatestDialog().window!!.decorView.withText("删除")!!.performClick()
        waitFor("the confirm") { frames(); ShadowDialog.getLatestDialog()?.let { it.isShowing && it.window!!.decorView.withText("删除后无法撤回操作") != null } == true }
        ShadowDialog.getLatestDialog().window!!.decorView.withText("确认", exact = true)!!.performClick()
        val server = StubServer.ensureStarted()
        waitFor("the comment deleted") { frames(); server.store["qa_comments"].none { it["id"].asString == "3" } }
        waitFor("the comment gone from the answer page") { frames(); detail.resultLazy.value.currentList.map { it.id }.sorted() == listOf(1L, 2L) }
    }

    /** K6: a next page of comments that failed to load loads once the list is scrolled again; at the end the footer stops. */
    @Test
    fun failedNextPageOfCommentsLoadsAgain() {
        val detail = openAnswer {
            // Comments 3 to 12: the sheet's second page holds the last two, and the last one is unreadable at first.
            for (id in 3..12) store.add("qa_comments", obj("id" to id, "answer_id" to 1, "question_id" to 1, "content" to "评论$id",
                "user_uuid" to "stu2", "nick_name" to "小周", "school" to "江城大学", "head_url" to "", "role" to 0, "time" to "2025-09-03"))
            store["qa_comments"].last().addProperty("id", "x12")
        }
        detail.binding.attentionTextView.performClick()
        var list: CommentDetailFragment? = null
        waitFor("the second page to fail") {
            frames()
            list = detail.child<ReviewContainerDialogFragment>()?.child<CommentContainerFragment>()?.child<CommentDetailFragment>()
            list?.viewModel?.refreshFlag?.value == 1
        }
        StubServer.ensureStarted().store["qa_comments"].last().addProperty("id", 12)
        val rows = list!!.binding.rcvDetail
        var step = 0
        waitFor("the second page") { rows.scrollToPosition(step++ % 10); frames(); list!!.viewModel.loadedComments.value?.items?.size == 12 }
        val footer = (rows.adapter as ConcatAdapter).adapters.last() as LoadMoreAdapter
        waitFor("the footer's end") { rows.scrollToPosition(step++ % 12); frames(); footer.loadState.endOfPaginationReached }
    }

    /** K6: on the hot tab, a comment's reply total going from 2 to 5 adds 3 to the answer's comment and reply count. */
    @Test
    fun hotReplyTotalRiseAddsItsDifferenceToAnswerCount() {
        val vm = CommentDataVM()
        vm.updateReplyCount(10, 1L)
        val manager = CommentDataManager(1L, 1L, "hot", 0, vm)
        manager.items.add(CommentModel("二面会问项目吗？", "", 7L, false, "小周", "0", ReplyInfo(ArrayList(), null, 2),
            0, "江城大学", "2025-09-03", "stu2", false))
        manager.onReplyTotalUpdated(CommentDataVM.CommentReplyTotal(1L, 7L, 5, null))
        assertEquals(13, vm.replyCountMap.value!![1L])
    }
}
