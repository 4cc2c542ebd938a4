/*
 * Shows one clickable summary row above a list that reports how many questions and topics the user
 * follows, and shows no row at all when both counts are zero. The owner sets counts (questions
 * first, topics second) and must refresh the adapter itself, because setting the property sends no
 * notification. Each bind rebuilds the text and sends row clicks to listener.
 */
package com.quavoro.question.ui.home.adapter

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemFocusHeaderBinding
import com.quavoro.question.ui.home.FocusFragmentAction

class FocusPageHeader(val listener: FocusFragmentAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * first is the followed-question count and second the followed-topic count; 0 to 0 means the
     * header has no row.
     */
    var counts = 0 to 0

    override fun getItemCount(): Int {
        if (0 == counts.first && 0 == counts.second) {
            return 0
        }
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeaderVH(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HeaderVH

        holder.binding.root.onClick{ listener.invoke() }

        // Each nonzero count is coloured and capped at "99+", and the comma separator appears only
        // when both counts are nonzero. For counts = 120 to 3 the text reads "你关注了 99+ 个问题， 3
        // 个话题"; for 0 to 5 only the topic part follows the prefix.
        val str = buildSpannedString {
            append("你关注了 ")
            if (0 != counts.first) {
                inSpans(ForegroundColorSpan(0xFF2684FF.toInt())) {
                    if (counts.first > 99) {
                        append("99+")
                    } else {
                        append("${counts.first}")
                    }
                }
                append(" 个问题")
            }
            if (0 != counts.first && 0 != counts.second) {
                append("， ")
            }
            if (0 != counts.second) {
                inSpans(ForegroundColorSpan(0xFF2684FF.toInt())) {
                    if (counts.second > 99) {
                        append("99+")
                    } else {
                        append("${counts.second}")
                    }
                }
                append(" 个话题")
            }
        }

        holder.binding.badge.setText(str)
    }

    class HeaderVH private constructor(val binding: QaItemFocusHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(group: ViewGroup) : this(
            QaItemFocusHeaderBinding.inflate(LayoutInflater.from(group.context), group, false)
        )
    }
}
