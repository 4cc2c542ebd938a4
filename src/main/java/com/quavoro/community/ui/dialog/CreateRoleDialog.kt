/*
 * Shows a bottom sheet for creating a role that can be closed only through its own buttons, since
 * outside taps and back are disabled. The cancel text gets a click handler of kind 0 and the
 * confirm button one of kind 1. A handler of kind 3 is passed to the view model's random-name
 * request.
 */
package com.quavoro.community.ui.dialog

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.community.R
import com.quavoro.community.base.CreateTreeHoleRoleVM
import com.quavoro.community.databinding.CommunityDialogCreateRoleBinding
import com.quavoro.ktutils.view.onClick

class CreateRoleDialog(
    context: Context,
    internal val viewModel: CreateTreeHoleRoleVM
) : BottomSheetDialog(context, R.style.BottomSheetDialogAnimTheme) {

    companion object {
        private const val DEFAULT_ID = 0
    }

    internal val binding = CommunityDialogCreateRoleBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.cancelText.onClick(CreateRoleClickHandler(this, DEFAULT_ID))
        binding.confirmButton.onClick(CreateRoleClickHandler(this, 1))
        binding.cancelText.isClickable = false
        viewModel.getRandomNewName(CreateRoleClickHandler(this, 3))
    }

}
