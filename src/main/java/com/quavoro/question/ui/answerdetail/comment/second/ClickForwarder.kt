/*
 * Relays a click on any view to the imageView inside the binding's comment view by calling
 * performClick, so that imageView's own click handler runs.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.view.View
import androidx.viewbinding.ViewBinding
import com.quavoro.question.databinding.QaFragmentCommentContainerBinding
import com.quavoro.question.databinding.QaFragmentReplyContainerBinding

class ClickForwarder(val binding: ViewBinding, val index: Int) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Index 0 expects a comment-container binding and any other index a reply-container
        // binding; a binding of the other type throws ClassCastException when invoked.
        when (index) {
            0 -> {
                (binding as QaFragmentCommentContainerBinding).comment.imageView.performClick()
            }

            else -> {
                (binding as QaFragmentReplyContainerBinding).comment.imageView.performClick()
            }
        }
    }
}
