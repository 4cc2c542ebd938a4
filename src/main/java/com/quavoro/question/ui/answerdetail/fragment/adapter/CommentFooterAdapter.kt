/*
 * Supplies exactly one footer row whose button runs the click listener passed to the constructor.
 * The listener is attached when the holder is created, not when it is bound, so a recycled holder
 * keeps it and onBindViewHolder has nothing to do.
 */
package com.quavoro.question.ui.answerdetail.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaItemCommentFooterBinding

class CommentFooterAdapter(private val browserReviewListener: View.OnClickListener) :
    RecyclerView.Adapter<CommentFooterAdapter.InputHolInder>() {

    enum class SwitchState {
        Normal, Pull, UP
    }

    private var switchState: SwitchState = SwitchState.Normal

    /**
     * When no binding is passed, the holder inflates its own from the parent with attach set to
     * false, so RecyclerView adds the view itself.
     */
    class InputHolInder(
        private val parent: ViewGroup,
        val viewBinding: QaItemCommentFooterBinding = QaItemCommentFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(viewBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputHolInder {
        val inder = InputHolInder(parent)
        inder.viewBinding.button.setOnClickListener(browserReviewListener)

        return inder

    }

    override fun getItemCount(): Int {
        return 1;
    }

    override fun onBindViewHolder(holder: InputHolInder, position: Int) {

    }
}
