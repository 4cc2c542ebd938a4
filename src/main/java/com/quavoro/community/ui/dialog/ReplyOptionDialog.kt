/*
 * A small menu of actions on a reply. Callers set the callback, the option visibility and the like
 * icon, then show it. onCreate wires secondOption to copy, thirdOption to report and firstOption
 * to delete. The window is not positioned here.
 */
package com.quavoro.community.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogCommentOptionBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class ReplyOptionDialog(
    context: Context,
) : Dialog(context, R.style.DialogContext) {

    /**
     * Inflated as a field, so the setters can run before the dialog is shown.
     */
    val binding = CommunityDialogCommentOptionBinding.inflate(layoutInflater)

    var callback: OperationClickCallBack? = null

    interface OperationClickCallBack {
        fun onCopy()
        fun onDelete()
        fun onReport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.secondOption.onClick(ReplyOptionClickHandler(this, 0))
        binding.thirdOption.onClick(ReplyOptionClickHandler(this, 1))
        binding.firstOption.onClick(ReplyOptionClickHandler(this, 2))
    }

    fun setLikeIcon(liked: Boolean) {
        val drawable = if(liked) R.drawable.community_ic_option_liked else R.drawable.community_ic_option_like
        // Replaces the title's left drawable and clears the other three sides.
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    /**
     * firstOption is wired to index 2, delete.
     */
    fun setFirstOptionVisible(visible: Boolean) {
        binding.firstOption.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * secondOption is index 0, copy. thirdOption (report) has no setter.
     */
    fun setSecondOptionVisible(visible: Boolean) {
        binding.secondOption.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // Only the size is set: 170 dp wide, height by content.
            setLayout(dpToPx(170, this@ReplyOptionDialog), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
