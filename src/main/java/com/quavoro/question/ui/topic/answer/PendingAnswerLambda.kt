/*
 * Runs one of several callbacks, picked by the branch id fixed at construction, after casting its
 * single argument and the owner to the types that branch expects. Branches 0 to 4 act on a
 * PendingAnswerFragment: they open the question detail or answer screen, set the selected type and
 * refresh the list, update the header count, or inflate a skeleton layout. Any other id treats the
 * owner as a PendingAnswerViewModel and submits a count to its paging data.
 */
package com.quavoro.question.ui.topic.answer

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.quavoro.dalibrary.DAHelper
import com.quavoro.question.model.PendingAnswerModel
import com.quavoro.question.ui.answer.AnswerActivity
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.shape.widget.ShapeView
import com.quavoro.skeleton.view.SkeletonContainerLayout

/**
 * Owner, argument and branch id must agree; for example, branch 3 needs a fragment owner and an
 * Int argument, or the cast throws ClassCastException.
 */
internal class PendingAnswerLambda(private val `$owner`: Any, private val `$branchId`: Int) :
    Function1<Any?, Unit> {
  override fun invoke(arg: Any?): Unit {
    when (`$branchId`) {
      0 -> {
        val model = arg as PendingAnswerModel
        val fragment = `$owner` as PendingAnswerFragment
        QuestionDetailActivity.start(fragment.requireContext(), model.questionId)
      }
      1 -> {
        val model = arg as PendingAnswerModel
        val fragment = `$owner` as PendingAnswerFragment
        AnswerActivity.start(fragment.requireContext(), model.questionId, model.questionTitle)
        DAHelper.addQaEvent("QandA_htxqy", "QandA", "sxs_1000193")
      }
      2 -> {
        val type = arg as SelectedType
        val fragment = `$owner` as PendingAnswerFragment
        (fragment.viewModel.value as PendingAnswerViewModel).selectedType = type
        // The refresh runs after selectedType is set, so the refreshed list sees the new value.
        fragment.pendingAnswerAdapter.refresh()
      }
      3 -> {
        val count = arg as Int
        val fragment = `$owner` as PendingAnswerFragment
        fragment.headerAdapter.count = count
        // Only position 0 is notified, with a payload, so just the header row is rebound.
        fragment.headerAdapter.notifyItemChanged(0, 0)
      }
      4 -> {
        val container = arg as ViewGroup
        val fragment = `$owner` as PendingAnswerFragment
        // attachToRoot is false, so the container supplies layout params while addView attaches
        // the view explicitly.
        val view = fragment.layoutInflater.inflate(2131559217, container, false)
        container.addView(view)
        // View binding check: every required child view must be present in the inflated layout
        var missingId = 2131364000
        // Each level sets missingId before its lookup, so the exception names the first absent
        // child.
        if ((ViewBindings.findChildViewById<View>(view, 2131364000) as SkeletonContainerLayout?) != null) {
          missingId = 2131364359
          if ((ViewBindings.findChildViewById<View>(view, 2131364359) as ShapeView?) != null) {
            missingId = 2131364360
            if ((ViewBindings.findChildViewById<View>(view, 2131364360) as ShapeView?) != null) {
              missingId = 2131364370
              if ((ViewBindings.findChildViewById<View>(view, 2131364370) as ShapeView?) != null) {
                missingId = 2131364372
                if ((ViewBindings.findChildViewById<View>(view, 2131364372) as ShapeView?) != null) {
                  missingId = 2131364373
                  if ((ViewBindings.findChildViewById<View>(view, 2131364373) as ShapeView?) != null) {
                    missingId = 2131364374
                    if ((ViewBindings.findChildViewById<View>(view, 2131364374) as ShapeView?) != null) {
                      // A root that is not a ConstraintLayout throws ClassCastException here.
                      view as ConstraintLayout
                      return Unit
                    }
                  }
                }
              }
            }
          }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
      }
      else -> {
        // Covers every branch id other than 0 to 4.
        val count = arg as Int
        (`$owner` as PendingAnswerViewModel).pagingData.submit(count)
      }
    }
    // Branch 4 returns early on success; every other branch ends here.
    return Unit
  }
}
