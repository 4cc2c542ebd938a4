/*
 * Shows one comment as text in one of three forms. Comments that equal an emoji key become a
 * single image. Comments containing bracketed tags or the rules phrase get colored tags and a link
 * to the rules. All other comments are shown with an optional reply prefix. bindContent builds the
 * text and stores fullContent and replyToUser. onMeasure, unless expanded is set, cuts the text to
 * maxLineCount lines and ends it with a clickable "全部" that expands it through CommentClickAction.
 * LinkMovementClickMethod sets mLinkHitFlag, which onTouchEvent returns.
 */
package com.quavoro.community.ui.view

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.quavoro.community.util.Constants
import com.quavoro.community.util.GifImageSpan
import com.quavoro.ktutils.core.dpToPx

class CommentContentView(context: Context) : AppCompatTextView(context, null) {
    val maxLineCount = 5
    /**
     * 72 dp converted to pixels; used as both the width and the height of an emoji image.
     */
    val emojiSize =  72.dpToPx(this)
    var fullContent: String? = null
    var replyToUser: String? = null
    var expanded: Boolean = false
    /**
     * Set by LinkMovementClickMethod when a touch lands on a click span. onTouchEvent clears it
     * before each event and returns it, so the view reports an event as handled only when it hits
     * a link.
     */
    var mLinkHitFlag: Boolean = false
    /**
     * Called with true when the comment expands and with false on every measure pass that
     * truncates the text.
     */
    var expandStateChangeListener: ((Boolean) -> Unit)? = null

    init {
        breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
    }


