package com.quavoro.message

import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Application
import android.os.Looper
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.quavoro.message.ui.home.MsgHomeFragment
import com.quavoro.message.ui.home.MsgHomeTopToggleAction
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.message.model.UserMsg
import com.quavoro.message.model.SendMsgModel
import com.quavoro.message.api.msgApi
import com.quavoro.message.model.UserMsgState
import com.quavoro.message.ui.deliver.DeliverHistoryActivity
import com.quavoro.message.ui.deliver.TabKey
import com.quavoro.message.ui.deliver.DeliverListViewModel
import androidx.paging.PagingSource
import com.quavoro.message.ui.deliver.detail.DeliverDetailActivity
import com.quavoro.message.ui.notification.NotificationActivity
import com.quavoro.message.ui.notification.rv.NotificationVH
import com.quavoro.message.ui.assistant.AssistantsActivity
import com.quavoro.message.ui.tabloid.TabloidActivity
import com.quavoro.message.ui.todayopportunity.TodayOpportunityActivity
import com.quavoro.message.ui.todayopportunity.fragment.PositionsInTOFragment
import com.quavoro.message.ui.invite.InviteAnswerActivity
import com.quavoro.message.ui.invite.fragment.InviteAnswerFragment
import com.quavoro.message.ui.deliver.DeliverListFragment
import com.quavoro.message.ui.home.adapter.MessageVH
import com.quavoro.message.ui.home.dialog.MessageOptionDialog
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import com.quavoro.message.ui.dialog.OptionMenuAttachPopup
import com.quavoro.message.model.HrMsg
import com.quavoro.message.model.InterviewMsg
import com.quavoro.message.model.UserWithdrawMsg
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import com.quavoro.message.ui.interation.InteractionNoticeActivity
import com.quavoro.question_export.QuestionService
import com.quavoro.community.ui.notice.fragment.CommunityNoticeFragment
import com.quavoro.message.ui.SxsMQConversationActivity
import com.xiaojinzi.component.impl.Router
import com.quavoro.message_export.MsgService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.obj
import stubserver.str

