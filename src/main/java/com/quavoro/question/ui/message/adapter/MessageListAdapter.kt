/*
 * Shows a paged list of messages, choosing one of five row layouts from each message's stype and
 * handing each loaded item to that holder's bind. Differ (passed in through the constructor)
 * decides when a reloaded page changes a row. For layouts 4 and 5, click handlers are attached
 * once when the holder is created. At tap time they look up the item at the holder's current
 * position, so a recycled holder always acts on the message it currently shows. Of the three
 * listener properties, only systemListener is called in this code.
 */
package com.quavoro.question.ui.message.adapter

import message.action.ReplyActionListener
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.MessageModel

class MessageListAdapter(
    callback: DiffUtil.ItemCallback<MessageModel>
) : PagingDataAdapter<MessageModel, RecyclerView.ViewHolder>(callback) {
    class Differ : DiffUtil.ItemCallback<MessageModel>() {
        /**
         * Because isRead is part of identity, a message whose read flag flips counts as a
         * different item. The row is then removed and inserted, not updated in place.
         */
        override fun areItemsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean =
            newItem.id == oldItem.id && newItem.isRead == oldItem.isRead

        override fun areContentsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean =
            oldItem == newItem
    }

    /**
     * Adds the same bottom gap under every row, the last one included.
     */
    class SimpleDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = spacing
        }
    }

    var replyListener: ((MessageModel) -> Unit)? = null
    var endorseListener: ((MessageModel) -> Unit)? = null
    var systemListener: ((MessageModel) -> Unit)? = null
    var messageType = 0

    /**
     * Maps stype to a view type, for example stype 12 gives 5 and stype 13 gives 2. A placeholder
     * (null) or an unlisted stype gives defaultIndex 0, which has no holder in onCreateViewHolder,
     * whose else branch throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return defaultIndex

        return when (item.stype) {
            in 1..3 -> 1
            in 4..11, in 13..14 -> 2
            in 17..19 -> 3
            in 20..21 -> 4
            12, 15, 16, 22 -> 5
            else -> defaultIndex
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SystemMessageVH(parent)
            2 -> SystemMessage2VH(parent)
            3 -> EndorseAnswerVH(parent)
            4 -> EndorseVH(parent).apply {
                binding.nameTag.onClick {
                    // The position is read at tap time, not captured at creation. It is
                    // NO_POSITION while the holder is detached or its item is being removed, and
                    // the tap is then ignored.
                    val clickPosition = bindingAdapterPosition
                    if (clickPosition == RecyclerView.NO_POSITION) return@onClick
                    val item = this@MessageListAdapter.getItem(clickPosition)
                        ?: return@onClick
                    this@MessageListAdapter.systemListener?.invoke(item)
                }
            }

            // Each of the three views gets its own ReplyActionListener holding this holder and
            // this adapter. The index 0, 1 or 2 tells them apart.
            5 -> ReplyVH(parent).apply vh@{
                binding.apply {
                    contentLayout.onClick(
                        ReplyActionListener(
                            this@vh,
                            this@MessageListAdapter, 0
                        )
                    )
                    actionText.onClick(
                        ReplyActionListener(
                            this@vh,
                            this@MessageListAdapter, 1
                        )
                    )
                    secondReviewView.onClick(
                        ReplyActionListener(
                            this@vh,
                            this@MessageListAdapter, 2
                        )
                    )
                }
            }

            else -> throw Throwable("no type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above extends BaseVH. A null item skips bind, leaving what the
        // holder showed before.
        val vh = holder as BaseVH
        val message = getItem(position)
        message?.let { vh.bind(it) }
    }

    companion object {
        /**
         * View type used for null items and unmatched stypes.
         */
        private const val defaultIndex = 0
    }
}
