/*
 * Shows each Tag group of the loaded intention as one RecyclerView row. The activity replaces
 * items and then notifies the adapter; on bind, each row's item binding gets the shared
 * GiftViewModel and its Tag.
 */
package com.quavoro.course.ui.gift

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.course.databinding.CourseItemIntentionBinding
import com.quavoro.course.model.Tag

class IntentionAdapter(
    private val giftViewModel: GiftViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by the caller, which must notify the adapter afterwards; an empty list
     * shows no rows.
     */
    var items: List<Tag> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntentionHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates IntentionHolder.
        with(holder as IntentionHolder) {
            val jobIntention = items[position]
            binding.item.apply {
                this.giftViewModel = this@IntentionAdapter.giftViewModel
                setJobIntention(jobIntention)
            }
        }
    }

    class IntentionHolder private constructor(
        val binding: CourseItemIntentionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates with attachToRoot false, since RecyclerView attaches item views itself.
         */
        constructor(group: ViewGroup) : this(
            CourseItemIntentionBinding.inflate(LayoutInflater.from(group.context), group, false))
    }
}
