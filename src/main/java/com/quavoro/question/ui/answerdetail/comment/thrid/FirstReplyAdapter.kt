/*
 * Renders the reply preview under one comment. Each reply becomes a single styled text made of a
 * clickable coloured name, a role icon, the reply target and the content. A footer row with id
 * -111 shows the total reply count instead. Footer taps go to callbackDispatcher and name taps go
 * to userClickAction, and either is ignored while null. FirstReplyDiffer matches footers by id and
 * returns PAYLOAD_FOOTER when only their count changes, so just the footer text is rewritten.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemCommentReplyBinding
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.ui.answerdetail.comment.base.ExpandStateCache
import com.quavoro.question.ui.answerdetail.fragment.adapter.truncate

class FirstReplyAdapter : ListAdapter<FirstReplyModel, RecyclerView.ViewHolder>(FirstReplyDiffer()) {

    /**
     * Expanded state is keyed by reply id and lives as long as this adapter instance.
     */
    private val expandStateCache = ExpandStateCache()
    /**
     * One builder is shared by all binds, and each reply bind clears it and fills it again. Only
     * name spans of kind 1 reach userClickAction.
     */
    private val reviewContentBuilder by lazy(LazyThreadSafetyMode.NONE) {
        ReviewContentBuilder { kind, _, userId -> if (kind == 1) userClickAction?.invoke(userId) }
    }
    var callbackDispatcher: ((FirstReplyModel) -> Unit)? = null
    var userClickAction: ((String) -> Unit)? = null

    class FirstReplyViewHolder private constructor(
            private val parent: ViewGroup,
            val binding: QaItemCommentReplyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(parent, QaItemCommentReplyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))

        var model: FirstReplyModel? = null

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val vh = FirstReplyViewHolder(parent)
        vh.binding.apply {
            // Both views start hidden, and the bind decides which one is shown.
            text.visibility = View.GONE
            review.visibility = View.GONE
            // The model is read at click time, and taps on ordinary replies are ignored.
            text.onClick{ _ ->
                val model = vh.model ?: return@onClick
                // 只有底部的“回复”条目可以展开更多回复
                if (model.id == -111L) {
                    callbackDispatcher?.invoke(model)
                }
            }
        }
        return vh
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        holder as FirstReplyViewHolder
        getItem(position).let { model ->
            holder.model = model
            // An id of -111 marks the footer row, which shows only the count. For example, num 5
            // gives "共 5 条回复" and 0 gives "回复".
            if (model.id == -111L) {
                holder.binding.apply {
                    text.visibility = View.VISIBLE
                    review.visibility = View.GONE
                    text.text = if (model.num == 0) "回复" else "共 ${model.num} 条回复"
                }
                // The return skips the span building below, which applies only to real replies.
                return
            }

            holder.binding.apply {
                text.visibility = View.GONE
                review.visibility = View.VISIBLE
                reviewContentBuilder.apply {
                    // Cleared first because the builder still holds the text of the previous bind.
                    getBuilder().clear()
                    firstReplyModel = model
                    val name = model.nickName
                    val identity = model.role
                    val id = model.userUuid
                    val builder = getBuilder()
                    // 用户名：可点击并着色
                    val colorSpan = ForegroundColorSpan(0xFF519CFF.toInt())
                    // Both starts equal the builder length before the name is appended, so the
                    // colour span and the click span cover exactly the truncated name.
                    val colorStart = builder.length
                    val nameSpan = ReviewContentBuilder.UserNameClickSpan(1, firstReplyModel, id, onUserNameClick)
                    val nameStart = builder.length
                    builder.append(truncate(9, name))
                    // INCLUSIVE_EXCLUSIVE keeps text appended after the name, such as the icon and
                    // content, outside both spans.
                    builder.setSpan(nameSpan, nameStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.setSpan(colorSpan, colorStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    ReviewContentBuilder.appendIconSpan(builder, identity)
                    appendReply(model.at)
                    appendUserName(model.content)
                }
                review.text = reviewContentBuilder.getBuilder()
                // Expanded state is kept per id, so it survives holder reuse.
                review.bindExpandState(expandStateCache, model.id)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        holder as FirstReplyViewHolder
        if (payloads.isEmpty()) {// 比如外部调用notifyDataSetChanged()会调用到这儿
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Payloads are applied in order. Only PAYLOAD_FOOTER is handled, and any other value is
        // ignored.
        for (payload in payloads) {
            when (payload) {
                PAYLOAD_FOOTER -> getItem(position).let { model ->
                    holder.model = model
                    // Only the count text changes here. The footer's visibility stays as the
                    // earlier full bind left it.
                    holder.binding.text.text = if (model.num == 0) "回复" else "共 ${model.num} 条回复"
                }
            }
        }
    }

    class FirstReplyDiffer : DiffUtil.ItemCallback<FirstReplyModel>() {

        override fun areItemsTheSame(
            oldItem: FirstReplyModel,
            newItem: FirstReplyModel
        ): Boolean {
            // All footer rows share id -111, so they count as the same item and the footer is
            // updated in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: FirstReplyModel,
            newItem: FirstReplyModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: FirstReplyModel, newItem: FirstReplyModel): Any? {
            // Only a footer-to-footer pair with a different num gets a payload. Every other
            // content change returns the base result, which leads to a full rebind.
            if (oldItem.id == -111L && newItem.id == -111L) {
                if (oldItem.num != newItem.num) {
                    return PAYLOAD_FOOTER
                }
            }
            return super.getChangePayload(oldItem, newItem)
        }
    }

    companion object {
        const val PAYLOAD_FOOTER = "PAYLOAD_FOOTER"
    }

}