/**
 * Message jobs through the app's own code, on the server stand-in: the router registers the
 * message module (its service and routes), the student logs in through the app's HTTP stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted()

    /** J1: Home's messages tab (from MsgService) lists the conversations; pinning one reaches the server. */
    @Test
    fun messagesTabListsAndPinsConversations() {
        FeatureTestSupport.start()

        val fragment = ServiceManager.get(MsgService::class)!!.getHomeFragment() as MsgHomeFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val mine = server.store["messages"].filter { it["user_uuid"].asString == "stu1" }
        waitFor("the conversations") { fragment.msgListAdapter.itemCount == mine.size }
        val first = fragment.msgListAdapter.currentList.first().message
        assertEquals(mine.maxByOrNull { it["latest_time"].asLong }!!["uuid"].asString, first.uuid)
        // a hot company opens the app's company page
        var hot: android.view.View? = null
        waitFor("the hot companies") { hot = showing(fragment.requireView(), "青禾数据"); hot != null }
        generateSequence(hot) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        val app = RuntimeEnvironment.getApplication()
        waitFor("the company page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com_002", shadowOf(app).nextStartedActivity.getStringExtra("id"))
        // today's opportunities row is laid out as a row: its time at the right of its title
        val rows = fragment.binding.recyclerView
        val today = fragment.msgListAdapter.currentList.indexOfFirst { it.message.stype == com.quavoro.message.model.HomeMessageListModel.SType.today_opportunity }
        rows.scrollToPosition(rows.adapter!!.itemCount - fragment.msgListAdapter.itemCount + today)
        waitFor("the opportunities row laid out") {
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
                .filterIsInstance<com.quavoro.message.ui.home.adapter.TodayChanceVH>().any { it.binding.dateText.left > it.binding.titleText.left }
        }

        // Pinning from the row's options reaches the server and the stored row.
        val last = fragment.msgListAdapter.currentList.last().message
        MsgHomeTopToggleAction(fragment)(true, last.uuid)
        waitFor("the pin on the server") {
            server.store["messages"].first { it["uuid"].asString == last.uuid }["toped"]?.asBoolean == true
        }

        // 一键已读 zeroes every count on the server and keeps the list, every row read.
        fragment.binding.avatarImage.performClick()
        waitFor("the list read") { fragment.msgListAdapter.currentList.let { l -> l.size == mine.size && l.all { it.message.unreadNum == 0 } } }
        assertTrue(mine.all { it["unread_num"].asInt == 0 })

        // A row's options sheet offers 删除, a word with a width; it deletes the conversation.
        val list = fragment.binding.recyclerView
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MessageVH>().first()
        assertTrue(row.itemView.performLongClick())
        val sheet = ShadowDialog.getLatestDialog() as MessageOptionDialog
        val delete = sheet.findViewById<TextView>(com.quavoro.message.R.id.second_label)
        assertEquals("删除", delete.text.toString())
        waitFor("the sheet laid out with its 删除") { delete.width > 0 }
        val uuid = fragment.msgListAdapter.currentList[row.bindingAdapterPosition].message.uuid
        delete.performClick()
        assertFalse(sheet.isShowing)
        // Deleted, it leaves the list, the server's too, and comes back, with its lines, once its chat is opened again.
        waitFor("the row gone") { fragment.msgListAdapter.currentList.none { it.message.uuid == uuid } }
        assertTrue(runBlocking { msgApi.fetchMessageList() }.data!!.none { it.uuid == uuid })
        val chat = Robolectric.buildActivity(MsgChatActivity::class.java,
            android.content.Intent(app, MsgChatActivity::class.java).putExtra("id", uuid)).setup().get()
        waitFor("the chat's lines") { chat.viewModel.msgChat.value != null && chat.chatAdapter.items.isNotEmpty() }
        fragment.homeViewModel.refresh(true)
        waitFor("the row back") { fragment.msgListAdapter.currentList.any { it.message.uuid == uuid } }
    }

    /** J5: the route "message/notice" opens the system notices, paged from the server. */
    @Test
    fun systemNotificationsOpenFromTheirRoute() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("message").path("notice").forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        val list = activity.viewBinding.recyclerView
        val notices = server.store["notices"].count { it["kind"].asString == "notice" }
        // The list shows the notices and a footer row; read, the notices row has nothing unread.
        waitFor("the notices") { (list.adapter?.itemCount ?: 0) >= notices }
        waitFor("the notices shown") { list.childCount >= notices }
        assertTrue(server.store["messages"].filter { it["stype"].asString == "notice" }.all { it["unread_num"].asInt == 0 })
    }

    /** J5: a notice row scrolled on to a notice without pictures no longer shows the pictures it showed before. */
    @Test
    fun systemNoticeRowsShowOnlyTheirOwnPictures() {
        FeatureTestSupport.start()
        val added = (1..12).map { i ->
            obj("kind" to "notice", "title" to "通知$i", "content" to "第${i}条通知", "content_type" to 1,
                "created_time" to "2025-12-${10 + i} 10:00", "link_type" to "", "link_target" to "", "additional_info" to emptyList<String>())
        } + obj("kind" to "notice", "title" to "宣讲会海报", "content" to "本周宣讲会", "content_type" to 1,
            "created_time" to "2026-01-03 10:00", "link_type" to "", "link_target" to "",
            "additional_info" to listOf("https://img.example.com/notice/poster.png"))
        added.forEach { server.store.add("notices", it) }
        try {
            val activity = open("notice", NotificationActivity::class.java)
            val list = activity.viewBinding.recyclerView
            var first: NotificationVH? = null
            waitFor("the poster notice with its picture") {
                first = list.findViewHolderForAdapterPosition(0) as? NotificationVH
                first?.item?.additionalInfo?.isNotEmpty() == true && first!!.binding.recyclerView.height > 0
            }
            // scrolled down, the poster's row is bound again to a notice without pictures
            waitFor("the poster's row showing another notice") {
                list.scrollBy(0, 100)
                first!!.item.additionalInfo.isEmpty() && first!!.itemView.parent != null
            }
            shadowOf(Looper.getMainLooper()).idle()
            val pictures = first!!.binding.recyclerView
            assertFalse(pictures.isShown && pictures.height > 0)
        } finally {
            server.store["notices"].removeAll(added)
        }
    }

    /** J6: the route "message/helper" opens the assistant's messages, paged from the server. */
    @Test
    fun assistantMessagesOpenFromTheirRoute() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("message").path("helper").forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AssistantsActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AssistantsActivity::class.java, intent).setup().get()
        val helper = server.store["notices"].count { it["kind"].asString == "helper" }
        assertTrue(helper > 0)
        waitFor("the assistant's messages") { (activity.binding.recyclerView.adapter?.itemCount ?: 0) >= helper }
        waitFor("the assistant's messages shown") { activity.binding.recyclerView.childCount >= helper }
    }

    /** J4: a chat's 更多 -> 投递详情 shows the application's first two steps; 查看全部进度 shows only when a step is
     *  hidden, and each tap shows all the steps or the first two again, each once. */
    @Test
    fun applicationProgressFoldsItsSteps() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        fun open(): DeliverDetailActivity {
            val chat = Robolectric.buildActivity(MsgChatActivity::class.java,
                android.content.Intent(app, MsgChatActivity::class.java).putExtra("id", "msg_001")).setup().get()
            waitFor("the chat to load") { chat.viewModel.msgChat.value != null }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            chat.binding.tagText.performClick()
            waitFor("the options") { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as com.quavoro.message.ui.dialog.ChatOptionDialog).binding.option3Text.performClick()
            waitFor("the progress page") { shadowOf(app).peekNextStartedActivity() != null }
            return Robolectric.buildActivity(DeliverDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        }
        fun steps(page: DeliverDetailActivity): List<String> {
            val layout = page.findViewById<android.view.ViewGroup>(com.quavoro.message.R.id.company_layout)
            waitFor("the steps") { layout != null && layout.childCount > 0 }
            return (0 until layout.childCount).map { (layout.getChildAt(it) as com.quavoro.message.ui.deliver.detail.GroupView)
                .binding.let { "${it.titleText.text} ${it.contentText.text}" } }
        }
        fun button(page: DeliverDetailActivity) = page.findViewById<TextView>(com.quavoro.message.R.id.tag_button)
        val two = open()
        assertEquals(listOf("邀面试", "已投递"), steps(two).map { it.substringBefore(' ') })
        assertFalse(button(two).isShown)
        // a second interview card: three steps, the first two shown
        val card = server.store["chats"].first { it.str("msg_id") == "s4" }.deepCopy().apply {
            addProperty("msg_id", "s4b"); addProperty("timestamp", this["timestamp"].asLong + 86400) }
        server.store["chats"].add(card)
        try {
            val three = open()
            val folded = steps(three)
            assertEquals(listOf("邀面试", "邀面试"), folded.map { it.substringBefore(' ') })
            assertTrue(button(three).isShown)
            repeat(2) {
                button(three).performClick()
                val all = steps(three)
                assertEquals(listOf("邀面试", "邀面试", "已投递"), all.map { it.substringBefore(' ') })
                assertEquals(folded + all.last(), all.distinct())
                button(three).performClick()
                assertEquals(folded, steps(three))
            }
        } finally {
            server.store["chats"].remove(card)
        }
    }

    /** J4: the route "job/deliver/details" opens one application's progress: its position (pay, city) and the status it reached. */
    @Test
    fun applicationProgressOpensFromItsRoute() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("job").path("deliver/details").putString("id", "msg_001").forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DeliverDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(DeliverDetailActivity::class.java, intent).setup().get()
        waitFor("the application's progress") { activity.viewModel.detailLiveData.value != null }
        val detail = activity.viewModel.detailLiveData.value!!
        // the status header shows the status in words
        assertEquals("邀面试", detail.lastStatus)
        assertEquals("UI设计实习生", detail.intern.name)
        assertEquals("深圳" to "200-230/天", detail.intern.city to detail.intern.salaryDesc)
        // its steps, newest first: the interview, then 已投递 when the application was made
        val delivered = server.store["deliveries"].first { it.str("uuid") == "msg_001" }["time"].asLong
        assertEquals(listOf("邀面试" to detail.lastTime, "已投递" to delivered), detail.feedbackInfo.map { it.opType to it.buildTime })
        waitFor("the progress shown") { activity.binding.recyclerView.childCount > 0 }
        // an application that has no conversation yet reads from its delivery record
        val fresh = server.store.add("deliveries", com.google.gson.JsonObject().apply {
            addProperty("user", "stu1"); addProperty("intern", "inn_001"); addProperty("status", "delivered") })
        val second = Robolectric.buildActivity(DeliverDetailActivity::class.java,
            android.content.Intent(intent).putExtra("id", fresh["uuid"].asString)).setup().get()
        waitFor("the new application's progress") { second.viewModel.detailLiveData.value != null }
        assertEquals("已投递", second.viewModel.detailLiveData.value!!.lastStatus)
        // 已投递 shows when the application was made, not when its chat's last line was written
        runBlocking { msgApi.sendMessage(SendMsgModel("请问进度如何", "dlv_001")) }
        val written = Robolectric.buildActivity(DeliverDetailActivity::class.java,
            android.content.Intent(intent).putExtra("id", "dlv_001")).setup().get()
        waitFor("the written application's progress") { written.viewModel.detailLiveData.value != null }
        val made = server.store["deliveries"].first { it.str("uuid") == "dlv_001" }["time"].asLong
        assertEquals("已投递" to made, written.viewModel.detailLiveData.value!!.let { it.lastStatus to it.lastTime })
    }

    /** J4: every progress step draws its mark on the timeline, and a step's detail lines start under its title. */
    @Test
    fun applicationProgressStepsShowTheirMarks() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(DeliverDetailActivity::class.java,
            android.content.Intent(app, DeliverDetailActivity::class.java).putExtra("id", "msg_001")).setup().get()
        waitFor("the progress shown") { activity.binding.recyclerView.childCount > 0 }
        val steps = activity.binding.recyclerView.getChildAt(0).findViewById<android.view.ViewGroup>(com.quavoro.message.R.id.company_layout)
        val (interview, delivered) = (0..1).map { steps.getChildAt(it) as com.quavoro.message.ui.deliver.detail.GroupView }
        assertEquals("已投递", delivered.binding.titleText.text.toString())
        // the earlier step has a mark of its own, not the current step's
        assertTrue((delivered.binding.icon.drawable?.intrinsicWidth ?: 0) > 0)
        assertTrue(delivered.binding.icon.drawable.constantState != interview.binding.icon.drawable.constantState)
        // 面试时间… lines under 邀面试, not under its mark
        waitFor("the steps laid out") { interview.binding.container.width > 0 }
        assertEquals(interview.binding.titleText.left, interview.binding.container.left)
    }

    /** J8: the route "message/tabloid" opens the campus-talk tabloid, paged from the server. */
    @Test
    fun tabloidOpensFromItsRoute() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("message").path("tabloid").forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TabloidActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TabloidActivity::class.java, intent).setup().get()
        val talks = server.store["lives"].size
        waitFor("the talks") { (activity.binding.recyclerView.adapter?.itemCount ?: 0) >= talks }
        waitFor("the talks shown") { activity.binding.recyclerView.childCount > 0 }
        assertEquals(0, server.store["messages"].first { it.str("stype") == "tabloid" }["unread_num"].asInt)
        // a talk's card opens the talk (its live room, or its replay once it has ended)
        activity.binding.recyclerView.getChildAt(0).performClick()
        waitFor("the talk's page") { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className in
            listOf(com.quavoro.tv.ui.live.LiveActivity::class.java.name, com.quavoro.tv.ui.playback.PlaybackVideoPlayerActivity::class.java.name))
    }

    /** J8: under a navigation bar the tabloid's talks end above it: its height pads the list's bottom, not its left. */
    @Test
    fun tabloidListEndsAboveTheNavigationBar() {
        FeatureTestSupport.start()
        val activity = open("tabloid", TabloidActivity::class.java)
        val list = activity.binding.recyclerView
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(activity.binding.root, insets)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list.paddingLeft)
        assertEquals(48, list.paddingBottom)
    }

    /** J11: the route "other/service" opens the customer-service chat (a stand-in of the chat SDK's screen). */
    @Test
    fun customerServiceOpensFromItsRoute() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("other").path("service").forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SxsMQConversationActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SxsMQConversationActivity::class.java, intent).setup().get()
        assertTrue(!activity.isFinishing)
    }

    /** J2: the route "message/details" opens a chat; a message typed and sent reaches the server and shows in the list,
     *  sent; reopened, the chat lists it and takes another. */
    @Test
    fun chatSendsAMessage() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("message").path("details").putString("id", "msg_001").forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MsgChatActivity::class.java.name, intent.component!!.className)
        fun sendIn(text: String): MsgChatActivity {
            val activity = Robolectric.buildActivity(MsgChatActivity::class.java, intent).setup().get()
            waitFor("the chat to load") { activity.viewModel.msgChat.value != null }
            val before = activity.chatAdapter.items.size
            activity.binding.inputEditText.setText(text)
            activity.binding.statusText.performClick()
            waitFor("the message on the server") {
                server.store["chats"].any { it["duuid"].asString == "msg_001" && it.str("content") == text }
            }
            waitFor("the message shown as sent") {
                (activity.chatAdapter.items.lastOrNull() as? UserMsg)?.sendState == UserMsgState.USER_MSG_STATE_SEND
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(UserMsgState.USER_MSG_STATE_SEND, (activity.chatAdapter.items.last() as UserMsg).sendState)
            assertEquals(before + 1, activity.chatAdapter.items.size)
            assertEquals(text, (activity.chatAdapter.items.last() as UserMsg).content)
            assertEquals("", activity.binding.inputEditText.text.toString())
            return activity
        }
        val first = sendIn("你好，周二可以")
        // the recruiter's text and interview card are there, the chat is read on the server, and its company opens by id
        assertTrue(first.chatAdapter.items.any { it is HrMsg } && first.chatAdapter.items.any { it is InterviewMsg })
        assertEquals(0, server.store["messages"].first { it["uuid"].asString == "msg_001" }["unread_num"].asInt)
        first.binding.nameText.performClick()
        waitFor("the company page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com_001", shadowOf(app).nextStartedActivity.getStringExtra("id"))
        // the resume card opens the resume the application sent, in its language (Chinese headings)
        val chat = first.binding.recyclerView
        chat.scrollToPosition(0)
        var card: MsgAdapter.ResumeMsgVH? = null
        waitFor("the resume card") {
            card = (0 until chat.childCount).map { chat.getChildViewHolder(chat.getChildAt(it)) }.filterIsInstance<MsgAdapter.ResumeMsgVH>().firstOrNull()
            card != null
        }
        card!!.binding.root.performClick()
        waitFor("the snapshot page") { shadowOf(app).peekNextStartedActivity() != null }
        val snap = Robolectric.buildActivity(com.quavoro.resume.ui.preview.snap.PreviewSnapResumeActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().visible().get()
        waitFor("the sent resume") { texts(snap.window.decorView).let { it.contains("教育经历") && it.any { t -> t.contains("江城大学") } } }
        // msg_001's position opens by its id
        first.binding.rightContainer.performClick()
        waitFor("the position page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("inn_004", shadowOf(app).nextStartedActivity.getStringExtra("id"))
        val reopened = sendIn("请问需要带作品集吗")
        assertEquals("你好，周二可以", reopened.chatAdapter.items.dropLast(1).filterIsInstance<UserMsg>().last().content)
    }

    /** J2: in a chat, a long press on the student's message recalls it (it stays, marked recalled); the interview is
     *  accepted from the interview bar, and declined with a reason. */
    @Test
    fun chatRecallsAMessageAndAnswersTheInterview() {
        FeatureTestSupport.start()
        // A message the student sent a moment ago in this chat.
        val sent = stubserver.obj("duuid" to "msg_001", "msg_id" to "m_recall", "type" to "usr", "content" to "这条发错了",
            "timestamp" to System.currentTimeMillis() / 1000)
        server.store["chats"].add(sent)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MsgChatActivity::class.java).putExtra("id", "msg_001")
        val activity = Robolectric.buildActivity(MsgChatActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        fun mine() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<MsgAdapter.UserMsgVH>().filter { it.binding.contentText.text.toString() == "这条发错了" }
        waitFor("the message shown") { mine().isNotEmpty() }
        assertTrue(mine().single().binding.contentText.performLongClick())
        val decor = activity.window.decorView as android.view.ViewGroup
        val menu = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<OptionMenuAttachPopup>().single()
        assertEquals("撤回", menu.binding.secondOption.text.toString())
        menu.binding.secondOption.performClick()
        (ShadowDialog.getLatestDialog() as TipsCommonDialog).binding.confirmButton.performClick()
        waitFor("the recall on the server") { sent["is_recall"]?.asBoolean == true }
        waitFor("the message shown recalled") {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MsgAdapter.UserWithdrawMsgVH>()
                .any { it.binding.firstButton.text.startsWith("你撤回了一条消息") }
        }
        // the conversation's row in the message list no longer shows the recalled text
        assertEquals("你撤回了一条消息", server.store["messages"].first { it["uuid"].asString == "msg_001" }.str("content"))

        activity.binding.rightIcon.performClick()
        waitFor("the acceptance") {
            server.store["interview_replies"].any { it["duuid"].asString == "msg_001" && it["ctype"].asString == "accept" }
        }

        activity.viewModel.operateInterview(2, "时间冲突", null)
        waitFor("the answer to the interview") {
            server.store["interview_replies"].any { it["duuid"].asString == "msg_001" && it["ctype"].asString == "reject" && it["cont"].asString == "时间冲突" }
        }
    }

    /** J3: the route "job/deliver" opens the applications by status; each tab counts its unread ones, the first lists them all;
     *  the title's job-type menu keeps the lists and the tabs' dots to one kind of position. */
    @Test
    fun applicationsCountUnreadByStatus() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("job").path("deliver").forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DeliverHistoryActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(DeliverHistoryActivity::class.java, intent).setup().get()
        val unreadInterviews = server.store["messages"].count {
            it["deliver_status"].asString == "notify" && it["unread_num"].asInt > 0 && it["stype"].asString.endsWith("deliver")
        }
        waitFor("the interview tab's count") {
            activity.viewModel.tabs.value!!.first { it.key == TabKey.NOTIFY }.count == unreadInterviews
        }
        // the first tab's pages list every application the student made; the job-type menu's "校招职位" keeps campus ones
        val mine = server.store["deliveries"].filter { it["user"].asString == "stu1" }
        val campus = mine.filter { d -> server.store["interns"].first { it["uuid"] == d["intern"] }["xiaozhao_type"].asInt == 1 }
        fun page(kind: String, tab: TabKey = TabKey.DELIVERED) = when (val result = runBlocking {
            DeliverListViewModel.PagingSource(tab, kind).load(PagingSource.LoadParams.Refresh(null, 10, false))
        }) {
            is PagingSource.LoadResult.Page -> result.data.map { it.uuid }
            else -> throw AssertionError("the list failed: $result")
        }
        assertEquals(mine.map { it["uuid"].asString }, page("all"))
        assertEquals(campus.map { it["uuid"].asString }, page("xiaozhao"))
        // the first tab's page shows its applications
        waitFor("the applications shown") {
            activity.supportFragmentManager.fragments.filterIsInstance<DeliverListFragment>().any { it.binding.recyclerView.childCount > 0 }
        }
        // an unread interview for an intern position (the seed's, which other tests read): under 校招职位 the interview tab
        // has no dot (its list is empty), under 实习职位 it has one
        synchronized(server.store) { server.store["messages"].first { it.str("uuid") == "msg_001" }.addProperty("unread_num", 1) }
        fun interviewDot(kind: String): Boolean {
            val before = activity.viewModel.tabs.value
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))   // the title takes one tap per half second
            activity.titleView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            showing(activity.window.decorView, kind)!!.performClick()
            waitFor("the counts of $kind") { activity.viewModel.tabs.value !== before }
            return (showing(activity.binding.indicator, "面试")!!.parent as BadgePagerTitleView).badgeView != null
        }
        assertEquals(emptyList<String>(), page("xiaozhao", TabKey.NOTIFY))
        assertFalse(interviewDot("校招职位"))
        assertTrue(interviewDot("实习职位"))
    }

    private fun showing(v: android.view.View, text: String): android.view.View? = when {
        v is TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { showing(v.getChildAt(it), text) }
        else -> null
    }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens [path] of the message module and starts the screen it opened. */
    private fun <T : android.app.Activity> open(path: String, type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("message").path(path).forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** J7: today's opportunities are picks in the cities the student wants; the first tab's page shows them. */
    @Test
    fun todaysOpportunitiesArePicksInWantedCities() {
        FeatureTestSupport.start()
        val activity = open("opportunity", TodayOpportunityActivity::class.java)
        val model = activity.viewModel
        waitFor("the picks") { model.isEmpty.value != null }
        assertFalse(model.isEmpty.value!!)
        val picks = model.internItems + model.opportunityItems
        assertTrue(picks.isNotEmpty() && picks.all { it.city == "北京" || it.city == "上海" })
        // read, the message list's opportunities row has nothing unread
        assertEquals(0, server.store["messages"].first { it.str("stype") == "today_opportunity" }["unread_num"].asInt)
        waitFor("the picks shown") {
            activity.supportFragmentManager.fragments.filterIsInstance<PositionsInTOFragment>().any { it.binding.recyclerView.childCount > 0 }
        }
    }

    /**
     * J9: the interaction notices' community page lists who liked what the student wrote, and
     * switched to comments, who replied to their comment.
     */
    @Test
    fun communityNoticesListLikesAndReplies() {
        val fragment = communityNotices()
        waitFor("the likes shown") { fragment.refreshBinding.recyclerView.childCount > 0 }
        val like = fragment.communityAdapter.items.single()
        assertEquals("post_002", like.baseInfo.uuid)
        assertEquals("stu2", like.likeInfo!!.userUuid)

        fragment.showLikes = false
        fragment.communityAdapter.isLike = false
        fragment.resetAndReload()
        waitFor("the replies") { fragment.communityAdapter.items.any { it.commentInfo != null } }
        val reply = fragment.communityAdapter.items.single()
        assertEquals("comment", reply.type)
        assertEquals("cmt_001", reply.baseInfo.uuid)
    }

    /** The community notices' page whose view is made anew (left and shown again) lists its notices in the new view. */
    @Test
    fun communityNoticesListInTheirNewView() {
        val fragment = communityNotices()
        val oldList = fragment.binding.refreshContainer.recyclerView
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        val list = fragment.binding.refreshContainer.recyclerView
        assertTrue(list !== oldList && list.adapter != null)
    }

    /** Like notices that fail to load (the server has no such page) leave the page and its list as they were. */
    @Test
    fun communityLikesThatFailToLoadKeepThePage() {
        val fragment = communityNotices()
        // what a coroutine leaves uncaught reaches the default handler, which on a device ends the app
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val likes = server.routes.first { it.regex.matches("/api/community/v2.0/notice_like") }
        server.routes.remove(likes)
        try {
            fragment.resetAndReload()
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        } finally {
            server.routes.add(likes)
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(fragment.communityAdapter.items.isNotEmpty())
    }

    /** Opens the interaction notices' community page by its tab, as a person does, once its likes have come. */
    private fun communityNotices(): CommunityNoticeFragment {
        FeatureTestSupport.start()
        val activity = open("interaction", InteractionNoticeActivity::class.java)
        // the pager moves to the page while the notices arrive
        activity.titleBarBinding.leftTab.performClick()
        waitFor("the community page") { activity.supportFragmentManager.fragments.any { it is CommunityNoticeFragment } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CommunityNoticeFragment>().first()
        waitFor("the likes") { fragment.communityAdapter.items.isNotEmpty() }
        return fragment
    }

    /** The tree-hole notice route, which the message module registers under "community", opens the interaction notices. */
    @Test
    fun treeHoleNoticeRouteOpensInteractionNotices() {
        FeatureTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        Router.with(app).host("community").path("treehole/notice").forward()
        waitFor("the route to start a screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(InteractionNoticeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * J10: the calls the invitations screen makes through QuestionService, as the qa module registers
     * it: the tabs (the first red while an invitation is unread), the invitations to answer, and
     * closing one.
     */
    @Test
    fun invitationsToAnswerListAndClose() {
        FeatureTestSupport.start()
        val service = ServiceManager.get(QuestionService::class)!!
        runBlocking {
            val tabs = service.getInviteTabInfo().data!!
            assertEquals(2, tabs.size)
            assertTrue(tabs[0].hasRedPoint)
            // Every question of another user that the student has not answered.
            val invites = service.getMyInvite(null, 20).data!!.items!!
            val me = server.store["users"].first { it["tel"].asString == "13800000001" }["uuid"].asString
            val answered = server.store["qa_answers"].filter { it["user_uuid"].asString == me }.map { it["question_id"].asLong }
            val expected = server.store["qa_questions"].filter { it["question_id"].asLong !in answered }.map { it["question_title"].asString }
            assertEquals(expected.toSet(), invites.map { it.questionTitle }.toSet())
            assertFalse(service.getInviteTabInfo().data!![0].hasRedPoint)

            service.closeInviteAnswer(invites.first().inviteId)
            assertEquals(invites.size - 1, service.getMyInvite(null, 20).data!!.items!!.size)
        }
        // the invitations screen shows them
        val activity = open("qa/invite", InviteAnswerActivity::class.java)
        waitFor("the invitations shown") {
            activity.supportFragmentManager.fragments.filterIsInstance<InviteAnswerFragment>().any { it.binding.recyclerView.childCount > 0 }
        }
        // read, the message list's invitations row has nothing unread
        assertEquals(0, server.store["messages"].first { it.str("stype") == "qa" }["unread_num"].asInt)
        // 写回答 opens the answer page: its input fills the page, 提交 lies in the window, ready once there is an answer
        val rows = activity.supportFragmentManager.fragments.filterIsInstance<InviteAnswerFragment>().first().binding.recyclerView
        (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
            .filterIsInstance<com.quavoro.message.ui.invite.fragment.adapter.InviteAnswerAdapter.VH>().first().binding.statusText.performClick()
        val app = RuntimeEnvironment.getApplication()
        waitFor("the answer page") { shadowOf(app).peekNextStartedActivity() != null }
        val answer = Robolectric.buildActivity(com.quavoro.question.ui.answer.AnswerActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().visible().get()
        val window = android.graphics.Rect().also { answer.window.decorView.getGlobalVisibleRect(it) }
        val submit = android.graphics.Rect().also { answer.binding.submitText.getGlobalVisibleRect(it) }
        assertTrue("提交 at $submit", window.contains(submit) && !submit.isEmpty)
        assertTrue(answer.binding.answerInput.width > window.width() / 2)
        answer.binding.answerInput.setText("可以远程，但要和导师约好沟通时间。")
        assertTrue(answer.binding.submitText.isEnabled)
        // the 热议 tab shows the hot questions
        activity.binding.viewPager.setCurrentItem(1, false)
        waitFor("the hot questions shown") {
            activity.supportFragmentManager.fragments.filterIsInstance<com.quavoro.message.ui.invite.fragment.HotTalkingFragment>()
                .any { it.binding.recyclerView.isShown && it.binding.recyclerView.childCount > 0 }
        }
        runBlocking {
            // Deleting the invitations row of the message list closes all of them.
            service.deleteInviteAnswerMsg()
            assertTrue(service.getMyInvite(null, 20).data!!.items!!.isEmpty())
        }
    }
}
