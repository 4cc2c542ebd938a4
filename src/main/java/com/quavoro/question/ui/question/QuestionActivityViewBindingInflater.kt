/*
 * Inflates the question screen layout without a parent and builds a QaActivityQuestionBinding from
 * it, as a function object that fits wherever a (LayoutInflater) -> binding function is expected.
 * Each required child is looked up by id in a fixed order, and the first absent one stops the
 * search. Its resource name becomes the message of a NullPointerException. When every lookup
 * succeeds, the binding is returned straight out of invoke, so the throw at the end is reached
 * only when a view is missing. One shared instance lives in the companion object.
 */
package com.quavoro.question.ui.question

import android.view.View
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

internal class QuestionActivityViewBindingInflater : Function1<LayoutInflater, QaActivityQuestionBinding> {
    override fun invoke(p1: LayoutInflater): QaActivityQuestionBinding {
        // With a null parent and attachToRoot false, the root comes back detached, so the caller
        // must attach it (for example as the activity content).
        val root = p1.inflate(R.layout.qa_activity_question, null, false)
        // The labelled run block yields the resource name of the first missing id via
        // return@missing. Because run is inline, the plain return below exits invoke itself,
        // skipping the throw.
        val missingId: String = run missing@{
            val id = R.id.editContent
            // The nullable cast passes a missing view through as null, but a view of another type
            // throws ClassCastException rather than being reported as missing.
            val editContent = ViewBindings.findChildViewById<View>(root, id) as AppCompatEditText?
            if (editContent == null) {
                // getResourceName turns the numeric id into its full resource name, which is more
                // readable in the exception message than the integer.
                return@missing root.resources.getResourceName(id)
            }
            val id0 = R.id.editTitle
            val editTitle = ViewBindings.findChildViewById<View>(root, id0) as AppCompatEditText?
            if (editTitle == null) {
                return@missing root.resources.getResourceName(id0)
            }
            val id1 = R.id.flexLayout
            val flexLayout = ViewBindings.findChildViewById<View>(root, id1) as FlexboxLayout?
            if (flexLayout == null) {
                return@missing root.resources.getResourceName(id1)
            }
            // Only checked for presence, not passed to the binding
            val id2 = R.id.imageClose
            val imageClose = ViewBindings.findChildViewById<View>(root, id2) as AppCompatImageView?
            if (imageClose == null) {
                return@missing root.resources.getResourceName(id2)
            }
            val id3 = R.id.lineView
            // No cast here, so any view type is accepted for this id.
            val lineView = ViewBindings.findChildViewById<View>(root, id3)
            if (lineView == null) {
                return@missing root.resources.getResourceName(id3)
            }
            // Only checked for presence, not passed to the binding
            val id4 = R.id.llContainer
            val llContainer = ViewBindings.findChildViewById<View>(root, id4) as LinearLayoutCompat?
            if (llContainer == null) {
                return@missing root.resources.getResourceName(id4)
            }
            val id5 = R.id.llInput
            val llInput = ViewBindings.findChildViewById<View>(root, id5) as ShapeLinearLayout?
            if (llInput == null) {
                return@missing root.resources.getResourceName(id5)
            }
            val id6 = R.id.llTip
            val llTip = ViewBindings.findChildViewById<View>(root, id6) as LinearLayoutCompat?
            if (llTip == null) {
                return@missing root.resources.getResourceName(id6)
            }
            val id7 = R.id.nsvContainer
            val nsvContainer = ViewBindings.findChildViewById<View>(root, id7) as CustomScrollView?
            if (nsvContainer == null) {
                return@missing root.resources.getResourceName(id7)
            }
            val id8 = R.id.titleBar
            val titleBar = ViewBindings.findChildViewById<View>(root, id8) as CustomTitleBar?
            if (titleBar == null) {
                return@missing root.resources.getResourceName(id8)
            }
            val id9 = R.id.tvCommit
            val tvCommit = ViewBindings.findChildViewById<View>(root, id9) as AppCompatTextView?
            if (tvCommit == null) {
                return@missing root.resources.getResourceName(id9)
            }
            val id10 = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<View>(root, id10) as AppCompatTextView?
            if (tvTitle == null) {
                return@missing root.resources.getResourceName(id10)
            }
            val id11 = R.id.tvTitleCount
            val tvTitleCount = ViewBindings.findChildViewById<View>(root, id11) as AppCompatTextView?
            if (tvTitleCount == null) {
                return@missing root.resources.getResourceName(id11)
            }
            val id12 = R.id.tvTitleTip
            val tvTitleTip = ViewBindings.findChildViewById<View>(root, id12) as AppCompatTextView?
            if (tvTitleTip == null) {
                return@missing root.resources.getResourceName(id12)
            }
            val id13 = R.id.viewChild
            val viewChild = ViewBindings.findChildViewById<View>(root, id13) as SimilarityQuestionView?
            if (viewChild == null) {
                return@missing root.resources.getResourceName(id13)
            }
            // Arguments must stay in the order of the binding constructor's parameters. Adding or
            // removing a view in the layout means changing both the lookups above and this call.
            return QaActivityQuestionBinding(
                root as ConstraintLayout,
                editContent, editTitle, flexLayout,
                lineView, llInput, llTip,
                nsvContainer, titleBar, tvCommit,
                tvTitle, tvTitleCount, tvTitleTip,
                viewChild,
            )
        }
        // A missing editTitle, for example, produces "Missing required view with ID: " followed by
        // that id's resource name.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        /**
         * Exposes instance to Java callers as a static getter.
         */
        @JvmStatic
        val instance = QuestionActivityViewBindingInflater()
    }
}
