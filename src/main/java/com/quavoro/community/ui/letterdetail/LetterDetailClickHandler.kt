/*
 * Dispatches LetterDetailActivity callbacks by kind. captured is the activity for kinds 0 to 6 and
 * a LetterDetailProvider for any other kind, and args is the callback's argument. The kinds
 * dismiss and save the letter guide, return a result on back, open the owner or guest menu, queue
 * insertion of a matching letter into the pager, and toggle pager swiping. The menus wire their
 * items back to this class, LetterDetailActionHandler and LetterDetailProvider.
 */
package com.quavoro.community.ui.letterdetail

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quavoro.community.model.response.LetterDetailResponse
import com.quavoro.ktutils.view.onClick

class LetterDetailClickHandler(
    val captured: Any,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(args: Any?) {
        when (kind) {
            // Hides the guide overlay, records in the view model that it was shown, and marks it
            // dismissed.
            0 -> {
                val activity = captured as LetterDetailActivity
                activity.binding.contentLayout.isGone = true
                activity.viewModel.saveLetterGuideShowed()
                activity.viewModel.markGuideDismissed()
            }
            1 -> {
                // The callback is disabled first so the onBackPressed below skips it instead of
                // re-entering this branch.
                val callback = args as OnBackPressedCallback
                callback.isEnabled = false
                val activity = captured as LetterDetailActivity
                val intent = Intent().apply {
                    putExtra("key_result", activity.viewModel.resultValue)
                }
                // The result is set before back is dispatched, so it is already attached when the
                // back press is handled.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                (captured as LetterDetailActivity).onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                val activity = captured as LetterDetailActivity
                // A null response, or one whose isOwner is false, leads to the guest menu, which
                // may then receive null.
                val response = activity.viewModel.findLetterDetail(activity.currentLetterId)
                if (response != null && response.isOwner) {
                    MenuOwnerDialog(activity, response.canReply).apply {
                        // The close-reply item uses provider kind 0. The text item runs provider 7
                        // through action kind 3, which then dismisses this dialog.
                        binding.shapeItem.onClick(CloseReplyClickListener(this, LetterDetailProvider(activity, 0), 0))
                        binding.textItem.onClick(LetterDetailActionHandler(3, LetterDetailProvider(activity, 7), this))
                    }.show()
                } else {
                    MenuGuestDialog(activity, response).apply {
                        // The first item wraps action 0 in action 2 so each tap toggles the block
                        // state. The second item runs provider 1 without dismissing. The third
                        // runs provider 8 and then dismisses.
                        binding.firstItem.onClick(LetterDetailActionHandler(2, LetterDetailActionHandler(0, activity, response), this))
                        binding.secondItem.onClick(LetterDetailClickHandler(LetterDetailProvider(activity, 1), 7))
                        binding.thirdItem.onClick(LetterDetailActionHandler(1, LetterDetailProvider(activity, 8), this))
                    }.show()
                }
            }
            4 -> {
                val response = args as LetterDetailResponse?
                if (response != null) {
                    val activity = captured as LetterDetailActivity
                    // Responses for any letter other than the one currently shown are ignored.
                    if (response.postId == activity.currentLetterId) {
                        val binding = activity.binding
                        // Posting runs the insertion later on the pager's UI thread instead of
                        // inside this callback.
                        binding.pager.post(LetterListInsertTask(activity, response))
                    }
                }
            }
            5 -> {
                val showGuide = args as Boolean
                val activity = captured as LetterDetailActivity
                // A shown guide gets a tap handler of kind 0 that hides it. If the guide is not
                // shown, it is only marked dismissed.
                if (showGuide) {
                    activity.binding.contentLayout.isVisible = true
                    activity.binding.contentLayout.onClick(LetterDetailClickHandler(activity, 0))
                } else {
                    activity.viewModel.markGuideDismissed()
                }
            }
            6 -> {
                val enabled = args as Boolean
                (captured as LetterDetailActivity).binding.pager.isUserInputEnabled = enabled
            }
            else -> {
                (captured as LetterDetailProvider).invoke()
            }
        }
    }
}
