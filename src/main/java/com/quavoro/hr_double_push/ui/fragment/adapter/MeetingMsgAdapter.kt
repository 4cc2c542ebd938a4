package com.quavoro.hr_double_push.ui.fragment.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter
import com.quavoro.hr_double_push.model.MeetingMsg
import com.quavoro.hr_double_push.ui.fragment.MeetingMsgClickListener
import com.quavoro.ktutils.core.dpToPx

/**
 * Keeps the first maxChars characters and adds "...". For example, truncate(3, "abcdef") gives
 * "abc...", while "abc" is returned unchanged.
 */
fun truncate(maxChars: Int, str: String): String = if (str.length > maxChars) {
    "${str.subSequence(0, maxChars)}..."
} else {
    str
}



/**
 * A non-clickable span, or a text of one character or less, gets a single span over the whole
 * text.
 */
fun SpannableStringBuilder.appendLinkText(span: MeetingMsgAdapter.MsgTextSpan, clickSpan: () -> Any) {
    if (span.clickable && span.text.length > 1) {
        // Each character gets its own spans; a trailing ":" part is appended as one piece
        val text = span.text
        var endIndex = text.length
        if (text.contains(":")) {
            // The last two characters form the tail. For example, "Tom: " (length 5) gives
            // mainText "Tom" and tail ": ".
            endIndex -= 2
        }
        val mainText = text.substring(0, endIndex)
        for (char in mainText.toCharArray()) {
            val charStr = char.toString()
            val charSpan = MeetingMsgAdapter.MsgTextSpan.copyWithText(charStr, span)
            val start = length
            // clickSpan() is called once per piece because setting one span object again only
            // moves it, so pieces cannot share an instance.
            val spanC = clickSpan()
            append(charStr)
            setSpan(spanC, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(charSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (text.contains(":")) {
            val charStr = text.substring(endIndex, text.length)
            val charSpan = MeetingMsgAdapter.MsgTextSpan.copyWithText(charStr, span)
            val start = length
            val spanC = clickSpan()
            append(charStr)
            setSpan(spanC, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(charSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    } else {
        val start = length
        append(span.text)
        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The live's message list: admin and company notices, follow, invite and resume-view lines
 * ([InfoMsgVH]), live-state and new-position lines ([DialogMsgVH]) and chat lines ([MsgChatVH]).
 * Taps on the lines' spans reach [onClickObject].
 */
class MeetingMsgAdapter(
    private val onClickObject: (ClickObject) -> Unit
) : BaseDifferAdapter<MeetingMsg, MeetingMsgAdapter.MsgVH>(Differ()) {

    private val clickListener = MeetingMsgClickListener { _, clickObject -> onClickObject(clickObject) }

    /** What a tapped span of a message stands for. */
    abstract class ClickObject {
        class Url(val url: String = "") : ClickObject()
        class Image(val url: String) : ClickObject()
        class SenderHr : ClickObject()
        class Ask2Hr(val hrName: String) : ClickObject()
        data object Company : ClickObject()
    }

    override fun getItemViewType(position: Int, list: List<MeetingMsg>): Int =
        when (list[position].msgKind) {
            MeetingMsg.MsgType.LiveState, MeetingMsg.MsgType.AddIntern -> DialogMsgVH.typeId
            MeetingMsg.MsgType.Chat -> MsgChatVH.typeId
            else -> InfoMsgVH.typeId
        }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MsgVH =
        when (viewType) {
            DialogMsgVH.typeId -> DialogMsgVH(parent, true)
            MsgChatVH.typeId -> MsgChatVH(parent)
            else -> InfoMsgVH(parent)
        }

    override fun onBindViewHolder(holder: MsgVH, position: Int, item: MeetingMsg?) {
        item ?: return
        holder.setData(item, clickListener)
    }

    /** The list [addMessage] last submitted, until the differ applies a list ([items] lags until then). */
    private var pendingList: List<MeetingMsg>? = null

    override fun onCurrentListChanged(previousList: List<MeetingMsg>, currentList: List<MeetingMsg>) {
        pendingList = null
    }

    /** Appends [msg] at the end; [commitCallback] runs once the list shows it. */
    fun addMessage(msg: MeetingMsg, commitCallback: Runnable?) {
        pendingList = (pendingList ?: items) + msg
        submitList(pendingList, commitCallback)
    }

    class Differ : DiffUtil.ItemCallback<MeetingMsg>() {
        override fun areItemsTheSame(oldItem: MeetingMsg, newItem: MeetingMsg): Boolean =
            oldItem.msgId == newItem.msgId

        override fun areContentsTheSame(oldItem: MeetingMsg, newItem: MeetingMsg): Boolean =
            oldItem == newItem
    }

    abstract class MsgVH(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun setData(itemData: MeetingMsg, clickedListener: MeetingMsgClickListener)
    }

    /** Makes the text it covers tappable; a tap hands [clickObject] to [listener]. */
    class MsgCellSpan(
        private val clickObject: ClickObject,
        private val listener: MeetingMsgClickListener
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClickObject(widget, clickObject)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The colour comes from the text span drawn over the same range; no underline.
        }
    }

    /**
     * Draws [text] in place of the characters it covers, in [textColor], on a rounded label of
     * bgColors[0] when [bgColors] is given, underlined when [underline]. A [textSize] of 0 keeps
     * the line's size.
     */
    class MsgTextSpan(
        val text: String,
        private val textColor: Int = 0xFFFFCB66.toInt(),
        private val bgColors: IntArray? = null,
        private val textSize: Float = 0f,
        private val underline: Boolean = false,
        val clickable: Boolean = false,
    ) : ReplacementSpan() {

        private val padding: Float
            get() = if (bgColors == null) 0f else 4f * android.content.res.Resources.getSystem().displayMetrics.density

        private fun <T> withStyle(paint: Paint, block: (Paint) -> T): T {
            val size = paint.textSize
            val color = paint.color
            val under = paint.isUnderlineText
            if (textSize > 0f) paint.textSize = textSize
            try {
                return block(paint)
            } finally {
                paint.textSize = size
                paint.color = color
                paint.isUnderlineText = under
            }
        }

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
            withStyle(paint) { (it.measureText(this.text) + padding * 2).toInt() }

        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            withStyle(paint) {
                val width = it.measureText(this.text) + padding * 2
                bgColors?.firstOrNull()?.let { bg ->
                    it.color = bg
                    val radius = (bottom - top) / 2f
                    canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius, radius, it)
                }
                it.color = textColor
                it.isUnderlineText = underline
                canvas.drawText(this.text, x + padding, y.toFloat(), it)
            }
        }

        companion object {
            /** A plain space in the line's colour. */
            fun createDefault(): MsgTextSpan = MsgTextSpan(" ", 0xFFC4C7CC.toInt())

            /** A highlighted name; tappable when [clickable]. */
            fun create(text: String, clickable: Boolean): MsgTextSpan = MsgTextSpan(text, clickable = clickable)

            /** The same look as [span] over another text. */
            fun copyWithText(text: String, span: MsgTextSpan): MsgTextSpan =
                MsgTextSpan(text, span.textColor, span.bgColors, span.textSize, span.underline, span.clickable)
        }
    }

    /** Spaces the lines of the list apart. */
    class SimpleItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = view.dpToPx(6)
        }
    }
}
