/*
 * Shows one empty-state row in a RecyclerView whose action button runs the callback given to the
 * adapter. The nested holder inflates and binds the row layout, and bind wires the button to the
 * callback. Every view type gets the same holder class, so the cast in bind always holds.
 */
package com.quavoro.question.ui.internquestion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemInternQuestionEmptyBinding

/**
 * Adapter that always shows exactly one empty-state item; its button runs the callback.
 */
class QuestionEmptyAdapter(private val callback: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The primary constructor is private, so every holder is built through the public one, which
     * inflates its own binding from the parent.
     */
    class HeaderViewHolder private constructor(val binding: QaItemInternQuestionEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(inflateBinding(group))

        companion object {
            // attachToRoot is false so the RecyclerView adds the row itself, while the parent
            // still supplies layout params for the item root.
            private fun inflateBinding(group: ViewGroup): QaItemInternQuestionEmptyBinding {
                val itemView =
                    LayoutInflater.from(group.context).inflate(R.layout.qa_item_intern_question_empty,
                        group, false)
                val binding = QaItemInternQuestionEmptyBinding.bind(itemView)
                return binding
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row gets this one holder type.
        return HeaderViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HeaderViewHolder
        // The listener is set again on each bind, so a recycled holder still runs this adapter's
        // callback.
        holder.binding.actionButton.onClick{
            callback()
        }
    }

}
