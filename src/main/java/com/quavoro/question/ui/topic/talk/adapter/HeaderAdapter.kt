/*
 * Shows a one-row header above the discussion list. The row holds the answer count and two tags
 * that mark which sort type is active. Callers set count and selectedType and then refresh the
 * adapter. The tags' clicks go to TalkHeaderSelectClick with indexes 0 and 1.
 */
package com.quavoro.question.ui.topic.talk.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemTopicTalkTypeBinding
import com.quavoro.question.ui.topic.talk.SelectedType
import com.quavoro.question.ui.topic.talk.TalkActionHandler

class HeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var typeListener: TalkActionHandler? = null
    var selectedType: SelectedType? = null
    var count: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VH(
            QaItemTopicTalkTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).also {
            // The listeners are attached once, when the holder is created, so rebinding does not
            // add more of them.
            it.binding.leftTag.onClick(TalkHeaderSelectClick(this, 0))
            it.binding.rightTag.onClick(TalkHeaderSelectClick(this, 1))
        }
    }

    override fun getItemCount(): Int {
        // The header always has exactly one row, whatever count or selectedType holds.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).binding.let { binding ->
            binding.titleText.text = "${count}个回答"
            // A null selectedType is not HOT, so the right tag is shown as selected.
            val isHot = selectedType == SelectedType.HOT
            binding.leftTag.isSelected = isHot
            binding.rightTag.isSelected = isHot.not()
        }
    }

    class VH(val binding: QaItemTopicTalkTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
