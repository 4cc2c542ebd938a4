/*
 * Suggests email address completions. The Filter's performFiltering pairs the typed text with
 * known domain suffixes. publishResults copies that list into filteredItems and redraws all rows.
 * Each entry shows the typed text in the primary colour, followed by the rest of the address in a
 * fixed colour. A tap passes the entry's plain text, meaning the full address, to onItemClick.
 */
package com.quavoro.resume.ui.dialog.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialogHandler

internal class EmailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private val domainSuffixes = arrayListOf(
        "@163.com",
        "@vip.163.com",
        "@126.com",
        "@139.com",
        "@189.cn",
        "@qq.com",
        "@vip.qq.com",
        "@sohu.com",
        "@sina.com",
        "@sina.cn",
        "@vip.sina.com",
        "@aliyun.com",
        "@outlook.com",
        "@live.com",
        "@hotmail.com",
        "@icloud.com",
        "@yahoo.com",
        "@yahoo.com.cn",
        "@yahoo.cn",
        "@gmail.com",
    )

    /* 过滤后的数据 */
    private val filteredItems = arrayListOf<CharSequence>()

    var onItemClick: ((Any?) -> Unit)? = null

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = EmailViewHolder(parent)
        // While a row is detached its position is NO_POSITION, getOrNull returns null, and the tap
        // is ignored.
        viewHolder.itemView.onClick { filteredItems.getOrNull(viewHolder.bindingAdapterPosition)?.let { onItemClick?.invoke(it.toString()) } }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EmailViewHolder
        viewHolder.binding.contentText.text = filteredItems[position]
    }

    override fun getFilter(): Filter {
        return filter
    }

    /* 构造过滤器 */
    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // Blank input yields an empty list, which clears all suggestions.
            results.values = if (constraint.isNullOrBlank()) {
                arrayListOf<CharSequence>()
            } else {
                val atIndex = constraint.indexOf("@")
                if (atIndex == -1) {
                    arrayListOf<CharSequence>().apply {
                        for (item in domainSuffixes) {
                            add(buildHighlightedText(constraint, item))
                        }
                    }
                } else {
                    // This is the part from "@" onward; for example, "tom@qq" gives "@qq".
                    val enteredDomain = constraint.subSequence(atIndex, constraint.length).toString()
                    arrayListOf<String>().apply {
                        for (suffix in domainSuffixes) {
                            // The match ignores case. A suffix equal to the typed domain is
                            // skipped, so a complete address is not suggested back to itself.
                            // "@qq" matches "@qq.com" but not "@vip.qq.com".
                            if (suffix != enteredDomain && suffix.startsWith(enteredDomain, ignoreCase = true)) {
                                add(suffix)
                            }
                        }
                    }.run {
                        arrayListOf<CharSequence>().apply {
                            for (item in this@run) {
                                add(
                                    buildHighlightedText(
                                        constraint,
                                        item.replace(enteredDomain, "", ignoreCase = true),
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(filterText: CharSequence?, results: FilterResults?) {
            // Null results leave the current suggestions in place.
            if (results == null) {
                return
            }
            filteredItems.clear()
            filteredItems.addAll(results.values as List<CharSequence>)
            notifyDataSetChanged()
        }

        // Each span starts at the builder's length before an append, so it covers exactly the text
        // just added.
        private fun buildHighlightedText(hint: CharSequence, highlight: String): SpannedString {
            return SpannableStringBuilder().apply {
                val green = KtUtilCode.getApplication().getColor(R.color.colorPrimary)
                val greenSpan = ForegroundColorSpan(green)
                var currentIndex = length
                append(hint)
                setSpan(greenSpan, currentIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val black = Color.rgb(63, 66, 79)
                val blackSpan = ForegroundColorSpan(black)
                currentIndex = length
                append(highlight)
                setSpan(blackSpan, currentIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.run { SpannedString(this) }
        }
    }

}
