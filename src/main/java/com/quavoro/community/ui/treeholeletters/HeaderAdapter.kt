package com.quavoro.community.ui.treeholeletters

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.community.databinding.CommunityItemLetterHeaderBinding
import com.quavoro.community.ui.view.SpecialCharSpan
import com.quavoro.ktutils.view.onClick

/**
 * The one-row head of the received letters: the unread and missed counts, and the tips on reading letters
 * in time until they are closed. In the letters screen ([inActivity]) the screen's own title bar is used,
 * so the row's is hidden.
 */
class HeaderAdapter(
    private val inActivity: Boolean,
    private val onClose: () -> Any?,
) : RecyclerView.Adapter<HeaderAdapter.HeaderView>() {

    var unreadCount = 0
    var missedCount = 0

    /** Whether the tips show; they hide once closed. */
    var showNewBadge = false

    class HeaderView(val binding: CommunityItemLetterHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateCounts(unread: Int, missed: Int) {
        unreadCount = unread
        missedCount = missed
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderView {
        val binding = CommunityItemLetterHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.titleBar.isVisible = !inActivity
        binding.iconImage.onClick {
            binding.contentGroup.visibility = View.GONE
            onClose()
        }
        return HeaderView(binding)
    }

    override fun onBindViewHolder(holder: HeaderView, position: Int) {
        holder.binding.contentGroup.visibility = if (showNewBadge) View.VISIBLE else View.GONE
        val text = "未读来信${unreadCount}封 错过来信${missedCount}封"
        val span = SpannableString(text)
        val next = SpecialCharSpan.applySpecialChar(text, "$unreadCount", 0, span)
        SpecialCharSpan.applySpecialChar(text, "$missedCount", next, span)
        holder.binding.titleText.text = span
    }

    override fun getItemCount() = 1
}
