/*
 * Supplies the actions of the posting and description screens, chosen by actionType. Actions that
 * only have effects return Unit, action 1 returns a built popup, and the last returns the
 * description passed in. Actions 0 to 3 need a PostJobActivity and the last needs a
 * JobDescriptionActivity, or the cast throws. The description goes out under "key_content" in
 * action 0 and is read back under the same key by the last action.
 */
package com.quavoro.hr.user.ui.intern

import android.content.Intent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.ui.dialog.InternInputPopupView

internal class PostJobActionSupplier(
    private val activity: HRBaseActivity,
    private val actionType: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionType) {
            0 -> {
                val postJobActivity = activity as PostJobActivity
                val intent = Intent(
                    postJobActivity,
                    JobDescriptionActivity::class.java
                )
                // Passing the current description lets the editor open with it instead of empty.
                intent.putExtra("key_content", postJobActivity.binding.secondItem.getContent())
                postJobActivity.resultLauncher.launch(intent)
                // Returns Unit rather than the launch result, because this action is run only for
                // its effect.
                Unit
            }

            1 -> {
                val postJobActivity = activity as PostJobActivity
                val popupInfo: PopupInfo = XPopup.Builder(postJobActivity).popupInfo
                popupInfo.OooOO0o = true
                val popupView: BasePopupView = InternInputPopupView(
                    postJobActivity,
                    postJobActivity.binding.thirdItem.getContent(), PostJobInputHandler(
                        postJobActivity
                    )
                )
                // The view is returned unshown, so showing it is left to the caller.
                popupView.popupInfo = popupInfo
                popupView
            }

            2 -> {
                ((activity as PostJobActivity).lazyDelegate.value as BasePopupView).show()
                Unit
            }

            3 -> {
                val postJobActivity = activity as PostJobActivity
                BottomSinglePickerViewDialog(postJobActivity).apply {
                    // Each option sets the degree shown and saved.
                    PostJobActivity.educationOptions.forEach { it ->
                        addOption(it) { _ ->
                            val edu = it
                            postJobActivity.binding.firstItem.setContent(edu)
                            postJobActivity.viewModel.saveInternEntity.degree = edu
                            // This runs after the degree is stored, so it sees the new value.
                            postJobActivity.updateNextButtonState()
                        }
                    }
                    showPicker()
                }
                Unit
            }

            else -> (activity as JobDescriptionActivity).intent.getStringExtra(
                "key_content"
            )
        }
    }
}
