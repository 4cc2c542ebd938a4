/*
 * Shows one header row with the question count and two toggle tags, HOT on the left and NEW on the
 * right. A tap records the type in selectedType. Only if the tapped tag was not already selected
 * does it mark that tag, rebind row 0 and notify listener; the rebind then clears the other tag.
 * count is read only at bind time, so a caller that changes it must rebind the row before the new
 * text appears.
 */
package com.quavoro.question.ui.topic.answer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemTopicPendingAnswerTypeBinding
import com.quavoro.question.ui.topic.answer.SelectedType

class HeaderAdapter : RecyclerView.Adapter<HeaderAdapter.VH>() {

    /**
     * Null binds the same way as NEW, with the right tag selected.
     */
    var selectedType: SelectedType? = null
    var listener: ((SelectedType) -> Unit)? = null

    var count: Int = 0

    class VH(val binding: QaItemTopicPendingAnswerTypeBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = QaItemTopicPendingAnswerTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val vh = VH(binding)
        binding.rightTag.onClick{
            selectedType = SelectedType.NEW
            if (!it.isSelected) {
                it.isSelected = true
                // The click only selects this tag, so rebinding row 0 is what unselects the other
                // one.
                notifyItemChanged(0, 0)
                listener?.invoke(SelectedType.NEW)
            }
        }
        binding.leftTag.onClick{
            selectedType = SelectedType.HOT
            if (!it.isSelected) {
                it.isSelected = true
                notifyItemChanged(0, 0)
                listener?.invoke(SelectedType.HOT)
            }
        }
        return vh
    }

    /**
     * There is always exactly one row, so position 0 in notifyItemChanged is this header.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: VH, position: Int) {
        with(holder.binding) {
            // With count 12, the title reads "12个问题".
            titleText.text = count.toString() + "个问题"
            when {
                selectedType == SelectedType.HOT -> {
                    leftTag.isSelected = true
                    rightTag.isSelected = false
                }

                else -> {
                    leftTag.isSelected = false
                    rightTag.isSelected = true
                }
            }
        }
    }
}
