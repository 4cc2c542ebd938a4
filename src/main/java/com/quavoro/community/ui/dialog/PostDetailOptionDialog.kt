/*
 * Shows a small menu of post actions placed at a screen offset. Callers set the callback and
 * option visibility, then show the dialog. onCreate wires each option view to a click handler
 * index, and onStart sizes and places the window.
 */
package com.quavoro.community.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogPostDetailOptionBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class PostDetailOptionDialog(
    context: Context,
    val positions: IntArray
) :
    Dialog(context, R.style.DialogContext) {

    /**
     * Inflated as a field, so the setters work before onCreate has run.
     */
    val binding =
        CommunityDialogPostDetailOptionBinding.inflate(layoutInflater)

    var callback: OperationClickCallBack? = null

    interface OperationClickCallBack {
        fun onCopy()
        fun onHide()
        fun onPin()
        fun onDelete()
        fun onReport()
    }

    /**
     * optionOne is wired to index 2, so this shows or hides pin.
     */
    fun setFirstOptionVisible(visible: Boolean) {
        binding.optionOne.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * optionTwo is index 4, delete. optionThree (copy) has no setter and stays as laid out.
     */
    fun setSecondOptionVisible(visible: Boolean) {
        binding.optionTwo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * optionFour is index 3, report.
     */
    fun setThirdOptionVisible(visible: Boolean) {
        binding.optionFour.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * optionFive is index 1, hide.
     */
    fun setFourthOptionVisible(visible: Boolean) {
        binding.optionFive.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.optionThree.onClick(PostDetailOptionClickHandler(this, 0))
        binding.optionFive.onClick(PostDetailOptionClickHandler(this, 1))
        binding.optionOne.onClick(PostDetailOptionClickHandler(this, 2))
        binding.optionFour.onClick(PostDetailOptionClickHandler(this, 3))
        binding.optionTwo.onClick(PostDetailOptionClickHandler(this, 4))
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setWindowAnimations(R.style.animation_optionDialog)
            // The width is a fixed 170 dp, converted for this screen; the height follows the
            // content.
            setLayout(dpToPx(170, this@PostDetailOptionDialog), WindowManager.LayoutParams.WRAP_CONTENT)
            attributes.apply {
                // A missing entry falls back to 0, so positions [20] gives x=20, y=0.
                this.x = positions.getOrElse(0) { 0 }
                this.y = positions.getOrElse(1) { 0 }
                // With TOP|END, x is measured from the right edge and y from the top.
                this.gravity = Gravity.TOP or Gravity.END
                window?.attributes = this
            }
        }
    }
}
