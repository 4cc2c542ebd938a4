/*
 * A RecyclerView ListAdapter of plain strings. submitList diffs through DIFF, where both an item's
 * identity and its content are the string itself. Each bind wraps the string in a SpannableString
 * and colours the first match of keyword. Row taps are wired once per holder in onCreateViewHolder
 * to a GuideDialogAction with index 0.
 */
package com.quavoro.student.user.ui.guide

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuItemRecommendContentBinding

/**
 * The suggestions under the input dialog's field (school or major names); the part matching the
 * typed keyword is coloured. A tap hands the name to [onItemClick].
 */
internal class ListAdapter(
    val onItemClick: (String) -> Unit
) : androidx.recyclerview.widget.ListAdapter<String, ListAdapter.VH>(DIFF) {

    var keyword: String = ""

    class VH(val binding: StuItemRecommendContentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Bounds-checked, so a stale position such as NO_POSITION (-1) after a list change gives null
     * instead of throwing, and the bind then leaves the row as it is.
     */
    public override fun getItem(position: Int): String? =
        if (position in 0 until itemCount) super.getItem(position) else null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = VH(StuItemRecommendContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // The click is wired once per holder, so the handler must read the holder's current
        // position at tap time rather than a position captured here.
        holder.itemView.onClick { GuideDialogAction(0, this, holder).invoke(it) }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) ?: return
        val text = SpannableString(item)
        // Only the first occurrence is coloured. For example, "abcab" with keyword "ab" colours
        // indices 0 to 2. An empty keyword is skipped because indexOf("") would return 0.
        val start = if (keyword.isEmpty()) -1 else item.indexOf(keyword)
        if (start >= 0) {
            text.setSpan(
                ForegroundColorSpan(holder.itemView.context.getColor(R.color.stu_color_primary)),
                start, start + keyword.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        holder.binding.textView.text = text
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
