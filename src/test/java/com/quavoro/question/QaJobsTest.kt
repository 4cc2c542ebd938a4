package com.quavoro.question

import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.question.model.AnswerModel
import com.quavoro.question.ui.center.UserCenterActivity
import com.quavoro.question.ui.center.fragment.PraiseOrCollectFragment
import com.quavoro.question.ui.center.fragment.adapter.ProduceListAdapter
import com.quavoro.question.ui.center.fragment.attention.AttentionFragment
import com.quavoro.question.ui.home.adapter.QuestionListAdapter
import com.quavoro.question.ui.center.fragment.produce.ProduceFragment
import com.quavoro.question.ui.home.QAHomeActivity
import com.quavoro.question.ui.home.QAHomeListFragment
import com.quavoro.question.api.questionApi
import com.quavoro.question.ui.internquestion.InternQuestionActivity
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.job.ui.position.widget.QuestionView
import com.quavoro.question.ui.message.QAMessageFragment
import com.quavoro.question.ui.message.QAMessageListFragment
import com.quavoro.question.ui.message.adapter.EndorseAnswerVH
import com.quavoro.question.ui.message.adapter.ReplyVH
import com.quavoro.question.ui.message.adapter.SystemMessage2VH
import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question_export.QuestionService
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.ui.questiondetail.fragment.QuestionDetailFragment
import com.quavoro.question.ui.report.ReportActivity
import com.quavoro.question.ui.question.QuestionActivity
import com.quavoro.question.model.TopicModel
import com.quavoro.question.ui.topic.TopicActivity
import com.quavoro.question.ui.topic.talk.TalkFragment
import android.view.View
import androidx.core.view.isVisible
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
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

