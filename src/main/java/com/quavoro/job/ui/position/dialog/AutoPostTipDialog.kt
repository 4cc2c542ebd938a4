/*
 * Shows a centered two-button dialog whose layout is bound by hand at construction and fails fast
 * if a required view is absent. onCreate installs the root and gives each button an
 * AutoPostTipClickListener holding this dialog and a code: 0 for confirmButton and 1 for
 * cancelButton. showWithTracking adds an event through DAHelper and then shows the dialog. onStart
 * then fixes the window width at 320 dp.
 */
package com.quavoro.job.ui.position.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobDialogAutoPostHintBinding
import com.quavoro.job.ui.position.PositionDialogAction
import com.quavoro.job.ui.position.PositionInfoAction
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.ktutils.core.dpToPx

/**
 * 自动投简历弹窗提示
 */
class AutoPostTipDialog(activity:PositionInfoActivity, val positionInfoListener: PositionDialogAction, val positionActionListener: PositionInfoAction
) : Dialog(activity, 2132017449) {


    /**
     * Private and set once in init, so only this class reaches the buttons.
     */
    private val binding: JobDialogAutoPostHintBinding

    init {
        // Binds the layout by hand and fails when a required child view is missing
        binding = run {
            val view = LayoutInflater.from(activity).inflate(2131558739, null, false)
            // Uses the same missingId scheme, where each lookup records its ID first so the
            // exception names the first absent view. The TextView must exist but is not kept in
            // the binding.
            var missingId = 2131362366
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131362366)
            if (confirmButton != null) {
                missingId = 2131362377
                val cancelButton = ViewBindings.findChildViewById<Button>(view, 2131362377)
                if (cancelButton != null) {
                    missingId = 2131364841
                    if (ViewBindings.findChildViewById<TextView>(view, 2131364841) != null) {
                        return@run JobDialogAutoPostHintBinding(view as LinearLayout, confirmButton, cancelButton)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Lets the back key cancel the dialog.
        setCancelable(true)
        // Both listeners are attached before the first show. DEFAULT_CODE (0) marks confirm and 1
        // marks cancel.
        binding.confirmButton.setOnClickListener(AutoPostTipClickListener(this, DEFAULT_CODE))
        binding.cancelButton.setOnClickListener(AutoPostTipClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setLayout(this@AutoPostTipDialog.dpToPx(320), WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * internId is passed as the last event argument, and the event is added before show() is
     * called.
     */
    fun showWithTracking(internId: String) {
        DAHelper.addEvent(
            "wcxz",
            "Po_details",
            "sxs_1000542",
            internId
        )

        show()
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