    private fun setEmojiSpanned(content: String) {
        // bindContent calls this only for keys of EMOJI_RESOURCES, so the lookup finds a resource
        // there.
        val resId = Constants.EMOJI_RESOURCES[content] ?: 0
        val drawable = context.getDrawable(resId)?.apply {
            // 设置 Drawable 的显示尺寸，单位为像素
            val size = emojiSize
            // An ImageSpan needs drawable bounds for its size; here they form an emojiSize square.
            setBounds(0, 0, size, size)
        }  ?: return
        val imageSpan = GifImageSpan(drawable)
        val spannable = SpannableString(content)
        // The span covers the whole string, so only the image is shown.
        spannable.setSpan(imageSpan, 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text = spannable
    }


    fun bindContent(content: String, replyToUser: String?, expanded: Boolean) {
        // 保存完整内容，以便后续展开使用
        this.expanded = expanded
        fullContent = content
        // Example: "a[x]b" first becomes ["a", "[x]", "a[x]b"], and the last slot is then reduced
        // to its tail, giving ["a", "[x]", "b"].
        val list = mutableListOf(content)
        // 把内容拆成普通文本与标签交替的片段，每个匹配占用两个位置
        var position = 0
        // Matches bracketed tags with no whitespace inside, or the rules phrase.
        Regex("\\[\\S+]|《树洞社区公约》").findAll(content).forEach { matchResult ->
            val firstStr = list[position]
            list.add(position, firstStr.split(matchResult.value)[0])
            list.add(position + 1, matchResult.value)
            position += 2
            val lastStr = list[position]
            // When a match ends the remaining text, its slot becomes an empty string.
            if(lastStr.split(matchResult.value, limit = 2)[1].isNotEmpty()) {
                list[position] = list[position].split(matchResult.value, limit = 2)[1]
            }else {
                list[position] = ""
            }
        }
        // The emoji check comes after the split, and an emoji match returns early, so emoji
        // comments never set replyToUser or a movement method.
        if (Constants.EMOJI_RESOURCES.keys.contains(content)) {
            setEmojiSpanned(content)
            return
        }
        // More than one piece means at least one match. replyToUser is cleared, so neither
        // truncation nor expansion adds a reply prefix to these comments.
        if(list.size > 1) {
            this.replyToUser = null
            val ss = SpannableStringBuilder()
            for(index in list.indices) {
                list[index].let {
                    // Pieces are classified by the characters they contain, in this order: the
                    // rules phrase first, then tags.
                    if (it.contains("《")) {
                        movementMethod = LinkMovementClickMethod.instance
                        val span = ClickableSpan(CommentClickAction(this, 1))
                        val start = ss.length
                        ss.append(it)
                        ss.setSpan(span, start, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else if (it.contains("[")) {
                        val span = ForegroundColorSpan(0xFFFFAB01.toInt())
                        val start = ss.length
                        // Each bracket becomes a space, so the length stays the same; for example
                        // "[x]" becomes " x ".
                        ss.append(it.replace("[", " ").replace("]", " "))
                        ss.setSpan(span, start, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        ss.append(it)
                    }

                }
            }
            text = SpannedString(ss)
        } else {
            // 保存回复用户信息
            this.replyToUser = replyToUser
            // A null replyToUser shows the raw content. An empty one produces a builder with no
            // prefix and then the content.
            val displayText = replyToUser?.let {
                SpannableStringBuilder().apply {
                    if (it.isNotEmpty()) {
                        append("回复")
                        val span = ForegroundColorSpan(0xFF8DBFFF.toInt())
                        val start = length
                        append("@$it")
                        setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(": ")
                    }
                }
            }?.run {
                append(content)
                return@run SpannedString(this)
            } ?: content

            text = displayText
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量前检查是否已经处于展开状态
        if (expanded) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec) // 直接展示全部内容
            return
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        val currentLineCount = lineCount // 获取当前行数
        if (currentLineCount > maxLineCount) {
            // Offset just past the last character of the fifth line.
            val endPos = layout.getLineEnd(maxLineCount - 1)
            // The displayed text already carries tag colors and the rules link, so it is cut
            // instead of the raw content.
            val source = text
            // Room reserved for "... 全部"; it grows while the suffix still runs past the last line.
            var reserve = "... 全部".length
            fullContent?.let { content ->
                while (true) {
                    // 截断文本，默认给删除标签预留位置
                    val prefixLen = if (replyToUser?.isNotEmpty() == true) "回复@${replyToUser}: ".length else 0
                    // The prefix length is added at the start and subtracted again inside the
                    // length, so the cut always ends at offset endPos - reserve in the displayed
                    // text.
                    val truncatedText: CharSequence = source.subSequence(
                        prefixLen,
                        prefixLen + if (replyToUser?.isNotEmpty() == true) {
                            // 有reply users情况下先判断替换reply profile的长度
                            endPos - reserve - "回复@${replyToUser}: ".length
                        } else {
                            // Example: endPos 120 with reply "Tom" gives 120 - 6 - 8 = 106 content
                            // characters, because "回复@Tom: " is 8 characters long.
                            endPos - reserve
                        }
                    )
                    val displayText = SpannableStringBuilder().apply {
                        replyToUser?.takeIf { it.isNotEmpty() }?.let {
                            append("回复")
                            val span = ForegroundColorSpan(0xFF8DBFFF.toInt())
                            val start = length
                            append("@$it")
                            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            append(": ")
                        }
                        append(truncatedText)
                        append("... ")
                        val span = ClickableSpan(CommentClickAction(this@CommentContentView, 0))
                        val start = length
                        append("全部")
                        setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // Links need this movement method to receive clicks on "全部".
                    movementMethod = LinkMovementClickMethod.instance
                    text = SpannedString(displayText)
                    // Remeasuring with the candidate text gives the line count that the loop test
                    // checks.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    // The loop stops once the text fits in maxLineCount lines, or once nothing of
                    // the content is left to cut.
                    if (lineCount <= maxLineCount || truncatedText.isEmpty()) break
                    reserve++
                }
                expanded = false
                expandStateChangeListener?.invoke(false)
            }
            // A last measure with the chosen text makes the reported size match what is shown.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The flag is reset before the framework dispatches the event, so a hit from an earlier
        // event never carries over.
        mLinkHitFlag = false
        super.onTouchEvent(event)
        return mLinkHitFlag
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
    }

}
