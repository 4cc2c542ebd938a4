/*
 * Supplies at most one title item that shows commentCount with one of two fixed prefixes, chosen
 * by allReplies. Both fields are read only at bind time, so callers set them and then notify the
 * adapter. A full bind and a partial bind both end in bindTitle.
 */
package com.quavoro.community.ui.letterdetail.fragment.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.community.databinding.CommunityItemCommetHeadBinding
import com.quavoro.shape.widget.ShapeTextView
import app.common.support.AppHelpers

/**
 * 评论区的 “我的回信・N” / “全部回信・N” 标题 item；commentCount 为 0 时不显示。
 */
internal class CommentHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Values of 0 or below hide the title, because getItemCount then returns 0. Setting this does
     * not notify the adapter.
     */
    var commentCount: Int = 0
    /**
     * When true the title uses the 全部回信・ prefix, and when false the 我的回信・ prefix.
     */
    var allReplies: Boolean = false

    override fun getItemCount(): Int = if (commentCount > 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TopTitleVH(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TopTitleVH).bindTitle(commentCount, allReplies)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val vh = holder as TopTitleVH
        if (payloads.isEmpty()) {
            // An empty payload list means a full bind. The base implementation forwards it to the
            // two-argument onBindViewHolder, which also calls bindTitle, so both paths render the
            // same text.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            vh.bindTitle(commentCount, allReplies)
        }
    }

    class TopTitleVH(group: ViewGroup) :
        RecyclerView.ViewHolder(
            OutlinedHelpers.inflate(group, com.quavoro.community.R.layout.community_item_commet_head, group, false)
        ) {

        private val binding: CommunityItemCommetHeadBinding

        init {
            val view = itemView
            // The title view must exist in the inflated layout. If it is missing, a
            // NullPointerException is thrown that names the resource.
            val titleView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131364969)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131364969)
                )
            binding = CommunityItemCommetHeadBinding(view as FrameLayout, titleView)
        }

        /**
         * The adapter only calls this while commentCount is positive, so the prefix is always
         * joined with a count of at least 1.
         */
        fun bindTitle(count: Int, allReplies: Boolean) {
            binding.titleText.text = AppHelpers.appendInt(
                count,
                if (allReplies) "全部回信・" else "我的回信・"
            )
        }
    }
}
