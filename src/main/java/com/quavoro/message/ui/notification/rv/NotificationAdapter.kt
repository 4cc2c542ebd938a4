/*
 * Binds paged notifications into row views: creation time, title, optional HTML content with
 * clickable links, and an optional grid of pictures. Each bind resets title style, movement method
 * and visibilities, because holders are reused across items. Pictures go through a nested
 * MultiTypeAdapter with PicsBinder, which the holder creates on first bind and refills afterwards.
 * Their sizes come from NotificationVH.toPicItemWrappers.
 */
package com.quavoro.message.ui.notification.rv

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.message.openWebPage
import com.quavoro.message.ui.notification.NotificationClickHandler
import com.quavoro.message.ui.notification.model.NotificationsEntity

internal class NotificationAdapter(val clickListener: NotificationClickHandler) : PagingDataAdapter<NotificationsEntity, RecyclerView.ViewHolder>(Differ()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as NotificationVH
        // A placeholder gives null here, and the holder keeps showing whatever it last bound.
        val item: NotificationsEntity = getItem(position) ?: return
        // Set before anything else so that the holder's click handler reports this notification.
        vh.item = item
        val binding = vh.binding
        binding.contentText.text = item.createdTime
        val titleView = binding.timeText
        titleView.text = item.title
        val contentView = binding.titleText
        with(contentView) {
            val content = item.content
            val hasContent = content.isNotEmpty()
            // With content the title is 15dp bold, while a title-only notification uses 16dp
            // regular.
            if (hasContent) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxFloat(15, titleView))
                titleView.typeface = Typeface.DEFAULT_BOLD
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxFloat(16, titleView))
                titleView.typeface = Typeface.DEFAULT
            }
            if (hasContent) {
                text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                // Links are rebuilt only when the raw HTML contains "http"; otherwise link
                // handling is turned off.
                if (content.contains("http")) {
                    movementMethod = LinkMovementMethod.getInstance()
                    val span = text
                    if (span is Spannable) {
                        val urlSpans: Array<URLSpan> = span.getSpans(0, span.length, URLSpan::class.java)
                        // The copy drops every span, including HTML styling. It gets back only a
                        // ClickableSpan over each URLSpan's range, which opens the URL through
                        // openWebPage and draws without an underline.
                        val ssSpan = SpannableStringBuilder(span)
                        ssSpan.clearSpans()
                        for (urlSpan in urlSpans) {
                            ssSpan.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    val url = urlSpan.url
                                    binding.root.context.openWebPage(url)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.isUnderlineText = false
                                    super.updateDrawState(ds)
                                }
                            }, span.getSpanStart(urlSpan), span.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        text = ssSpan
                    }
                } else {
                    movementMethod = null
                }
            }
            // When content is empty, its old text stays in place but the view is hidden.
            visibility = if (hasContent) View.VISIBLE else View.GONE
        }
        binding.recyclerView.visibility = if (item.additionalInfo.isNotEmpty()) View.VISIBLE else View.GONE
        if (item.additionalInfo.isNotEmpty()) {
            val onePicOrEmpty = item.additionalInfo.size == 0 || item.additionalInfo.size == 1
            // One picture gets a single column and two or more get two, so three pictures lay out
            // as 2 + 1.
            val span = if (onePicOrEmpty) 1 else 2
            val manager = GridLayoutManager(binding.root.context, span)
            with(binding.recyclerView) {
                layoutManager = manager
                val adapter = adapter
                // An adapter kept from an earlier bind is refilled; otherwise a new one is created
                // with PicsBinder registered.
                if (adapter is MultiTypeAdapter) {
                    with(adapter) {
                        items = vh.toPicItemWrappers(item.additionalInfo)
                        notifyDataSetChanged()
                    }
                } else {
                    this.adapter = MultiTypeAdapter().apply {
                        register(PicsBinder())
                        items = vh.toPicItemWrappers(item.additionalInfo)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NotificationVH(parent, clickListener)

    class Differ : DiffUtil.ItemCallback<NotificationsEntity>() {
        // Items count as the same when contentType and createdTime match, so the diff merges two
        // notifications that share both values. Contents are compared with equals.
        override fun areItemsTheSame(oldItem: NotificationsEntity, newItem: NotificationsEntity) =
            oldItem.contentType == newItem.contentType && oldItem.createdTime == newItem.createdTime

        override fun areContentsTheSame(oldItem: NotificationsEntity, newItem: NotificationsEntity) = oldItem == newItem
    }
}
