/*
 * Renders the single header row above the comments: the current user's avatar, a comment-count
 * label and a badge. The avatar value is read once, when the adapter is built, while commentCount
 * is read on every bind. Callers can refresh part of the row with the payloads "payload_count" or
 * "payload_content" instead of a full rebind.
 */
package com.quavoro.question.ui.answerdetail.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemCommentHeaderBinding
import com.quavoro.question.ui.answerdetail.fragment.AnswerDetailCallback
import com.quavoro.student.user_export.StudentUserManagerService
import comment.header.CommentHeaderClickListener

class CommentHeaderAdapter(
    val listener: AnswerDetailCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The label changes only after a rebind, either a full one or one with "payload_count".
     */
    var commentCount = 0

    /**
     * This is read once at construction and is null when the service or its user info is missing.
     * Later profile changes are not picked up.
     */
    val userName = StudentUserManagerService.getService()?.getUserInfo()?.avatar

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = InputHolInder(parent)
        holder.binding.apply {
            avatar.onClick(CommentHeaderClickListener(this@CommentHeaderAdapter, 0))
            badge.onClick(CommentHeaderClickListener(this@CommentHeaderAdapter, 1))
        }
        return holder
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as InputHolInder
        holder.binding.apply {
            val width = avatar.layoutParams?.width ?: 0
            val height = avatar.layoutParams?.height ?: 0

            avatar.load(buildOssUrl(width, height, userName))
            // A count of 0 shows "评论"; a count of 5 shows "共 5 条评论".
            name.text = if (commentCount == 0) "评论" else "共 $commentCount 条评论"
            badge.text = ""
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as InputHolInder
        // With no payload, the default path does a full bind through the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is checked. Any other value leaves the row unchanged.
        when(payloads[0]) {
            "payload_count" -> {
                holder.binding.name.text = if (commentCount == 0) "评论" else "共 $commentCount 条评论"
            }
            "payload_content" -> holder.binding.badge.text = ""
        }
    }

    class InputHolInder(
        val parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.qa_item_comment_header, parent, false)
    ) {
        val binding = QaItemCommentHeaderBinding.bind(itemView)
    }
}