/**
 * Q&A jobs through the app's own screens, on the server stand-in. The user is logged in through
 * the app's HTTP stack (its cookie jar keeps the session), as the login screen does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QaJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted()

    /** K9: a report with a chosen reason and a description reaches the server; the page closes. */
    @Test
    fun reportQuestion() {
        FeatureTestSupport.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java)
            .putExtra(ReportActivity.KEY_TYPE, 3)
            .putExtra(ReportActivity.KEY_TARGET_ID, 1L)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val reasons = activity.binding.recyclerView
        waitFor("the report reasons") { (reasons.adapter?.itemCount ?: 0) > 0 }
        reasons.measure(0, 0)
        reasons.layout(0, 0, 1080, 1920)
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.binding.inputEdit.setText("标题与内容不符")
        activity.binding.submitButton.performClick()
        waitFor("the report to be stored") { server.store["qa_reports"].isNotEmpty() }
        val stored = server.store["qa_reports"].last()
        assertEquals("1", stored["target_id"].asString)
        assertEquals("3", stored["stype"].asString)
        assertEquals("标题与内容不符", stored["description"].asString)
        waitFor("the page to close") { activity.isFinishing }
    }

    /**
     * K8: the position page's 问大家 block, with its word and its size, lists the position's questions in place of
     * the ask prompt, and opens them; they list under its header. Its about block shows the company topic's answer
     * cards, which open the answer.
     */
    @Test
    fun positionQuestions() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).url("internapp://job/intern/details?id=inn_001").forward()
        waitFor("the position page") { shadowOf(app).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(PositionInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        waitFor("the position") { page.viewModel.position != null }
        // The block itself has a height and its word, whatever room the page around it gives it.
        val block = page.binding.internQuestionContainer.rootLayout
        assertTrue(block.isVisible)
        block.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertTrue(block.measuredHeight > 0 && block.findText("问大家") != null)
        val asked = server.store["qa_questions"].filter { it["intern_uuid"].asString == "inn_001" }.map { it["question_title"].asString }
        waitFor("the position's questions in the block") { asked.all { block.shown(it) != null } && block.shown("对这个职位有疑问？去问问大家吧") == null }
        // The about block's first answer card, one of the company topic's answers, stands with its size over 查看更多 and opens the answer.
        val cards = page.binding.internAboutContainer.questionContainer.contentLayout
        waitFor("the about block's answer card") { (cards.getChildAt(0) as? QuestionView)?.binding?.titleText?.let { it.text.isNotEmpty() && cards.shown(it.text.toString()) != null } == true }
        val card = cards.getChildAt(0) as QuestionView
        val answer = server.store["qa_answers"].first { it["content"].asString == card.binding.titleText.text.toString() }
        assertTrue(card.height > 0 && cards.shown(card.binding.nameText.text.toString()) != null && cards.shown("查看更多") != null)
        card.performClick()
        waitFor("the answer") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(answer["answer_id"].asLong, shadowOf(app).nextStartedActivity.getLongExtra("id", 0))
        block.performClick()
        waitFor("the questions page") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(InternQuestionActivity::class.java, intent).setup().visible().get()
        waitFor("the questions") { activity.questionAdapter.itemCount == 2 }
        val titles = activity.questionAdapter.snapshot().items.map { it.questionTitle }
        assertEquals(server.store["qa_questions"].filter { it["intern_uuid"].asString == "inn_001" }
            .map { it["question_title"].asString }, titles)
        assertEquals("Android开发实习生", activity.binding.titleBar.title.toString())
        waitFor("the questions on screen") { shows(activity, titles.first()) }
    }

    /**
     * D1: every position's about block stands under its company's topic: another position of 星河科技 shows its topic's
     * answer cards, and a position of a company with no answers yet its own topic's name.
     */
    @Test
    fun positionAboutBlockUnderTheCompanyTopic() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        for ((id, topic, cards) in listOf(Triple("inn_002", "星河科技", 2), Triple("inn_005", "青禾数据", 0))) {
            Router.with(app).url("internapp://job/intern/details?id=$id").forward()
            waitFor("the position page") { shadowOf(app).peekNextStartedActivity() != null }
            val page = Robolectric.buildActivity(PositionInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
            val about = page.binding.internAboutContainer.questionContainer
            waitFor("$id's about block under $topic") { about.root.shown("# $topic") != null }
            assertEquals(cards, (0 until about.contentLayout.childCount).count { about.contentLayout.getChildAt(it) is QuestionView })
        }
    }

    /** D7: a question asked from a position's questions tops that list when the person comes back to it. */
    @Test
    fun askFromPositionQuestions() {
        FeatureTestSupport.start()
        runBlocking { StudentUserManager.refreshUserInfo() }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, InternQuestionActivity::class.java).putExtra("key_intern_uuid", "inn_001")
        val list = Robolectric.buildActivity(InternQuestionActivity::class.java, intent).setup().visible().get()
        waitFor("the questions") { list.questionAdapter.itemCount == 2 }
        try {
            list.binding.buttonQa.performClick()
            waitFor("the ask page") { shadowOf(list).peekNextStartedActivity() != null }
            val askIntent = shadowOf(list).nextStartedActivity
            val ask = Robolectric.buildActivity(QuestionActivity::class.java, askIntent).setup().visible().get()
            ask.viewModel.topicsData.value = listOf(TopicModel(1L, "实习", "0", "0"))
            ask.viewBinding.editInput.setText("实习可以提前结束吗")
            ask.viewBinding.titleBar.findText("发布")!!.performClick()
            waitFor("the page to close") { ask.isFinishing }
            shadowOf(list).receiveResult(askIntent, shadowOf(ask).resultCode, shadowOf(ask).resultIntent)
            waitFor("the question on top") { list.questionAdapter.snapshot().items.firstOrNull()?.questionTitle == "实习可以提前结束吗" }
            waitFor("the question on screen") { shows(list, "实习可以提前结束吗") }
        } finally {
            server.reset()
        }
    }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** The laid-out, shown text view reading [text] under this view. */
    private fun View.shown(text: String): View? = when {
        !isShown || width == 0 -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(text) }
        else -> null
    }

    /** Whether [text] stands on the laid-out screen of [activity] (a list's row shows only when the list lays it out). */
    private fun shows(activity: android.app.Activity, text: String): Boolean {
        fun View.has(): Boolean = isShown && width > 0 && when (this) {
            is TextView -> this.text.contains(text)
            is ViewGroup -> (0 until childCount).any { getChildAt(it).has() }
            else -> false
        }
        return activity.window.decorView.has()
    }

    /** K7: a topic opened by its route shows its name, tabs and discussions; following it reaches the server. */
    @Test
    fun topicPage() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).hostAndPath("qa/topic").putLong("id", 1L).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(TopicActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        waitFor("the topic") { activity.binding.titleText.text.toString() == "星河科技" }
        // A company topic: the company tab, then the discussions and the questions to answer.
        waitFor("the tabs") { activity.binding.pager.adapter?.itemCount == 3 }
        // The company tab ends with the other topics, each card half the page wide.
        waitFor("the similar topic") {
            val card = activity.window.decorView.findText("面试经验")?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v.parent is RecyclerView } }
            card != null && card.width > activity.window.decorView.width / 3
        }
        activity.binding.pager.currentItem = 1
        waitFor("the discussions") {
            activity.supportFragmentManager.fragments.filterIsInstance<TalkFragment>().firstOrNull()?.listAdapter?.itemCount == 3
        }
        val talk = activity.supportFragmentManager.fragments.filterIsInstance<TalkFragment>().first().listAdapter.snapshot().items.first()
        waitFor("the discussions on screen") { shows(activity, talk.questionTitle) }
        activity.binding.titleBar.findText("关注")!!.performClick()
        waitFor("the follow to be stored") { server.store["qa_topic_focus"].any { it["topic_id"].asString == "1" } }
        waitFor("the button to show it") { activity.binding.titleBar.findText("已关注") != null }
    }

    private fun openQuestion(id: Long): QuestionDetailActivity {
        // The extra QuestionDetailActivity.start puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity::class.java).putExtra("id", id)
        return Robolectric.buildActivity(QuestionDetailActivity::class.java, intent).setup().visible().get()
    }

    /** K3: the question page shows the question and its answers; its asker deletes it from the more menu. */
    @Test
    fun questionDetail() {
        FeatureTestSupport.start("13800000002")
        val activity = openQuestion(1L)
        waitFor("the question") { activity.titleBinding.titleText.text.toString() == "星河科技的Android实习面试难吗？" }
        val answers = server.store["qa_answers"].filter { it["question_id"].asString == "1" }.map { it["content"].asString }
        waitFor("the answers") {
            activity.supportFragmentManager.fragments.filterIsInstance<QuestionDetailFragment>().firstOrNull()
                ?.answerAdapter?.snapshot()?.items?.filterIsInstance<AnswerModel>()?.map { it.content }?.sorted() == answers.sorted()
        }
        waitFor("the answers on screen") { answers.all { shows(activity, it) } }
        // The header's 去首页 opens the Q&A home.
        activity.binding.header.index.performClick()
        assertEquals(QAHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        try {
            // The title bar's last button is the more menu; the asker's menu deletes, after the confirm.
            val bar = activity.binding.titleBar
            (0 until bar.childCount).map { bar.getChildAt(it) }.last { it.isShown && it.hasOnClickListeners() }.performClick()
            ShadowDialog.getLatestDialog().window!!.decorView.findText("删除")!!.performClick()
            waitFor("the confirm") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("确认") != null }
            ShadowDialog.getLatestDialog().window!!.decorView.findText("确认")!!.performClick()
            waitFor("the question deleted") { server.store["qa_questions"].none { it["question_id"].asString == "1" } }
            waitFor("the page to close") { activity.isFinishing }
        } finally {
            server.reset()
        }
    }

    /** K2: a question asked on the page, opened by its route with a topic, reaches the server; the page closes. */
    @Test
    fun askQuestion() {
        FeatureTestSupport.start()
        runBlocking { StudentUserManager.refreshUserInfo() }
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).hostAndPath("qa/publish_question").putParcelable("key_topic", TopicModel(1L, "实习", "0", "0")).forward()
        waitFor("the ask page") { shadowOf(app).peekNextStartedActivity() != null }
        val askIntent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(QuestionActivity::class.java, askIntent).setup().visible().get()
        waitFor("the topic chip") { activity.viewBinding.tagRoot.childCount == 1 }
        // With no title the publish button stays off.
        assertTrue(!activity.viewBinding.titleBar.findText("发布")!!.isEnabled)
        try {
            activity.viewBinding.editInput.setText("暑期实习能否申请延期入职")
            activity.viewBinding.editContent.setText("学校考试周冲突")
            activity.viewBinding.titleBar.findText("发布")!!.performClick()
            waitFor("the question to be stored") {
                server.store["qa_questions"].any { it["question_title"].asString == "暑期实习能否申请延期入职" && it["description"].asString == "学校考试周冲突" }
            }
            // Under the topic it was asked from (topic 1), so the topic's lists hold it.
            val stored = server.store["qa_questions"].first { it["question_title"].asString == "暑期实习能否申请延期入职" }
            assertEquals(listOf("星河科技"), stored["topic"].asJsonArray.map { it.asJsonObject["name"].asString })
            waitFor("the page to close") { activity.isFinishing }
            // A title already asked: the dialog names that question and offers to open it.
            shadowOf(app).clearNextStartedActivities()
            val again = Robolectric.buildActivity(QuestionActivity::class.java, askIntent).setup().visible().get()
            waitFor("the topic chip") { again.viewBinding.tagRoot.childCount == 1 }
            again.viewBinding.editInput.setText("实习期间可以远程吗？")
            again.viewBinding.titleBar.findText("发布")!!.performClick()
            waitFor("the repeat dialog") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("实习期间可以远程吗？") != null }
            // the title stays for the person to change
            assertEquals("实习期间可以远程吗？", again.viewBinding.editInput.text.toString())
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm_button).also { assertTrue(it.text.isNotEmpty()) }.performClick()
            assertEquals(2L, shadowOf(again).nextStartedActivity.getLongExtra("id", 0L))
        } finally {
            server.reset()
        }
    }

    /**
     * K2: asked from the Q&A home (no topic, no position: none come with it), a topic is picked in the topic sheet by
     * its row's 添加; its chip shows on the page with its remove mark, and 发布 enables.
     */
    @Test
    fun pickATopic() {
        FeatureTestSupport.start()
        runBlocking { StudentUserManager.refreshUserInfo() }
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).hostAndPath("qa/publish_question").forward()
        waitFor("the ask page") { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(QuestionActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        waitFor("the position's topics (none)") { activity.viewModel.topicsData.value != null }
        activity.viewBinding.hintText.performClick()
        val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
        waitFor("the topics") { ShadowDialog.getLatestDialog()?.window?.decorView?.shown("添加") != null }
        sheet().shown("添加")!!.performClick()
        sheet().shown("完成")!!.performClick()
        waitFor("the topic chip and its remove mark") { activity.viewBinding.tagRoot.findViewById<View>(R.id.icon)?.width ?: 0 > 0 }
        activity.viewBinding.editInput.setText("实习可以提前转正吗")
        assertTrue(activity.viewBinding.titleBar.findText("发布")!!.isEnabled)
    }

    /** K4: an answer written in the answer editor reaches the server. */
    @Test
    fun writeAnswer() {
        FeatureTestSupport.start()
        // The home page's refresh, which gives the account its name (the answer editor asks for one).
        runBlocking { StudentUserManager.refreshUserInfo() }
        val activity = openQuestion(1L)
        waitFor("the question") { activity.viewModel.detail.value != null }
        activity.binding.bottomInput.hintText.performClick()
        waitFor("the editor") { activity.answerDialog != null }
        val editor = activity.answerDialog!!.binding.editorContainer
        editor.binding.editText.setText("可以，部分公司支持每周两天远程。")
        editor.binding.submitButton.performClick()
        waitFor("the answer to be stored") {
            server.store["qa_answers"].any { it["question_id"].asString == "1" && it["content"].asString == "可以，部分公司支持每周两天远程。" }
        }
    }

    /**
     * K11: the Q&A messages page, as QuestionService hands it to the messages area, shows each tab's
     * messages of the user (replies, agrees, system notices), newest first.
     */
    @Test
    fun qaMessages() {
        FeatureTestSupport.start()
        val fragment = ServiceManager.get(QuestionService::class)!!.getQAMessageFragment() as QAMessageFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val tabs = listOf(fragment.binding.message to 1, fragment.binding.praise to 2, fragment.binding.system to 4)
        for ((tabView, tab) in tabs) {
            tabView.performClick()
            val expected = server.store["qa_messages"].filter { it["to_user"].asString == "stu1" && it["tab"].asInt == tab }
                .sortedByDescending { it["id"].asLong }.map { it["id"].asLong }
            waitFor("the messages of tab $tab") {
                fragment.childFragmentManager.fragments.filterIsInstance<QAMessageListFragment>()
                    .firstOrNull { it.isResumed && it.requireArguments().getInt("key_type") == tab }
                    ?.adapter?.snapshot()?.items?.map { it.id } == expected
            }
        }
        waitFor("a system notice on screen") { fragment.requireView().findText("你的提问已通过审核") != null }
    }

    /** The Q&A messages page as the messages area shows it, on tab [tab] (1, 2 or 4) with its [size] messages laid out. */
    private fun messagesTab(tab: Int, size: Int): QAMessageListFragment {
        val fragment = ServiceManager.get(QuestionService::class)!!.getQAMessageFragment() as QAMessageFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun shown(t: Int) = fragment.childFragmentManager.fragments.filterIsInstance<QAMessageListFragment>()
            .firstOrNull { it.isResumed && it.requireArguments().getInt("key_type") == t }
        // The replies tab (1) shows first; the agrees tab (2) and the system tab (4) are opened from there by their tab views.
        waitFor("the replies tab") { shown(1) != null }
        if (tab == 2) fragment.binding.praise.performClick()
        if (tab == 4) fragment.binding.system.performClick()
        waitFor("the messages of tab $tab on screen") {
            shown(tab)?.let { it.adapter.itemCount == size && it.binding.rcv.findViewHolderForAdapterPosition(0) != null } == true
        }
        return shown(tab)!!
    }

    /** Taps [view] and checks that it opened the answer page of [answerId]. */
    private fun assertOpensAnswer(view: View, answerId: Long) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).clearNextStartedActivities()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AnswerContainerActivity::class.java.name, started?.component?.className)
        assertEquals(answerId, started.getLongExtra("id", 0L))
    }

    /** K11: the answer tag of a comment on the user's answer (agrees tab) opens that answer. */
    @Test
    fun commentOnAnswerMessageOpensTheAnswer() {
        FeatureTestSupport.start()
        server.store.add("qa_messages", obj("id" to 6, "to_user" to "stu1", "tab" to 2, "stype" to 19, "question_id" to 1, "answer_id" to 2,
            "comments_id" to 1, "system_title" to "评论了你的回答", "time" to "2025-09-06"))
        try {
            val list = messagesTab(2, 2)
            val row = list.binding.rcv.findViewHolderForAdapterPosition(0) as EndorseAnswerVH
            assertOpensAnswer(row.binding.nameTag, 2L)
        } finally {
            server.reset()
        }
    }

    /**
     * K11: on the replies tab, a row that showed a stype 12 message (with its agree button) and then shows a comment (stype 15), as a
     * recycled row does, still opens the comment's answer from the comment text.
     */
    @Test
    fun recycledReplyRowOpensTheCommentsAnswer() {
        FeatureTestSupport.start()
        server.store.add("qa_messages", obj("id" to 7, "to_user" to "stu1", "tab" to 1, "stype" to 15, "question_id" to 1, "answer_id" to 2,
            "comments_id" to 2, "comments_content" to "HR面问了期望薪资吗？", "time" to "2025-09-06"))
        try {
            val list = messagesTab(1, 2)
            // Newest first: the comment (id 7), then the stype 12 message (id 1).
            val row = list.binding.rcv.findViewHolderForAdapterPosition(0) as ReplyVH
            list.adapter.onBindViewHolder(row, 1)
            list.adapter.onBindViewHolder(row, 0)
            assertOpensAnswer(row.binding.secondReviewView, 2L)
        } finally {
            server.reset()
        }
    }

    /** K11: a system notice about a comment (stype 8) shows the comment with its icon. */
    @Test
    fun commentNoticeShowsTheComment() {
        FeatureTestSupport.start()
        server.store.add("qa_messages", obj("id" to 8, "to_user" to "stu1", "tab" to 4, "stype" to 8, "question_id" to 1, "answer_id" to 2,
            "comments_id" to 2, "comments_content" to "HR面问了期望薪资吗？", "system_message" to "评论通知", "time" to "2025-09-06"))
        try {
            val row = messagesTab(4, 3).binding.rcv.findViewHolderForAdapterPosition(0) as SystemMessage2VH
            assertTrue(row.binding.contentText.text.endsWith("HR面问了期望薪资吗？"))
        } finally {
            server.reset()
        }
    }

    /**
     * K1: the Q&A home, opened by its route, lists the channels and shows the recommended stream first, newest first;
     * its 关注 stream shows a followed question the user has answered; its ask button opens the ask page.
     */
    @Test
    fun qaHome() {
        FeatureTestSupport.start()
        runBlocking { StudentUserManager.refreshUserInfo() }
        server.store.add("qa_focus", obj("question_id" to "2", "user" to "stu1"))
        runBlocking { questionApi.writeAnswer("可以，看团队安排。", 2L) }
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).hostAndPath("qa/main").forward()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(QAHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        // "关注", "推荐", then one channel per topic.
        waitFor("the channels") { activity.binding.viewPager.adapter?.itemCount == server.store["qa_topics"].size + 2 }
        assertEquals(1, activity.binding.viewPager.currentItem)
        val expected = server.store["qa_questions"].sortedByDescending { it["question_id"].asLong }.map { it["question_title"].asString }
        waitFor("the recommended stream") {
            activity.supportFragmentManager.fragments.filterIsInstance<QAHomeListFragment>().firstOrNull { it.isResumed }
                ?.listController?.snapshot()?.items?.map { it.questionTitle } == expected
        }
        waitFor("the stream on screen") { shows(activity, expected.first()) }
        activity.binding.viewPager.currentItem = 0
        waitFor("the followed question on screen") { shows(activity, "实习期间可以远程吗？") }
        try {
            shadowOf(app).clearNextStartedActivities()
            assertTrue(activity.binding.sv.width > 0 && activity.binding.sv.text.isNotEmpty())
            activity.binding.sv.performClick()
            waitFor("the ask page") { shadowOf(app).peekNextStartedActivity()?.component?.className == QuestionActivity::class.java.name }
        } finally {
            server.reset()
        }
    }

    /** A channel list whose view is rebuilt, its fragment kept, shows the list it loaded without loading it again. */
    @Test
    fun rebuiltChannelListReusesItsList() {
        FeatureTestSupport.start()
        val list = QAHomeListFragment().apply { arguments = android.os.Bundle().apply { putString("key_topic_name", "推荐") } }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        waitFor("the stream") { list.listController.itemCount > 0 }
        val shown = list.listController.snapshot().items.map { it.questionTitle }
        server.store["qa_questions"].maxByOrNull { it["question_id"].asLong }!!.addProperty("question_title", "改过的问题")
        try {
            host.supportFragmentManager.beginTransaction().detach(list).commitNow()
            host.supportFragmentManager.beginTransaction().attach(list).commitNow()
            // Given a moment, a reload would bring in the changed title.
            val until = System.currentTimeMillis() + 1_000
            waitFor("a moment") { System.currentTimeMillis() > until }
            assertEquals(shown, list.listController.snapshot().items.map { it.questionTitle })
        } finally {
            server.reset()
        }
    }

    /**
     * K10: another user's Q&A centre, opened as the Q&A avatars open it (QuestionService), shows their name and
     * school and, in the first tab, their questions and answers with the count in the tab title.
     */
    @Test
    fun userCentre() {
        FeatureTestSupport.start()
        // The avatar's screen opens it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ServiceManager.get(QuestionService::class)!!.gotoUserCenterAct(host, "stu2")
        val activity = Robolectric.buildActivity(UserCenterActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        waitFor("the profile") { activity.binding.nameText.text.toString() == "小周" }
        assertEquals("江城大学", activity.binding.idText.text.toString())
        val posts = server.store["qa_questions"].count { it["user_uuid"].asString == "stu2" } +
            server.store["qa_answers"].count { it["user_uuid"].asString == "stu2" }
        waitFor("the tabs") { activity.tabLayoutAdapter.value.items.firstOrNull()?.title == "创作 $posts" }
        // The first tab's list: the user's questions, then their answers, newest first.
        val questions = server.store["qa_questions"].filter { it["user_uuid"].asString == "stu2" }
            .sortedByDescending { it["question_id"].asLong }.map { it["question_title"].asString to -1L }
        val answers = server.store["qa_answers"].filter { it["user_uuid"].asString == "stu2" }.sortedByDescending { it["answer_id"].asLong }
            .map { a -> server.store["qa_questions"].first { it["question_id"].asLong == a["question_id"].asLong }["question_title"].asString to a["answer_id"].asLong }
        waitFor("the user's questions and answers") {
            val list = activity.supportFragmentManager.fragments.filterIsInstance<ProduceFragment>().firstOrNull()?.binding?.recyclerView
            (list?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<ProduceListAdapter>()?.firstOrNull()
                ?.snapshot()?.items?.map { it.questionTitle to it.answerId } == questions + answers
        }
        waitFor("the questions on screen") { shows(activity, questions.first().first) }
    }

    /**
     * K10 on one's own centre: the agree and collect tabs list the answers the user agreed and collected (as the
     * answer page's buttons store them), the follows tab lists the followed topic; a question followed on its page
     * is stored for the follows.
     */
    @Test
    fun ownUserCentre() {
        FeatureTestSupport.start()
        runBlocking { StudentUserManager.refreshUserInfo() }
        server.store.add("qa_agrees", obj("stype" to "4", "target_id" to "1", "user" to "stu1"))
        server.store.add("qa_collects", obj("stype" to "4", "target_id" to "3", "user" to "stu1"))
        server.store.add("qa_topic_focus", obj("topic_id" to "2", "user" to "stu1"))
        val question = openQuestion(2L)
        waitFor("the question") { question.viewModel.detail.value != null }
        question.titleBinding.actionButton.performClick()
        waitFor("the follow to be stored") { server.store["qa_focus"].any { it["question_id"].asString == "2" && it["user"].asString == "stu1" } }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app names its own user by the uuid its user service holds (the Q&A home's own avatar opens it so).
        ServiceManager.get(QuestionService::class)!!.gotoUserCenterAct(host, StudentUserManagerService.getService()!!.getUserInfo().uuid)
        val activity = Robolectric.buildActivity(UserCenterActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        waitFor("the tabs") { activity.tabLayoutAdapter.value.items.size >= 3 }
        assertEquals(listOf("赞同 1", "收藏 1"), activity.tabLayoutAdapter.value.items.drop(1).take(2).map { it.title })
        assertTrue(activity.tabLayoutAdapter.value.items.last() is UserCenterActivity.TabType.AttentionTab)
        fun listed(praise: Boolean): List<Long>? = activity.supportFragmentManager.fragments.filterIsInstance<PraiseOrCollectFragment>()
            .firstOrNull { it.isPraisePage == praise }?.binding?.recyclerView?.adapter?.let { it as? ConcatAdapter }?.adapters
            ?.filterIsInstance<QuestionListAdapter>()?.firstOrNull()?.snapshot()?.items?.map { it.answerId }
        activity.binding.pager.currentItem = 1
        waitFor("the agreed answer") { listed(true) == listOf(1L) }
        activity.binding.pager.currentItem = 2
        waitFor("the collected answer") { listed(false) == listOf(3L) }
        activity.binding.pager.currentItem = 3
        waitFor("the followed topic") {
            activity.supportFragmentManager.fragments.filterIsInstance<AttentionFragment>().firstOrNull()
                ?.adapter?.items?.map { it.topicName } == listOf("面试经验")
        }
    }
}
