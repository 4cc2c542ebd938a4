/*
 * Wraps several answer-detail UI actions in one function object, where kind selects the branch and
 * data holds either the fragment's view binding or an AnswerDetailModel. Taps on the like and
 * collect controls first go through CompleteUserNameDialog.showIfNeeded, whose callback re-enters
 * this class with kind 0 or 1 and a Boolean that decides whether the view-model request is sent.
 * Kind 2 inflates the skeleton placeholder into a container and pushes it below the title bar and
 * status bar. Any kind not listed logs an analytics event for the related intern and opens
 * InternQuestionActivity with the same uuid. Each branch casts arg and data to the types it needs,
 * so a wrong pairing with kind throws ClassCastException.
 */
package com.quavoro.question.ui.answerdetail.fragment

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Space
import androidx.viewbinding.ViewBindings
import com.quavoro.dalibrary.DAHelper
import com.quavoro.question.databinding.QaFragmentAnswerDetailBinding
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.question.ui.internquestion.InternQuestionActivity
import com.quavoro.question.ui.widget.ShapeLoadingBtn
import com.quavoro.question.utils.Utils
import com.quavoro.shape.widget.ShapeConstraintLayout
import com.quavoro.shape.widget.ShapeView
import com.quavoro.skeleton.view.SkeletonContainerLayout

class AnswerDetailFragmentAction(
    val fragment: AnswerDetailFragment,
    val data: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Shortcut for the like-button handler: kind 3 with the binding as data.
     */
    constructor(binding: QaFragmentAnswerDetailBinding, fragment: AnswerDetailFragment) : this(fragment, binding, 3)

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Collect tap: after the name-dialog step, the callback's value goes to a kind 1 action
        // built on the same binding, which casts it to Boolean.
        4 -> (arg as View).let { CompleteUserNameDialog.showIfNeeded(fragment.requireContext()) { AnswerDetailFragmentAction(fragment, (data as QaFragmentAnswerDetailBinding), 1)(it) } }
        // Like tap: vibrates only when loadingBtn isn't selected yet, then runs the same dialog
        // step and hands its result to kind 0.
        3 -> (arg as View).let { if (!(data as QaFragmentAnswerDetailBinding).loadingBtn.isSelected) Utils.vibrate(); CompleteUserNameDialog.showIfNeeded(fragment.requireContext()) { AnswerDetailFragmentAction(fragment, data, 0)(it) } }
        2 -> (arg as ViewGroup).let { group ->
            // Inflate the skeleton placeholder and check its required child views like a generated binding.
            val view = fragment.layoutInflater.inflate(2131559200, group, false)
            group.addView(view)
            var skeleton: SkeletonContainerLayout? = null
            val missingId = when {
                ViewBindings.findChildViewById<ShapeView>(view, 2131363765) == null -> 2131363765
                // skeleton is assigned inside this condition, and when stops at the first missing
                // view, so reaching the else branch means every lookup succeeded and skeleton was
                // set; that is why skeleton!! below can't fail.
                ViewBindings.findChildViewById<SkeletonContainerLayout>(view, 2131363766).also { skeleton = it } == null -> 2131363766
                ViewBindings.findChildViewById<Space>(view, 2131363947) == null -> 2131363947
                ViewBindings.findChildViewById<ShapeView>(view, 2131364357) == null -> 2131364357
                ViewBindings.findChildViewById<ShapeView>(view, 2131364358) == null -> 2131364358
                ViewBindings.findChildViewById<ShapeView>(view, 2131364359) == null -> 2131364359
                ViewBindings.findChildViewById<ShapeView>(view, 2131364360) == null -> 2131364360
                ViewBindings.findChildViewById<ShapeView>(view, 2131364361) == null -> 2131364361
                ViewBindings.findChildViewById<ShapeView>(view, 2131364362) == null -> 2131364362
                ViewBindings.findChildViewById<ShapeView>(view, 2131364364) == null -> 2131364364
                ViewBindings.findChildViewById<ShapeView>(view, 2131364366) == null -> 2131364366
                ViewBindings.findChildViewById<ShapeView>(view, 2131364368) == null -> 2131364368
                ViewBindings.findChildViewById<ShapeView>(view, 2131364370) == null -> 2131364370
                ViewBindings.findChildViewById<ShapeView>(view, 2131364372) == null -> 2131364372
                ViewBindings.findChildViewById<ShapeView>(view, 2131364373) == null -> 2131364373
                ViewBindings.findChildViewById<ShapeView>(view, 2131364374) == null -> 2131364374
                else -> 0
            }
            // The first missing ID in check order is reported by its resource name; the inflated
            // view has already been added to group when this throws.
            if (missingId != 0) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            // The skeleton layout's root is a ShapeConstraintLayout.
            view as ShapeConstraintLayout
            val titleBarHeight = (data as QaFragmentAnswerDetailBinding).titleBar.titleBarHeight
            val activity = fragment.requireActivity()
            // API 30+ reads the status-bar inset from the current window metrics; older versions
            // use the system status_bar_height dimension, falling back to 0 when that resource
            // isn't found.
            val statusBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                activity.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
            } else {
                val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
            }
            // The margin is title bar plus status bar, for example 132 + 72 = 204 px, so the
            // placeholder content starts below both bars.
            skeleton!!.setLayoutMargin(titleBarHeight + statusBarHeight)
        }
        // Runs only when the dialog step passed true: sends answerTextView's current selected
        // state to collectAnswer, then stops answerTextView from taking further clicks.
        1 -> (arg as Boolean).let { if (it) fragment.detailVM.run { collectAnswer((data as QaFragmentAnswerDetailBinding).answerTextView.isSelected) }.also { (data as QaFragmentAnswerDetailBinding).answerTextView.isClickable = false } }
        // Same gating for likes: passes loadingBtn's selected state to likeAnswer and switches the
        // fragment's loadingBtn to its loading state.
        0 -> (arg as Boolean).let { if (it) fragment.detailVM.run { likeAnswer((data as QaFragmentAnswerDetailBinding).loadingBtn.isSelected) }.also { fragment.binding.loadingBtn.setCurrentState(ShapeLoadingBtn.BtnState.LOADING) } }
        else -> (arg as View).let { val internUuid = (data as AnswerDetailModel).relationInternInfo?.internUuid.orEmpty(); DAHelper.addEvent("QandA_hdxqy", "QandA", "sxs_1000259", contentId = fragment.answerId.toString(), extValue1 = "回答详情页", extValue2 = internUuid); InternQuestionActivity.start(fragment.requireContext(), internUuid) }
    }
}
