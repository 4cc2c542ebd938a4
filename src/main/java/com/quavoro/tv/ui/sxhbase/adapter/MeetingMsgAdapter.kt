/*
 * Shows meeting chat messages in a RecyclerView through a diffing adapter, with each row's view
 * type taken from the message kind's code. Binding passes each holder the message, the current
 * company and the click callback, and holders report taps as ClickObject values. The adapter keeps
 * one piece of state, pendingList, so that several appends or prepends made before the differ
 * commits build on each other rather than on the stale applied list. The nested span and
 * movement-method classes draw pill-shaped text labels and turn touches on message text into link
 * clicks, plain taps or long presses.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseDifferAdapter
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.MeetingMsg

import app.common.log.MiscHelpers

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.pow

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MeetingMsgAdapter(
    private val isHost: Boolean,
    private val clickListener: ((MeetingMsgAdapter.ClickObject) -> Unit) // 点击事件传递
) : BaseDifferAdapter<MeetingMsg, MeetingMsgAdapter.MsgVH>(Differ()) {

    /**
     * Setting a different company rebinds only the rows whose kind is FollowCom. Assigning an
     * equal value does nothing.
     */
    var company: HallMeetingDetail.Company? = null
        set(value) {
            if (field != value) {
                field = value
                // 刷新关注对象
                items?.forEachIndexed { index, item ->
                    if (item.msgKind == MeetingMsg.MsgType.FollowCom) {
                        notifyItemChanged(index)
                    }
                }
            }
        }

    /**
     * Every click, tap or long press reaches clickListener as one of these variants, and the host
     * branches on the subclass.
     */
    abstract class ClickObject {
        class Url(val url: String) : ClickObject() // 点击链接
        class Image(val imageUrl: String) : ClickObject()
        class Student(val uid: String) : ClickObject()
        class Reply(val senderInfo: MeetingMsg.SenderInfo) : ClickObject()
        class Follow(val info: FollowCompanyInfo) : ClickObject() // 关注对象
        class Ask2Hr(val hrName: String) : ClickObject()
        data object Company : ClickObject()
        class Intern(val text: String) : ClickObject()
        class AppendMsg(val body: MsgChatVH.ChatMsgBody?, val time: Long?, val sign: String) : ClickObject()
        class LongClicked(val meetingMsg: MeetingMsg, val msgContent: String) : ClickObject()
    }

    override fun getItemViewType(position: Int, list: List<MeetingMsg>): Int {
        // A null item or a null kind yields 0, which onCreateViewHolder sends to the default
        // DialogMsgVH.
        return getItem(position)?.msgKind?.code ?: 0
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MsgVH {
        // 按消息类型 code 选择对应的 ViewHolder
        return when (viewType) {
            // For example, code 8 maps to InfoMsgVH, 3 maps to DialogMsgVH and 2 maps to
            // MsgChatVH. Any unlisted code, including 0, uses DialogMsgVH.
            8, 9, 11, 13, 7, 5 -> InfoMsgVH(parent, isHost)

            3, 4 -> DialogMsgVH(parent, isHost)

            2 -> MsgChatVH(parent, isHost)

            else -> DialogMsgVH(parent, isHost)
        }
    }

    /**
     * A null item is left unbound, and the expression evaluates to Unit.
     */
    override fun onBindViewHolder(holder: MsgVH, position: Int, item: MeetingMsg?) =
        item?.run { holder.setData(this, company, clickListener) } ?: Unit

    // 刷新标识（"前缀-msgId"）匹配的消息
    fun notifyItemBySign(sign: String) {
        // The sign is built as "uid-msgId", so a message with no senderInfo matches
        // "null-<msgId>". Only the applied items are scanned, and every matching row is rebound.
        items.forEachIndexed { index, msg ->
            if ("${msg.senderInfo?.uid}-${msg.msgId}" == sign) {
                notifyItemChanged(index)
            }
        }
    }

    /** The list addMessage or addMessagesToTop last submitted, until the differ applies a list ([items] lags until then). */
    private var pendingList: List<MeetingMsg>? = null

    override fun onCurrentListChanged(previousList: List<MeetingMsg>, currentList: List<MeetingMsg>) {
        // Once the differ has applied a list, items is current again, so later edits start from
        // it.
        pendingList = null
    }

    // 将一组消息插入到列表头部
    fun addMessagesToTop(list: List<MeetingMsg>, commitCallback: Runnable?) {
        // Building on pendingList keeps rapid calls from dropping messages. With items [a],
        // calling addMessage(b) and then addMessage(c) before a commit submits [a,b] and then
        // [a,b,c], not [a,c].
        val newList = (pendingList ?: items).toMutableList()
        // The batch keeps its own order and goes ahead of all existing messages.
        newList.addAll(0, list)
        pendingList = newList
        submitList(newList, commitCallback)
    }

    // 在列表末尾追加一条消息
    fun addMessage(msg: MeetingMsg, commitCallback: Runnable?) {
        val newList = (pendingList ?: items).toMutableList()
        newList.add(msg)
        pendingList = newList
        submitList(newList, commitCallback)
    }

    /**
     * Rows are identified by msgId, and a row is redrawn when equals reports a content change.
     */
    class Differ : DiffUtil.ItemCallback<MeetingMsg>() {
        override fun areItemsTheSame(oldItem: MeetingMsg, newItem: MeetingMsg): Boolean =
            oldItem.msgId == newItem.msgId

        override fun areContentsTheSame(oldItem: MeetingMsg, newItem: MeetingMsg): Boolean =
            oldItem == newItem
    }

    abstract class MsgVH(view: View) : RecyclerView.ViewHolder(view) {
        internal abstract fun setData(
            msg: MeetingMsg,
            company: HallMeetingDetail.Company?,
            onClick: (ClickObject) -> Unit
        )
    }

    /**
     * A clickable text span that forwards its ClickObject to the listener. When clickObject is
     * null, the tap is ignored.
     */
    class MsgCellSpan(
        private val clickObject: ClickObject?,
        private val listener: ((ClickObject) -> Unit)?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickObject ?: return
            listener?.invoke(clickObject)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Links take the span's colour but are drawn without an underline.
            ds.isUnderlineText = false
        }
    }

    /**
     * Adds long-press detection on top of span clicks. The handler gets true when a press is held
     * past the long-press timeout and false when a tap lifts on text that no span consumed.
     */
    class CustomLinkMovementMethod(
        private val handler: MsgActionHandler,
    ) :
        LinkMovementMethod() {
        private var job: Job? = null
        private val downPoint = PointF()
        private val currentPoint = PointF()
        override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
            event ?: return super.onTouchEvent(widget, buffer, event)
            widget ?: return super.onTouchEvent(widget, buffer, event)

            currentPoint.set(event.x, event.y)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downPoint.set(event.x, event.y)

                    // Polls every 100 ms until the long-press timeout has passed, so the callback
                    // can fire up to about 100 ms late. Clearing job afterwards makes the
                    // remaining events of that gesture get swallowed below.
                    job = processLifecycleScope.launchCatchLazy(EmptyCoroutineContext) {
                        val startTime = System.currentTimeMillis()
                        val inCancelTimeMillis = ViewConfiguration.getLongPressTimeout().toLong()
                        while (true) {
                            if ((System.currentTimeMillis() - startTime) > inCancelTimeMillis) {
                                handler.invoke(true)
                                job?.cancel()
                                job = null
                                return@launchCatchLazy
                            }
                            delay(100)
                        }
                    }.job
                    job?.start()
                }

                else -> {
                    // Compares squared distances to avoid a square root. With a slop of 8 px, a
                    // move of (6, 6) gives 72 ≥ 64, so the pending long press is cancelled.
                    val inCanceled = ViewConfiguration.get(widget.context).scaledTouchSlop.toFloat().pow(2) <=
                            (currentPoint.x - downPoint.x).pow(2) + (currentPoint.y - downPoint.y).pow(2)
                    if (inCanceled || event.action == MotionEvent.ACTION_CANCEL) {
                        job?.cancel()
                        job = null
                    }
                }
            }

            // A null job means a long press already fired or the gesture ended, so events are
            // swallowed without reaching the span handling. A gesture that moved beyond the touch
            // slop or was cancelled also clears the job.
            job ?: return true

            val consume = super.onTouchEvent(widget, buffer, event)
            // An ACTION_UP that no span consumed counts as a plain tap on the message text.
            if (!consume && event.action == MotionEvent.ACTION_UP) {
                handler.invoke(false)
                job?.cancel()
                job = null
            } else if (consume && event.action == MotionEvent.ACTION_UP) {
                job?.cancel()
                job = null
            }
            return consume
        }
    }

    /**
     * Replaces its text range with its own content string, drawn centred in a pill. getSize stores
     * measuredWidth, which draw relies on, so a draw without a preceding getSize uses a width of
     * 0.
     */
    class MsgTextSpan(
        val content: String,
        private val textColor: Int,
        private val colors: IntArray = intArrayOf(),
        private val spanHeight: Int = (16 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt(),
        private val textSize: Float = (11 * MiscHelpers.getDisplayMetrics2().scaledDensity),
        private val noPadding: Boolean = false,
        private val showLine: Boolean = false,
        val isSplit: Boolean = false,
    ) : ReplacementSpan() {
        private val rect = RectF()
        private val solidPaint by lazy(LazyThreadSafetyMode.NONE) { Paint(Paint.ANTI_ALIAS_FLAG) }
        private val linePaint = Paint().apply {
            this.color = textColor
            this.style = Paint.Style.STROKE
            this.isAntiAlias = true
            strokeWidth = (KtUtilCode.getApplication().resources.displayMetrics.density * 0.5f)
        }
        private val gradient by lazy(LazyThreadSafetyMode.NONE) { GradientDrawable() }
        private var measuredWidth: Float = 0f

        companion object {
            fun withText(text: String, item: MsgTextSpan): MsgTextSpan {
                // Copies the colours, text size and padding for new text. spanHeight and isSplit
                // go back to their defaults, and no underline is drawn.
                return MsgTextSpan(text, item.textColor, item.colors, textSize = item.textSize, noPadding = item.noPadding, showLine = false)
            }

            // A sender label ("name:", the caller adds the space) or, when clickable, an @name
            // split per character so each piece takes its own click span.
            fun textSpan(name: String?, clickable: Boolean): MsgTextSpan {
                // The colon is appended only to non-clickable labels.
                return MsgTextSpan(name.orEmpty() + if (clickable) "" else ":", 0xFFF7F8FA.toInt(), textSize = (14 * MiscHelpers.getDisplayMetrics2().scaledDensity), noPadding = true, showLine = false, isSplit = clickable)
            }

            fun textSpanAlt(name: String?, clickable: Boolean): MsgTextSpan {
                return MsgTextSpan(name.orEmpty() + if (clickable) "" else ":", 0xFFFFCB66.toInt(), textSize = (14 * MiscHelpers.getDisplayMetrics2().scaledDensity), noPadding = true, showLine = false, isSplit = clickable)
            }

            fun create(text: String, clickable: Boolean): MsgTextSpan {
                return MsgTextSpan(text, 0xFFFFCB66.toInt(), textSize = (14 * MiscHelpers.getDisplayMetrics2().scaledDensity), noPadding = true, showLine = false, isSplit = clickable)
            }

            fun personName(name: String, clickable: Boolean): MsgTextSpan = create(name, clickable)

            fun liveIconSpan(): MsgTextSpan {
                return MsgTextSpan("直播", -1, intArrayOf(-38774, -47009))
            }

            fun hrTag(): MsgTextSpan {
                return MsgTextSpan(
                    "HR主管",
                    -1,
                    intArrayOf(-38774, -47009),
                    (18 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt(),
                    showLine = false,
                )
            }

            const val DEFAULT_OFFSET = 0
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            textPaint: Paint,
        ) {
            // draw background
            rect.top = top.toFloat()
            rect.left = x
            rect.right = rect.left + measuredWidth
            // The box is first 20dp tall and then shrunk to spanHeight around its centre. At
            // density 2, this is 40 px shrunk to 32 px, with 4 px trimmed from the top and 4 px
            // from the bottom.
            rect.bottom = rect.top + (20 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt()
            var spanHeight = rect.height() - this.spanHeight
            if (spanHeight > 0) {
                spanHeight /= 2
                rect.top += spanHeight
                rect.bottom -= spanHeight
            }
            when {
                // One colour gives a rounded fill whose radius is half of bottom. Several colours
                // give a gradient that spans the line's top to bottom rather than the shrunk box.
                // With no colours, no background is drawn.
                colors.size == 1 -> {
                    solidPaint.color = colors[0]
                    val radius = bottom.toFloat() / 2
                    canvas.drawRoundRect(rect, radius, radius, solidPaint)
                }

                colors.size > 1 -> {
                    gradient.colors = colors
                    gradient.setBounds(rect.left.toInt(), top, rect.right.toInt(), bottom)
                    gradient.draw(canvas)
                }
            }
            // draw text
            textPaint.color = textColor
            textPaint.textSize = textSize
            textPaint.textAlign = Paint.Align.CENTER
            val fm = textPaint.fontMetrics
            // Shifts from the box centre by half the font height minus its descent, which centres
            // the glyphs vertically.
            val baseLine = rect.centerY() + ((fm.bottom - fm.top) / 2 - fm.bottom)
            val centerX = rect.centerX()
            canvas.drawText(content, centerX, baseLine, textPaint)
            // draw line
            if (showLine) {
                // Draws an underline 2dp below the baseline across the full box width.
                canvas.drawLine(rect.left, baseLine + (2 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt(), rect.right, baseLine + (2 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt(), linePaint)
            }
        }

        override fun getSize(
            textPaint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?,
        ): Int {
            // The width comes from content, not from the replaced characters, plus 12dp of padding
            // unless noPadding is set (24 px at density 2). fm is not changed, and the fractional
            // width is truncated.
            textPaint.textSize = textSize
            measuredWidth = textPaint.measureText(content).plus(
                if (noPadding) 0 else (12 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt()
            )
            return measuredWidth.toInt()
        }

    }

    class SimpleItemDecoration : RecyclerView.ItemDecoration() { //分割线
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds an 8dp gap above every row, the first row included.
            outRect.top = 8.dpToPx(parent)
        }
    }
}
