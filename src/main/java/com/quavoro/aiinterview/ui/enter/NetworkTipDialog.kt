/*
 * Shows a centered, fixed-width network notice dialog with two buttons. Each button's callback
 * receives this fragment so the caller can dismiss it or act on it. The layout is inflated from
 * the constructor's activity as soon as the object is created, and showDialog shows it through
 * that same activity's fragment manager.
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
import databinding.DialogNetworkTipBinding

class NetworkTipDialog(private val mActivity: FragmentActivity, private val leftBtnClick: (DialogFragment) -> Unit, private val rightBtnClick: (DialogFragment) -> Unit) :
    DialogFragment() {

    /**
     * This is inflated at construction with the given activity's inflater, so the view already
     * exists before the dialog is shown.
     */
    private val viewBinding = DialogNetworkTipBinding.inflate(mActivity.layoutInflater)

    fun showDialog() {
        show(mActivity.supportFragmentManager, "NetworkTipDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.setContentView(viewBinding.root)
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
        this.isCancelable = true

        viewBinding.aiLeftBtn.clickWithDelay {
            // The callback receives the fragment itself, because the dialog never closes itself
            // when a button is tapped.
            leftBtnClick(this@NetworkTipDialog)
        }

        viewBinding.aiRightBtn.clickWithDelay {
            rightBtnClick(this@NetworkTipDialog)
        }
        return dialog
    }

}
