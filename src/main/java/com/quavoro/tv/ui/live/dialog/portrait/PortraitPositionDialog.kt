/*
 * Shows a bottom sheet listing positions through a PositionAdapter, and sizes it at start to fill
 * the screen height minus the status bar, an offset given by the caller and a 20dp margin. On API
 * 30 and above the height also subtracts the navigation bar inset read from the current window
 * metrics; older versions use the real display size and a status bar dimen resource instead.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.app.Activity
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogPortraitPositionBinding
import com.quavoro.tv.ui.live.adapter.PositionAdapter

class PortraitPositionDialog(
    private val activity: Activity,
    private val extraOffset: Int
) : BottomSheetDialog(activity, R.style.dialog_comment) {

    companion object {
        private const val DEFAULT_INT = 0
    }

    /**
     * Created the first time init reads it on the main thread, so it needs no locking.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        PositionAdapter(true)
    }
    private val binding: TvDialogPortraitPositionBinding
    init {
        val root = LayoutInflater.from(context).inflate(R.layout.tv_dialog_portrait_position, null, false)
        binding = TvDialogPortraitPositionBinding.bind(root)
        setContentView(root)
        binding.view.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        val parent = (binding.rootLayout.parent) as View
        val lp = parent.layoutParams
        // Example: bounds 2400, status top 80, extraOffset 100, navigation bottom 60, 20dp at
        // density 3 = 60 gives 2400 - 80 - 100 - 60 - 60 = 2100 px.
        lp.height = if (Build.VERSION.SDK_INT >= 30) {
            val bounds = activity.windowManager.currentWindowMetrics.bounds
            val top = activity.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
            val bottom = activity.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
            bounds.height() - top - extraOffset - bottom - dpToPx(20)
        } else {
            val displayMetrics = Point().apply {
                activity.windowManager.defaultDisplay.getRealSize(this)
            }
            val top = with(activity) {
                // getIdentifier returns 0 when no such resource exists, so the status bar height
                // then counts as 0.
                val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (statusBarId > DEFAULT_INT) {
                    resources.getDimensionPixelSize(statusBarId)
                } else {
                    DEFAULT_INT
                }
            }
            // getRealSize includes the navigation bar, and this branch does not subtract it.
            displayMetrics.y - top - extraOffset - dpToPx(20)
        }
        // Assigning the params back makes the new height take effect.
        parent.layoutParams = lp
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
