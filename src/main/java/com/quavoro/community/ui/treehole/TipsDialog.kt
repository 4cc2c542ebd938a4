/*
 * Shows a centered, wrap-content alert-style dialog with a title, content text and one action
 * button, all filled in init before setContentView. The button's click first goes through
 * TreeHoleDialogCallback with this dialog and 2. setButtonClickListener registers it again through
 * TreeHoleReceiveHandler so that a caller's listener is included.
 */
package com.quavoro.community.ui.treehole

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.quavoro.community.databinding.CommunityDialogTreeHoleHomeTipsBinding
import com.quavoro.ktutils.view.onClick

class TipsDialog(
    context: Context,
    title: String?,
    content: String,
    buttonText: String?
) : Dialog(context, com.quavoro.baselibrary.R.style.AppleAlertDialogTheme) {

    private val binding = CommunityDialogTreeHoleHomeTipsBinding.inflate(
        layoutInflater,
        null,
        false
    )

    init {
        // title and buttonText may be null, and setting null text leaves the view empty.
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.actionButton.text = buttonText
        binding.actionButton.onClick(TreeHoleDialogCallback(this, 2))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setGravity(Gravity.CENTER)
        }
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
    }

    fun setButtonClickListener(listener: View.OnClickListener) {
        binding.actionButton.onClick(TreeHoleReceiveHandler(this, listener, 2))
    }
}
