/*
 * Shows a full-width menu anchored to the bottom of the screen for acting on another user, with
 * follow, message and id-text entries that each report a fixed index. The view binding is inflated
 * once when the dialog is constructed. onCreate installs the binding's root, and onStart sets up
 * the window and wires the click handlers, so the binding exists before either callback runs.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogSxhOtherUserBinding

class OtherUserIndexDialog(
    context: Context,
    @JvmField val showAction: Boolean,
    @JvmField val listener: (Any?) -> Unit,
) : Dialog(context, 2132017987) {

    companion object {
        const val defaultIndex = 0
    }


    @JvmField
    val binding = TvDialogSxhOtherUserBinding.bind(LayoutInflater.from(context).inflate(R.layout.tv_dialog_sxh_other_user, null, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
    }

    /**
     * This runs on every show, so the window setup and click handlers are applied again each time
     * the dialog appears.
     */
    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val dialogWindow = window
        if(dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialogWindow.setWindowAnimations(2132017986)
        }

        // When showAction is false the follow button is hidden, so index 0 cannot be chosen, while
        // the other two entries stay clickable.
        binding.followButton.isVisible = showAction
        // Each handler calls the listener with its ClickType, then dismisses. The indices are 0
        // (Reply) for follow, 1 (Report) for message and 2 (LookMe) for the id text.
        binding.followButton.onClick(OtherUserMenuClickHandler(this, defaultIndex))
        binding.messageButton.onClick(OtherUserMenuClickHandler(this, defaultIndex + 1))
        binding.idText.onClick(OtherUserMenuClickHandler(this, defaultIndex + 2))
    }
}
