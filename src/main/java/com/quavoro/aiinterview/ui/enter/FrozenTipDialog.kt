/*
 * Shows a centered, fixed-width dialog with two buttons whose taps run the callbacks given at
 * construction. It can be closed neither by the back key nor by a tap outside it. showDialog
 * relies on the constructor's activity to reach the fragment manager. The layout is inflated only
 * when the dialog is first built, from the activity the fragment is attached to.
 */
package com.quavoro.aiinterview.ui.enter

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.view.ClickHelper.clickWithDelay
import res.R
import databinding.DialogFrozenTipBinding

/**
 * The defaults give the fragment manager the no-argument constructor it rebuilds the dialog with.
 */
class FrozenTipDialog(private val mActivity: FragmentActivity? = null, private val leftBtnClick: () -> Unit = {}, private val rightBtnClick: () -> Unit = {}) :
    DialogFragment() {

    // The lazy delegate delays inflation until onCreateDialog, because requireActivity throws
    // while no activity is attached, as during construction.
    private val viewBinding by lazy { DialogFrozenTipBinding.inflate(requireActivity().layoutInflater) }

    fun showDialog() {
        // This throws NullPointerException on an instance built with the default null activity.
        show(mActivity!!.supportFragmentManager, "FrozenTipDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)
        // The button callbacks are not saved, so a copy rebuilt after restore closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.setContentView(viewBinding.root)
        // Together with isCancelable = false on the fragment, this keeps back presses and outside
        // taps from closing the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            // 300dp converted to pixels
            layoutParams.width = (300 * appContext.resources.displayMetrics.density + 0.5f).toInt()
            window.setGravity(Gravity.CENTER)
            window.attributes = layoutParams
        }
        this.isCancelable = false

        // The lambda only forwards the tap and does not dismiss the dialog.
        viewBinding.aiLeftBtn.clickWithDelay {
            leftBtnClick()
        }

        viewBinding.aiRightBtn.clickWithDelay {
            rightBtnClick()
        }
        return dialog
    }

}
