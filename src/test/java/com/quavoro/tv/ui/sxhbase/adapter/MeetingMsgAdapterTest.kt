/*
 * Parses chat messages from JSON with SxhIMVM's shared Moshi instance and makes each one the only
 * item of a single MeetingMsgAdapter. A row is then created and bound by hand, without a
 * RecyclerView, so its holder type and shown text can be read directly. The +1 chip is found
 * through its spans and clicked, and its callback lands in a list the tests share. The last test
 * drives a room's message notify callback instead of the adapter and reads the room's LiveData.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.app.Application
import android.text.Spanned
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.ui.sxhbase.SxhIMVM
import com.quavoro.tv.ui.sxhbase.utils.MsgAppendedUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job M12 (the fair rooms' chat): the chat list draws each message kind in its own row, offers "+1" on a fresh
 * message of another student until it was appended to, and the room keeps live-end syncs out of the chat.
 * Messages are read from the IM's JSON by the app's own MeetingMsg adapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeetingMsgAdapterTest {

    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private val clicks = mutableListOf<MeetingMsgAdapter.ClickObject>()
    private val adapter = MeetingMsgAdapter(false) { clicks.add(it) }

    @Before
    fun start() {
        FeatureTestSupport.start(null)
    }

    /**
     * The id sets msg_id, the sender uid ("usr_$id") and the name ("小王$id"); msg(7, …) comes from
     * usr_7, named 小王7. The sendtime is in milliseconds and defaults to now, and body is pasted in
     * raw, so it must be valid JSON.
     */
    private fun msg(id: Long, type: String, body: String, role: String = "student", sent: Long = System.currentTimeMillis()) =
        SxhIMVM.moshi.adapter(MeetingMsg::class.java).fromJson(
            """{"msg_id":$id,"live_id":6,"msg_type":"$type","msg_format":"text","role":"$role","room_no":"r1",
               "scope_uids":["all"],"sendtime":"$sent","msg_body":$body,
               "sender_info":{"avatar":"","company":"","school":"北大","uid":"usr_$id","username":"小王$id","company_uuid":""}}"""
        )!!

    /**
     * The body of a liveState message; only the state changes, and the tests use "start" and
     * "stop".
     */
    private val liveBody = { state: String ->
        """{"company_logo":"","company_name":"星海","company_uuid":"com_1","hr_name":"李经理","hr_uuid":"hr_1","room_no":"r1","state":"$state"}"""
    }

    /**
     * Anything other than these three row types throws, so a message that gets a different row
     * fails loudly.
     */
    private fun text(holder: RecyclerView.ViewHolder): Spanned = when (holder) {
        is MsgChatVH -> holder.itemView.findViewById<TextView>(com.quavoro.tv.R.id.text_view).text as Spanned
        is InfoMsgVH -> holder.binding.textView.text as Spanned
        is DialogMsgVH -> holder.binding.shapeTextView.text as Spanned
        else -> error("row $holder")
    }

    /** The row the adapter makes and binds for [msg] as the list's only item. */
    private fun bind(msg: MeetingMsg): RecyclerView.ViewHolder {
        adapter.submitList(listOf(msg))
        // Waits until the adapter holds this exact instance (===), not just an equal message,
        // before reading position 0.
        FeatureTestSupport.waitFor("the list") { adapter.items.singleOrNull() === msg }
        // A detached FrameLayout is enough of a parent to inflate the row, and the view type comes
        // from the adapter, so the holder class shows which row kind the message got.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    private fun plusOne(holder: RecyclerView.ViewHolder): MeetingMsgAdapter.MsgCellSpan? {
        val shown = text(holder)
        // The chip is the MsgTextSpan whose content is "+1"; if there is none, the message offers
        // no +1.
        val chip = shown.getSpans(0, shown.length, MeetingMsgAdapter.MsgTextSpan::class.java).firstOrNull { it.content == "+1" }
            ?: return null
        // The clickable part is the MsgCellSpan over the chip's range; single() fails if none or
        // several overlap it.
        return shown.getSpans(shown.getSpanStart(chip), shown.getSpanEnd(chip), MeetingMsgAdapter.MsgCellSpan::class.java).single()
    }

    @Test
    fun eachKindHasItsRow() {
        val chat = bind(msg(1, "chat", """{"text":"请问还招实习生吗"}"""))
        assertTrue(chat is MsgChatVH)
        assertTrue(text(chat).toString().startsWith("小王1: 请问还招实习生吗"))

        val live = bind(msg(2, "liveState", liveBody("start"), role = "hr"))
        assertTrue(live is DialogMsgVH)
        assertTrue(text(live).toString().contains("我已到达星球"))

        val notice = bind(msg(3, "admin_notice", """{"text":"双选会十点开始"}""", role = "admin"))
        assertTrue(notice is InfoMsgVH)
        assertEquals("双选会十点开始", (notice as InfoMsgVH).binding.textView.text.toString())
    }

    @Test
    fun plusOneUntilAppended() {
        // The message is sent now, so it is within three minutes and the chip should show.
        val fresh = msg(7, "chat", """{"text":"同问"}""")
        val holder = bind(fresh)
        // tapping the chip hands the message on, signed as the adapter finds the row again
        plusOne(holder)!!.onClick(holder.itemView)
        val append = clicks.single() as MeetingMsgAdapter.ClickObject.AppendMsg
        assertEquals("同问", append.body?.text)
        // The sign is the sender uid, a dash, then msg_id: usr_7 and 7 give "usr_7-7".
        assertEquals("usr_7-7", append.sign)

        val changed = mutableListOf<Int>()
        // Both overloads record the position, because notifyItemBySign may or may not pass a
        // payload.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changed.add(positionStart) }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changed.add(positionStart) }
        })
        // The append is recorded with a timestamp in seconds, not milliseconds.
        MsgAppendedUtils.recordAppended(append.sign, System.currentTimeMillis() / 1000)
        adapter.notifyItemBySign(append.sign)
        assertEquals(listOf(0), changed)
        // Binding the same message again now finds no chip, because its sign has been recorded as
        // appended.
        assertNull(plusOne(bind(fresh)))
        // a message older than three minutes gets no chip either
        assertNull(plusOne(bind(msg(8, "chat", """{"text":"旧消息"}""", sent = System.currentTimeMillis() - 10 * 60_000))))
    }

    @Test
    fun replyQuoteNotForMeShowsTheSendersId() {
        // a mention addressed to someone else shows only the quote: "@name id 回复了 @a 的提问"
        val reply = msg(21, "chat", """{"text":"@小张 可以投递","at_user_list":[{"uid":"usr_5","name":"小张"}]}""", role = "hr")
            .copy(scopeUids = listOf("usr_5"))
        val shown = text(bind(reply)).toString()
        assertTrue(shown, shown.contains("@小王21 usr_21 回复了 @小张 的提问"))
    }

    @Test
    fun unreadableNoticeClearsTheRecycledRow() {
        val holder = bind(msg(31, "admin_notice", """{"text":"双选会十点开始"}""", role = "admin")) as InfoMsgVH
        assertEquals("双选会十点开始", holder.binding.textView.text.toString())
        // the same row is bound again to a notice without its text
        val broken = msg(32, "admin_notice", """{"links":[]}""", role = "admin")
        adapter.submitList(listOf(broken))
        FeatureTestSupport.waitFor("the list") { adapter.items.singleOrNull() === broken }
        // Rebinds the holder that already showed the earlier notice, so the text comes back empty
        // instead of keeping the old text.
        adapter.onBindViewHolder(holder, 0)
        assertEquals("", holder.binding.textView.text.toString())
    }

    @Test
    fun liveEndSyncStaysOutOfTheChat() {
        // groupId4 matches the room_no "r1" in every message built by msg().
        val room = object : SxhIMVM() {}.apply { groupId4 = "r1" }
        val notify = room.createMessageNotify("g1")
        val json = SxhIMVM.moshi.adapter(MeetingMsg::class.java)

        // The message is turned back into JSON, because the notify callback takes the raw
        // custom-message string.
        notify.onCustomMessage(json.toJson(msg(11, "liveState", liveBody("stop"), role = "hr")))
        FeatureTestSupport.waitFor("the live state") { room.liveState.value != null }
        assertFalse(room.liveState.value!!.isLive)
        // Messages stays null, so the stop changed only the live state.
        assertNull(room.messages.value)

        notify.onCustomMessage(json.toJson(msg(12, "liveState", liveBody("start"), role = "hr")))
        FeatureTestSupport.waitFor("the start in the chat") { room.messages.value != null }
        assertTrue(room.liveState.value!!.isLive)
        // The start message goes into messages as well, with its own id, 12.
        assertEquals(12L, room.messages.value!!.msgId)
    }
}
