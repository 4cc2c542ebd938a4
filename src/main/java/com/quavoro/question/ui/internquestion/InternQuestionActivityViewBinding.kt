/*
 * Builds the question screen's view binding by hand. It inflates the layout with a state frame as
 * its root, looks up seven required child views by ID and passes them to the binding constructor.
 * Any missing view stops construction with a NullPointerException that names the resource, so the
 * layout and these lookups must stay in step.
 */
package com.quavoro.question.ui.internquestion

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.widget.AppRefreshLayout
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.question.R
import com.quavoro.question.databinding.QaActivityInternQuestionBinding
import com.quavoro.question.ui.widget.ShapeLoadingBtn
import com.quavoro.shape.widget.ShapeLinearLayout
import com.quavoro.shape.widget.ShapeTextView

/**
 * As a function type from inflater to binding, this object can be passed wherever such a binding
 * factory is expected.
 */
internal object InternQuestionActivityViewBinding : (LayoutInflater) -> QaActivityInternQuestionBinding {
  override fun invoke(p1: LayoutInflater): QaActivityInternQuestionBinding {
    // The layout is inflated with no parent and is not attached, so the caller is responsible for
    // placing the returned root. The cast fails if the layout's root is not a StateFrameLayout.
    val root = p1.inflate(R.layout.qa_activity_intern_question, null, false) as StateFrameLayout
    val id = R.id.qalistar
    val qalistar = ViewBindings.findChildViewById<AppRefreshLayout>(root, id)
                  ?: throw NullPointerException(
                  "Missing required view with ID: " + root.resources.getResourceName(id)
                  )
    val id0 = R.id.qalit
    val qalit = ViewBindings.findChildViewById<CustomTitleBar>(root, id0)
                  ?: throw NullPointerException(
                  "Missing required view with ID: " + root.resources.getResourceName(id0)
                  )
    val id1 = R.id.qall
    val qall = ViewBindings.findChildViewById<ShapeLinearLayout>(root, id1)
                  ?: throw NullPointerException(
                  "Missing required view with ID: " + root.resources.getResourceName(id1)
                  )
    val id2 = R.id.qarv
    val qarv = ViewBindings.findChildViewById<RecyclerView>(root, id2)
                  ?: throw NullPointerException(
                  "Missing required view with ID: " + root.resources.getResourceName(id2)
                  )
    val id3 = R.id.qano
    val qano = ViewBindings.findChildViewById<StateFrameLayout>(root, id3)
                  ?: throw NullPointerException(
                  "Missing required view with ID: " + root.resources.getResourceName(id3)
                  )
    val id4 = R.id.slbAsk
    val slbAsk = ViewBindings.findChildViewById<ShapeLoadingBtn>(root, id4)
                  ?: throw NullPointerException(
                  "Missing required view with ID: " + root.resources.getResourceName(id4)
                  )
    val id5 = R.id.tvw
    val tvw = ViewBindings.findChildViewById<ShapeTextView>(root, id5)
                  ?: throw NullPointerException(
                  "Missing required view with ID: " + root.resources.getResourceName(id5)
                  )
    // The root is passed twice, filling both the root field and the constructor's fifth view slot.
    // The argument order must match the binding constructor's parameter order.
    return QaActivityInternQuestionBinding(root, qalistar, qalit, qall, root, qarv, qano, slbAsk, tvw)
  }
}
