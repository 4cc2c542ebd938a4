/*
 * Routes one-argument callbacks from TopicSelectorDialog by type. It reads the dialog's binding
 * and lazy fields, so it must only run once the dialog's view exists.
 */
package com.quavoro.question.ui.home.dialog

import com.quavoro.dalibrary.DAHelper
import com.quavoro.question.ui.home.adapter.TopicListAdapter
import com.quavoro.question.ui.topic.TopicActivity

/**
 * Callbacks of [TopicSelectorDialog]: type 0 closes the dialog, type 1 shows the loaded topics,
 * any other type handles a picked item.
 */
class TopicSelectorHandler(
    @JvmField val dialog: TopicSelectorDialog,
    @JvmField val type: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (type) {
            0 -> dialog.dismiss()
            1 -> {
                // The cast assumes every topicList value is a list of (Long, String) pairs.
                val list = obj as List<Pair<Long, String>>
                val binding = dialog.binding!!
                binding.topicList.addItemDecoration(TopicListAdapter.SimpleItemDecoration(list))
                (dialog.adapterDelegate.value as TopicListAdapter).submitList(list)
            }
            else -> {
                val pair = obj as Pair<*, *>
                val number = pair.first as Number
                val str: String
                // Type 2 is a channel, everything else opens the topic page
                if (number.toLong() == 2L) {
                    val selectedTopic = dialog.selectedTopicDelegate.value as String
                    val second = pair.second
                    // Picking the channel that is already selected only logs and dismisses. Any
                    // other channel is passed to topicListener, if one is set.
                    if (second != selectedTopic) {
                        dialog.topicListener?.invoke(second)
                    }
                    str = "频道"
                } else {
                    TopicActivity.start(dialog.requireContext(), number.toLong())
                    str = "话题"
                }
                // Logs the pick with pair.first as text and a label that differs between the
                // channel and topic branches.
                DAHelper.addEvent(
                    "QandA", "QandA", "sxs_1000253", number.toLong().toString(),
                    null, null, null, null, str, null
                )
                // Every picked item closes the dialog, whichever branch ran.
                dialog.dismiss()
            }
        }
    }
}
