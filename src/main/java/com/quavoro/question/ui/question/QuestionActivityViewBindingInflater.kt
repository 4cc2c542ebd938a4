package com.quavoro.question.ui.question

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.question.R
import com.quavoro.question.databinding.QaActivityQuestionBinding
import com.quavoro.question.ui.answer.widget.CustomScrollView
import com.quavoro.question.ui.question.widget.SimilarityQuestionView
import com.quavoro.shape.widget.ShapeLinearLayout

/**
 * Builds the binding for qa_activity_question. Every id below must be present, or inflation fails
 * as a whole with no partial binding.
 */
internal class QuestionActivityViewBindingInflater : Function1<LayoutInflater, QaActivityQuestionBinding> {
    override fun invoke(p1: LayoutInflater): QaActivityQuestionBinding {
        // No parent and not attached, so the caller must attach the root itself. Layout params on
        // the XML root are not resolved here.
        val root = p1.inflate(R.layout.qa_activity_question, null, false)
        // The block either returns the binding from invoke directly or yields the resource name of
        // the first missing id. Checks run in this order, so only the first absent view is
        // reported.
        val missingId: String = run missing@{
            val id = R.id.editContent
            val editContent = ViewBindings.OooO00o(id, root) as AppCompatEditText?
            if (editContent == null) {
                return@missing root.resources.getResourceName(id)
            }
            val id0 = R.id.editTitle
            val editTitle = ViewBindings.OooO00o(id0, root) as AppCompatEditText?
            if (editTitle == null) {
                return@missing root.resources.getResourceName(id0)
            }
            val id1 = R.id.flexLayout
            val flexLayout = ViewBindings.OooO00o(id1, root) as FlexboxLayout?
            if (flexLayout == null) {
                return@missing root.resources.getResourceName(id1)
            }
            // Only checked for presence, not passed to the binding
            val id2 = R.id.imageClose
            val imageClose = ViewBindings.OooO00o(id2, root) as AppCompatImageView?
            if (imageClose == null) {
                return@missing root.resources.getResourceName(id2)
            }
            val id3 = R.id.lineView
            // Kept as a plain View, so any view type with this id satisfies the check.
            val lineView = ViewBindings.OooO00o(id3, root)
            if (lineView == null) {
                return@missing root.resources.getResourceName(id3)
            }
            // Only checked for presence, not passed to the binding
            val id4 = R.id.llContainer
            val llContainer = ViewBindings.OooO00o(id4, root) as LinearLayoutCompat?
            if (llContainer == null) {
                return@missing root.resources.getResourceName(id4)
            }
            val id5 = R.id.llInput
            val llInput = ViewBindings.OooO00o(id5, root) as ShapeLinearLayout?
            if (llInput == null) {
                return@missing root.resources.getResourceName(id5)
            }
            val id6 = R.id.llTip
            val llTip = ViewBindings.OooO00o(id6, root) as LinearLayoutCompat?
            if (llTip == null) {
                return@missing root.resources.getResourceName(id6)
            }
            val id7 = R.id.nsvContainer
            val nsvContainer = ViewBindings.OooO00o(id7, root) as CustomScrollView?
            if (nsvContainer == null) {
                return@missing root.resources.getResourceName(id7)
            }
            val id8 = R.id.titleBar
            val titleBar = ViewBindings.OooO00o(id8, root) as CustomTitleBar?
            if (titleBar == null) {
                return@missing root.resources.getResourceName(id8)
            }
            val id9 = R.id.tvCommit
            val tvCommit = ViewBindings.OooO00o(id9, root) as AppCompatTextView?
            if (tvCommit == null) {
                return@missing root.resources.getResourceName(id9)
            }
            val id10 = R.id.tvTitle
            val tvTitle = ViewBindings.OooO00o(id10, root) as AppCompatTextView?
            if (tvTitle == null) {
                return@missing root.resources.getResourceName(id10)
            }
            val id11 = R.id.tvTitleCount
            val tvTitleCount = ViewBindings.OooO00o(id11, root) as AppCompatTextView?
            if (tvTitleCount == null) {
                return@missing root.resources.getResourceName(id11)
            }
            val id12 = R.id.tvTitleTip
            val tvTitleTip = ViewBindings.OooO00o(id12, root) as AppCompatTextView?
            if (tvTitleTip == null) {
                return@missing root.resources.getResourceName(id12)
            }
            val id13 = R.id.viewChild
            val viewChild = ViewBindings.OooO00o(id13, root) as SimilarityQuestionView?
            if (viewChild == null) {
                return@missing root.resources.getResourceName(id13)
            }
            // Argument order must match the binding constructor, and imageClose and llContainer
            // are not passed. The cast fails with ClassCastException if the layout's top element
            // is not a ConstraintLayout.
            return QaActivityQuestionBinding(
                root as ConstraintLayout,
                editContent, editTitle, flexLayout,
                lineView, llInput, llTip,
                nsvContainer, titleBar, tvCommit,
                tvTitle, tvTitleCount, tvTitleTip,
                viewChild,
            )
        }
        // Only reached after a check returned early. The message carries the full resource name,
        // of the form package:id/editTitle.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        /**
         * invoke keeps no state, so this one shared instance can serve every caller.
         */
        @JvmStatic
        val instance = QuestionActivityViewBindingInflater()
    }
}
