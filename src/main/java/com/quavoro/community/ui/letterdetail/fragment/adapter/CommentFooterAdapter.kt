/*
 * Supplies at most one bottom item for the comment list: the count is 1 while footerCount is
 * positive and 0 otherwise. The item binds no data, so it shows the layout exactly as inflated.
 */
package com.quavoro.community.ui.letterdetail.fragment.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.ah.OutlinedHelpers

/**
 * 评论列表的底部 item；footerCount 为 0 时不显示。
 */
internal class CommentFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain property, so assigning it does not notify the adapter. The caller must
     * dispatch the matching insert or remove for the footer to appear or vanish.
     */
    var footerCount: Int = 0

    override fun getItemCount(): Int = if (footerCount > 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = OutlinedHelpers.inflate(
            parent,
            com.quavoro.community.R.layout.community_item_letter_bottom_layout,
            parent,
            false
        ) ?: throw NullPointerException("rootView")
        // The cast requires the inflated layout's root to be a FrameLayout and fails with
        // ClassCastException otherwise.
        return BottomViewVH(view as FrameLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = Unit

    class BottomViewVH(view: View) : RecyclerView.ViewHolder(view)
}
