/*
 * Handles callbacks for a CommentContainerFragment, with index picking the action: 0 moves the
 * pager to the given page, 1 forwards to onInputClick, 2 updates the title count from a map keyed
 * by question id, and any other index posts a close-dialog result to the parent fragment manager.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.os.Bundle

class CommentContainerCallback(val fragment: CommentContainerFragment, val index: Int) :
    Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val selected = value as Int
                fragment.binding.vp2.currentItem = selected
            }

            1 -> {
                fragment.onInputClick()
            }

            2 -> {
                (value as Map<*, *>?)?.let {
                    // A missing key gives null, which leaves the title unchanged.
                    val number = it[fragment.questionId] as Int?
                    number?.let {
                        // With pageIndex -1 on the first page the title drops the count; otherwise
                        // a number of 12 is appended after the label.
                        if (fragment.pageIndex == -1 && fragment.binding.vp2.currentItem == 0) {
                            fragment.binding.titleTextView.text = "评论"
                        } else {
                            fragment.binding.titleTextView.text = "评论 $number"
                        }
                    }
                }
            }

            else -> {
                val bundle = Bundle()
                bundle.putBoolean("key_close_dialog_value", true)
                fragment.parentFragmentManager.setFragmentResult("key_close_dialog", bundle)
            }
        }
    }
}
