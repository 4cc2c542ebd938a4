/*
 * Shows a paged list of messages in a RecyclerView, picking one of five holder layouts from each
 * item's numeric type and sending taps on agree, reply and title views to listeners set by the
 * host. Paging supplies items through getItem, which can return null for placeholders, so every
 * bind and click path stops on null. An agree tap stores the tapped position and calls the agree
 * listener, and a later call to toggleAgreed flips that item's agreed flag in place, rebinds the
 * row and clears the stored position.
 */
package com.quavoro.question.ui.message.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.MessageModel

class MessageAdapter : PagingDataAdapter<MessageModel, MessageViewHolder>(MessageDiffCallback()) {
    private var agreeListener: ((MessageModel) -> Unit)? = null
    private var replyListener: ((MessageModel) -> Unit)? = null
    private var detailListener: ((MessageModel) -> Unit)? = null
    /**
     * Position of the row whose agree control was last tapped, or -1 when none is pending; set
     * only by the agree click and cleared by toggleAgreed.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    /**
     * Mutates the held item directly instead of submitting new paging data, so notifyItemChanged
     * is what makes the row redraw; a second call without a new agree tap does nothing because the
     * position was reset to -1.
     */
    fun toggleAgreed() {
        if (selectedPosition == -1) return
        val item = getItem(selectedPosition) ?: return
        item.agreed = !item.agreed
        notifyItemChanged(selectedPosition)
        selectedPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return when (viewType) {
            VIEW_TYPE_1 -> HeaderViewHolder(parent)
            VIEW_TYPE_2 -> ContentViewHolder(parent)
            VIEW_TYPE_3 -> TitleViewHolder(parent)
            VIEW_TYPE_4 -> ReplyViewHolder(parent).apply {
                // Click handlers are attached once per holder and read bindingAdapterPosition at
                // tap time, so they follow the holder through recycling; -1 means the holder is
                // not currently bound to an adapter position.
                binding.tvReply.onClick{
                    if (bindingAdapterPosition == -1) return@onClick
                    val item = getItem(bindingAdapterPosition)
                    if (item == null) return@onClick
                    detailListener?.invoke(item)
                }
            }
            VIEW_TYPE_5 -> ReviewViewHolder(parent).apply {
                binding.llAgree.onClick{
                    val position = bindingAdapterPosition
                    if (position == -1) return@onClick
                    val item = getItem(bindingAdapterPosition)
                    if (item == null) return@onClick
                    selectedPosition = position
                    agreeListener?.invoke(item)
                }
                binding.tvReply.onClick{
                    if (bindingAdapterPosition == -1) return@onClick
                    val item = getItem(bindingAdapterPosition)
                    if (item == null) return@onClick
                    replyListener?.invoke(item)
                }
                binding.rtvTitle.onClick{
                    if (bindingAdapterPosition == -1) return@onClick
                    val item = getItem(bindingAdapterPosition)
                    if (item == null) return@onClick
                    detailListener?.invoke(item)
                }
            }
            else -> throw Throwable("no type")
        }
    }

    fun setAgreeListener(listener: ((MessageModel) -> Unit)?) {
        this.agreeListener = listener
    }

    fun setReplyListener(listener: ((MessageModel) -> Unit)?) {
        this.replyListener = listener
    }

    fun setDetailListener(listener: ((MessageModel) -> Unit)?) {
        this.detailListener = listener
    }

    companion object {
        private const val VIEW_TYPE_1 = 1
        private const val VIEW_TYPE_2 = 2
        private const val VIEW_TYPE_3 = 3
        private const val VIEW_TYPE_4 = 4
        private const val VIEW_TYPE_5 = 5
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return 0
        // Example: an item of type 12 maps to VIEW_TYPE_5, type 18 to VIEW_TYPE_3, and a type such
        // as 23, or a null placeholder, yields 0.
        return when (item.type) {
            in 1..3 -> VIEW_TYPE_1
            in 4..11, in 13..14 -> VIEW_TYPE_2
            in 17..19 -> VIEW_TYPE_3
            in 20..21 -> VIEW_TYPE_4
            12, 15, 16, 22 -> VIEW_TYPE_5
            else -> 0
        }
    }

    class MessageDiffCallback : DiffUtil.ItemCallback<MessageModel>() {
        override fun areItemsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean {
            // Rows count as the same entry only when both id and subId match, so two items sharing
            // an id but differing in subId stay separate rows.
            return newItem.id == oldItem.id && newItem.subId == oldItem.subId
        }

        override fun areContentsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean {
            return oldItem == newItem
        }
    }

    class SpaceItemDecoration(
        private val bottom: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds the same bottom gap under every item, the last one included.
            outRect.bottom = bottom
        }
    }
}
