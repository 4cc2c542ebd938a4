/*
 * Renders paged assistant messages as cards: PagingDataAdapter diffs AssistantsEntity items with
 * AssistantsDiffer and binds each one into a MsgItemAssistansBinding. A bind fills in the time,
 * the title, HTML content with optional in-place link handling, an optional button label, and a
 * nested picture grid whose column count and item size depend on the number of pictures. Taps on a
 * card go to AssistantsClickHandler.onItemClick, while taps on a link inside the content open the
 * web page and log an event instead.
 */
package com.quavoro.message.ui.assistant.rv

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import androidx.core.view.updatePadding
import com.quavoro.ktutils.view.setViewHeight
import com.quavoro.message.databinding.MsgItemAssistansBinding
import com.quavoro.message.openWebPage
import com.quavoro.message.ui.assistant.AssistantsClickHandler
import com.quavoro.message.ui.notification.model.AssistantsEntity
import com.quavoro.message.ui.notification.rv.PicItemWrapper
import com.quavoro.message.ui.notification.rv.PicsBinder
import com.quavoro.message.ui.notification.viewext.setTextSize as setTextSizeExt
import com.quavoro.message.ui.notification.viewext.setTypeface as setTypefaceExt

class AssistantsAdapter(
    private val clickHandler: AssistantsClickHandler
) : PagingDataAdapter<AssistantsEntity, RecyclerView.ViewHolder>(AssistantsDiffer()) {

    /**
     * Keeps the bound entity and a per-holder MultiTypeAdapter for the picture grid, so both stay
     * with the holder across recycling and are replaced on each bind.
     */
    class ViewHolder(
        val binding: MsgItemAssistansBinding,
        onClick: AssistantsClickHandler
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        companion object {
            const val viewType = 0
        }

        var item: AssistantsEntity? = null
        val adapter = MultiTypeAdapter()
        init {
            // The listener reads item at click time, so it reflects the latest bind; before any
            // bind, item is null and the tap is ignored.
            binding.rootLayout.onClick {
                onClick.onItemClick(item ?: return@onClick)
            }
        }
    }
    class AssistantsDiffer : DiffUtil.ItemCallback<AssistantsEntity>() {
        /**
         * Two entries count as the same item when content and contentType match; all other fields
         * matter only to areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: AssistantsEntity, newItem: AssistantsEntity): Boolean {
            return oldItem.content == newItem.content
                    && oldItem.contentType == newItem.contentType
        }

        override fun areContentsTheSame(
            oldItem: AssistantsEntity,
            newItem: AssistantsEntity
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            MsgItemAssistansBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickHandler
        )
    }

    /**
     * Emphasis means 15dp bold text, and no emphasis means 16dp regular text; both sizes are
     * converted to pixels before they are passed on.
     */
    private fun TextView.setEmphasis(emphasis: Boolean) {
        if (emphasis) {
            setTextSizeExt(15.dpToPxFloat(this))
            setTypefaceExt(Typeface.DEFAULT_BOLD)
        } else {
            setTextSizeExt(16.dpToPxFloat(this))
            setTypefaceExt(Typeface.DEFAULT)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        // getItem returns null for a placeholder; the bind is then skipped and the holder keeps
        // its previous content.
        val item = getItem(position) ?: return
        holder.item = item
        holder.binding.apply {
            timeText.text = item.createdTime
            countText.let { countText ->
                item.apply {
                    countText.text = title
                    val isEmphasize = additionalInfo.isEmpty()
                    countText.setEmphasis(isEmphasize)
                    // With a title, countText wraps its text with 12dp top padding and the
                    // subtitle gets 10dp; without one, countText collapses to a 1dp line with no
                    // padding and the subtitle gets 11dp.
                    if (title.isNotEmpty()) {
                        countText.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        countText.updatePadding(top =12.dpToPx(holder))
                        subtitleText.updatePadding(top =10.dpToPx(holder))
                        countText.text = title
                        countText.setEmphasis(isEmphasize)
                    } else {
                        subtitleText.updatePadding(top =11.dpToPx(holder))
                        countText.updatePadding(top = 0)
                        countText.setViewHeight(1.dpToPx(holder))
                    }
                }
            }
            subtitleText.let { subtitleText ->
                val text = item.content
                val emphasize = item.content.isNotEmpty()
                // This is the last setEmphasis call on countText, so its final size and weight
                // follow whether the content is non-empty.
                countText.setEmphasis(emphasize)
                if (emphasize) {
                    // The separator flags make paragraphs, headings, list items, lists, divs and
                    // blockquotes each end with a single line break.
                    subtitleText.text = HtmlCompat.fromHtml(
                        item.content,
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
                    // Link handling applies only when the raw content string starts with http;
                    // other content keeps its HTML spans and gets no movement method.
                    if (text.startsWith("http")) {
                        // LinkMovementMethod is what delivers taps on the text to the
                        // ClickableSpan objects set below.
                        holder.binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
                        if (subtitleText.text is Spannable) {
                            // Swap URL spans for clickable spans that open the link and report the click
                            val s = SpannableStringBuilder(subtitleText.text)
                            // The copy keeps the characters, but clearSpans drops every span from
                            // the HTML result, so only the link ranges rebuilt below carry any
                            // span.
                            s.clearSpans()
                            (subtitleText.text as Spannable).getSpans(0, subtitleText.text.length, URLSpan::class.java).forEach { span ->
                                s.setSpan(object : ClickableSpan() {
                                    override fun onClick(p0: View) {
                                        val url = span.url
                                        holder.binding.rootLayout.context.openWebPage(url)
                                        DAHelper.addEvent("sxsxzs", "Msg", "sxs_1000603", url)
                                    }
                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.isUnderlineText = false
                                        super.updateDrawState(ds)
                                    }
                                }, (subtitleText.text as Spannable).getSpanStart(span), (subtitleText.text as Spannable).getSpanEnd(span),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            subtitleText.text = s
                        }
                    } else {
                        // Cleared so that a holder recycled from a link message stops routing text
                        // taps through LinkMovementMethod.
                        holder.binding.subtitleText.movementMethod = null
                    }
                }
                // Empty content hides the subtitle without clearing its old text.
                subtitleText.isVisible = emphasize
            }
            val buttonTitle = item.btnContent
            val titleContent = buttonTitle.isNotEmpty()
            if (titleContent) {
                bottomDivider.isVisible = true
                titleText.isVisible = true
                titleText.text = buttonTitle
            } else {
                bottomDivider.isVisible = false
                titleText.isVisible = false
            }
            // The spacer is 12dp when there are no pictures and 20dp when there are, and the
            // picture list's visibility is switched in the same branch.
            spacer.setViewHeight(if (item.additionalInfo.isEmpty()) {
                recyclerView.isVisible = false
                12.dpToPx(holder)
            } else {
                recyclerView.isVisible = true
                20.dpToPx(holder)
            })
            // The grid is set up only for messages with pictures; otherwise the hidden list keeps
            // its earlier adapter and items.
            if (item.additionalInfo.isNotEmpty()) {
                holder.adapter.register(PicItemWrapper::class.java, PicsBinder())
                recyclerView.layoutManager = GridLayoutManager(
                    countText.context,
                    if (item.additionalInfo.size != 0 && item.additionalInfo.size != 1) {
                        2
                    } else {
                        1
                    }
                )
                holder.adapter.items = item.additionalInfo.map {
                    PicItemWrapper(
                        it,
                        if (item.additionalInfo.size != 0 && item.additionalInfo.size != 1) {
                            // Each picture is 152dp in the two-column grid and 177dp when it is
                            // alone; for example, three pictures fill two columns at 152dp each.
                            152.dpToPx(holder)
                        } else {
                            177.dpToPx(holder)
                        }
                    )
                }
                recyclerView.adapter = holder.adapter
            }
        }
    }

}
