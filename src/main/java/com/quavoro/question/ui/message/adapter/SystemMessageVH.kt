/*
 * Renders the simple system row, view type 1, for stype 1 to 3. It shows the unread dot, puts
 * systemTitle in contentText and puts systemMessage in titleText.
 */
package com.quavoro.question.ui.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quavoro.question.databinding.QaItemMessageSystem2Binding
import com.quavoro.question.model.MessageModel

class SystemMessageVH(group: ViewGroup) :
    BaseVH(
        LayoutInflater.from(group.context)
            .inflate(com.quavoro.question.R.layout.qa_item_message_system2, group, false) as ViewGroup
    ) {
    val binding = QaItemMessageSystem2Binding.bind(itemView)

    override fun bind(model: MessageModel) {
        binding.iconView.isVisible = !model.isRead
        binding.contentText.text = model.systemTitle
        binding.titleText.text = model.systemMessage
    }
}
