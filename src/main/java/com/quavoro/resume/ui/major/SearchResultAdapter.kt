/*
 * Lists suggested majors and colours the first occurrence of keyword in each row. The caller fills
 * items and keyword and then notifies the adapter. Tapping a row passes its text to clickListener.
 */
package com.quavoro.resume.ui.major

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeItemMajorSearchBinding

class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<String>()
    var keyword = ""
    /**
     * This must be set before any row is tapped, because the click handler calls it with !!.
     */
    var clickListener: MajorSelectActions? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as VH).binding) {
            val text = items[position]
            // For text "软件工程" and keyword "工程", ss is 2 and the span covers indices 2 to 4.
            val ss = text.indexOf(keyword)
            subText.text = if (ss < 0) text else SpannableString(text)
                .apply { setSpan(ForegroundColorSpan(0xFF0077FF.toInt()), ss, ss + keyword.length, 0x11) }
            // The handler is set on every bind so that a recycled view reports the text of its
            // current row.
            subText.onClick { clickListener!!(text) }
        }
    }

    /**
     * The private constructor makes callers use the ViewGroup constructor, which inflates the row
     * without attaching it, since RecyclerView attaches it.
     */
    class VH private constructor(val binding: ResumeItemMajorSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(
            ResumeItemMajorSearchBinding.inflate(LayoutInflater.from(group.context), group, false)
        )
    }
}
