/*
 * Shows paged topics, with each row giving the topic name and a line of follower and question
 * counts. The action button on a row calls the listener supplied in the constructor with the topic
 * currently at that row. Differ matches rows by topic id and rebinds a row only when the topic is
 * no longer equal to its old value.
 */
package com.quavoro.question.ui.question.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemTopicBinding
import com.quavoro.question.model.TopicModel
import com.quavoro.question.ui.question.fragment.AddTopicClickListener

/**
 * listener is called with a TopicModel, once for each tap on a row's action button that resolves
 * to a loaded topic.
 */
class TopicAdapter(val listener: AddTopicClickListener) :
    PagingDataAdapter<TopicModel, TopicAdapter.VH>(
        Differ()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent).apply {
            binding.actionButton.onClick {
                // The item is looked up at click time, so a row that was moved or rebound reports
                // its current topic. A null item is not loaded yet or the row has no position, so the
                // listener is not called.
                val position = bindingAdapterPosition
                val item = if (position != RecyclerView.NO_POSITION) getItem(position) else null
                if (item != null) {
                    listener(item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Null placeholders from paging are skipped, so their rows keep whatever text the recycled
        // holder showed before.
        getItem(position)?.also { item ->
            with(holder.binding) {
                subtitleText.text = item.name
                // With focusNum 5 and answerNum 40 this reads "5 关注 · 40 问题".
                titleText.text = "${item.focusNum} 关注 · ${item.answerNum} 问题"
            }

        }
    }


    /**
     * ViewHolder
     */
    class VH private constructor(
        val binding: QaItemTopicBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(
            QaItemTopicBinding.inflate(LayoutInflater.from(group.context), group, false)
        )
    }

    class Differ : DiffUtil.ItemCallback<TopicModel>() {
        override fun areItemsTheSame(
            oldItem: TopicModel,
            newItem: TopicModel
        ): Boolean {
            // Identity depends on id alone, so a topic with new counts is updated in place instead
            // of being removed and inserted again.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: TopicModel,
            newItem: TopicModel
        ): Boolean {
            return oldItem == newItem
        }
    }


}
