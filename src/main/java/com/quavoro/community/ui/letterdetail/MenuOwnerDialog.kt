/*
 * Bottom-anchored owner menu built from a reply flag. While replies are enabled, the shape item
 * reads as a close-reply action. Otherwise it shows an already-closed label and cannot be tapped.
 * Click handlers are attached by the caller through binding.
 */
package com.quavoro.community.ui.letterdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogMenuOwnerBinding

class MenuOwnerDialog(
    context: Context,
    replyEnabled: Boolean
) : Dialog(context, R.style.BottomDialog) {
    val binding = CommunityDialogMenuOwnerBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.shapeItem.isEnabled = replyEnabled
        // replyEnabled false gives the closed label and a disabled item, so the item cannot be
        // tapped.
        if (replyEnabled) {
            binding.shapeItem.text = "关闭回复"
            binding.shapeItem.isEnabled = true
        } else {
            binding.shapeItem.text = "已关闭回复"
            binding.shapeItem.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the dialog anchors to the bottom and fills the screen width.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
