/*
 * Handles clicks in the add-topic dialog, with the constructor's type picking the action: 0 shows
 * the keyboard for the search field, 1 clears the field, 2 closes the dialog, and any other value
 * adds the clicked topic.
 */
package com.quavoro.question.ui.question.fragment

import com.quavoro.ktutils.core.hideSoftInputAndBlur
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.question.model.TopicModel

class AddTopicClickListener(
    private val fragment: AddTopicDialogFragment,
    private val type: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (type) {
            0 -> showSoftInput(0, fragment.binding.et)
            1 -> fragment.binding.et.setText("")
            2 -> fragment.dismiss()
            else -> {
                // 选中一个话题
                val model = it as TopicModel
                fragment.binding.et.hideSoftInputAndBlur()
                // The selected count is refreshed only when addTopic reports that the topic was
                // added.
                if (fragment.addTopic(model)) {
                    fragment.updateSelectedCount()
                }
            }
        }
    }
}
