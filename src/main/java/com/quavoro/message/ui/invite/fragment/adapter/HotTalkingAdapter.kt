/*
 * Shows the hot question ranking as a ListAdapter that diffs submitted lists by question id. Each
 * row shows a rank badge, counts and the title. A row tap sends the bound item's question id to
 * the HotTalkingFragmentCallback passed in at construction. Holders are recycled, so each bind
 * stores the current item on the holder for its click listener to read.
 */
package com.quavoro.message.ui.invite.fragment.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemHotTalkingBinding
import com.quavoro.message.ui.invite.fragment.HotTalkingFragmentCallback
import com.quavoro.question_export.HotQuestionModel

class HotTalkingAdapter(val clickListener: HotTalkingFragmentCallback) : ListAdapter<HotQuestionModel, RecyclerView.ViewHolder>(Differ()) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TalkingViewHolder
        val item = getItem(position)
        // The click listener set in init reads this field, so storing it here keeps taps pointing
        // at the row's current item after recycling.
        holder.item = item

        // The first three ranks get their own badge background
        val indexResId = when (position) {
            0 -> R.drawable.msg_shape_hot_tax_index_a
            1 -> R.drawable.msg_shape_hot_tax_index_b
            2 -> R.drawable.msg_shape_hot_tax_index_c
            else -> R.drawable.msg_shape_hot_tax_index
        }
        holder.binding.apply {
            titleView.setBackgroundResource(indexResId)
            titleView.text = holder.item.index.toString()

            // answerNum is a string compared with "0": "12" gives "12 回答 · 340 浏览", while "0"
            // gives only "340 浏览".
            firstTextView.text = if (holder.item.answerNum != "0") {
                "${holder.item.answerNum} 回答 · ${holder.item.browseNum} 浏览"
            } else "${holder.item.browseNum} 浏览"
            secondTextView.text = holder.item.questionTitle
        }
    }

    class TalkingViewHolder(
        val itemClickListener: HotTalkingFragmentCallback,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.msg_item_hot_talking, parent, false)) {
        val binding = MsgItemHotTalkingBinding.bind(itemView)

        /**
         * This is set on every bind, and a tap before the first bind would throw an
         * uninitialized-property error.
         */
        lateinit var item: HotQuestionModel

        init {
            binding.root.onClick {
                itemClickListener.invoke(item.questionId)
            }
        }
    }

    /**
     * Items count as the same by questionId, and their contents are compared with equals, so only
     * changed rows rebind.
     */
    class Differ : DiffUtil.ItemCallback<HotQuestionModel>() {
        override fun areItemsTheSame(
            oldItem: HotQuestionModel,
            newItem: HotQuestionModel
        ): Boolean {
            return oldItem.questionId == newItem.questionId
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: HotQuestionModel,
            newItem: HotQuestionModel
        ): Boolean {
            return oldItem.equals(newItem)
        }

    }

    /**
     * Adds 6 dp above every item, converted with the RecyclerView's display metrics.
     */
    class SimpleItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = 6.dpToPx(parent)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses this one holder type, which is what the cast in onBindViewHolder relies
        // on.
        return TalkingViewHolder(clickListener, parent)
    }
}
