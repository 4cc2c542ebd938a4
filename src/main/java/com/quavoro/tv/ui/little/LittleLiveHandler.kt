/*
 * LittleLiveHandler is a one-argument callback whose constructor `selector` picks one of fourteen
 * numbered branches (0–13) or a fallback. Each branch first casts its argument to the type that
 * branch expects, then casts the held activity to LittleLiveActivity (the fallback uses
 * LittleListActivity). It then works on that activity's binding, viewModel, internsBehavior bottom
 * sheet, mInternsContainer and companyDialogBinding. Several branches share state: branches 1 and
 * 5 and LittleLiveSupplier's item click all toggle the same company overlay, and branches 6 and 8
 * both drive internsBehavior.
 */
package com.quavoro.tv.ui.little

import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import coil3.load
import coil3.request.placeholder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeLinearLayout
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tv.R
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.model.LittleDetailModel
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.ui.little.dialog.OperationDialog
import com.quavoro.tv.ui.little.dialog.OperationDialogClick
import kotlinx.coroutines.launch

class LittleLiveHandler(
    val activity: StudentBindingActivity<*>,
    val selector: Int
) : (Any?) -> Unit {

    /**
     * `it` must match the selector's expected type, or the first cast throws before any view is
     * touched. Only branches 10–13 accept null, and they then do nothing.
     */
    override fun invoke(it: Any?) {
        when(selector) {
            0 -> {
                it as List<*>
                with(activity as LittleLiveActivity) {
                    // handleError runs as a coroutine in the activity's lifecycleScope, so it is
                    // cancelled together with that scope.
                    lifecycleScope.launch { handleError(it) }
                }
            }

            // The String value is never read; receiving it only resets the layout and the intern
            // container.
            1 -> {
                it as String
                with(activity as LittleLiveActivity) {
                    with(binding) {
                        controlLayout.updateLayoutParams {
                            // The height is 80% of the physical screen height, e.g. 2000 px gives
                            // 1600. LittleLiveSupplier sizes CompanyInfoContainer with the same
                            // factor.
                            height = (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt()
                        }
                    }
                    // This hides the company overlay that LittleLiveSupplier's itemClickListener
                    // makes visible.
                    companyDialogBinding?.rootLayout?.isVisible = false
                    mInternsContainer.resetInfo()
                }
            }

            2 -> {
                it as String
                with(activity as LittleLiveActivity) {
                    mInternsContainer.resetFilters()
                }
            }

            3 -> {
                it as View
                with(activity as LittleLiveActivity) {
                    onBackPressed()
                }
            }

            4 -> {
                it as View
                with(activity as LittleLiveActivity) {
                    // A roomId of -1 counts as not yet known, so no dialog is built.
                    if (viewModel.roomId == -1L) return
                    val dialog = OperationDialog(this, R.style.MyBottomSheetDialogLight)
                    // Inflate the dialog's layout and look up both buttons
                    val root = dialog.layoutInflater.inflate(2131559470, null, false)
                    // missingId always holds the id being looked up, so the exception below names
                    // whichever view was not found.
                    var missingId = 2131364970
                    val tvTaskView = ViewBindings.findChildViewById<TextView>(root, missingId)
                    if (tvTaskView != null) {
                        missingId = 2131364998
                        val tvConsultationView = ViewBindings.findChildViewById<TextView>(root, missingId)
                        if (tvConsultationView != null) {
                            // The content is set only after both views exist, so the
                            // ShapeLinearLayout cast happens only on that path.
                            dialog.setContentView(root as ShapeLinearLayout)
                            // Both text views get an OperationDialogClick on the same dialog, with
                            // selectors 0 and 1.
                            tvTaskView.onClick(OperationDialogClick(dialog, 0))
                            tvConsultationView.onClick(OperationDialogClick(dialog, 1))
                            dialog.onApplyEventListener = { viewModel.applyEvent() }
                            dialog.show()
                            // Returning here skips the exception, which is reached only when a
                            // lookup failed.
                            return
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(missingId)
                    )
                }
            }

            5 -> {
                it as View
                with(activity as LittleLiveActivity) {
                    // The overlay counts as visible by its alpha. A missing binding or an alpha of
                    // 0 counts as hidden, so no status refresh happens.
                    val isVisible = (companyDialogBinding?.rootLayout?.alpha ?: 0f) > 0f
                    if (isVisible) showStatus(viewModel.liveStatus.value)
                }
            }

            6 -> {
                val callback = it as OnBackPressedCallback
                with(activity as LittleLiveActivity) {
                    // While live, a press with the sheet expanded or collapsed only hides the
                    // sheet and consumes that press.
                    if (viewModel.isLiveActive()) {
                        val isExpand = internsBehavior.run {
                            state == BottomSheetBehavior.STATE_EXPANDED ||
                                    state == BottomSheetBehavior.STATE_COLLAPSED
                        }
                        if (isExpand) {
                            internsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                            return
                        }
                    }
                    if (!viewModel.isLiveActive()) {
                        // Disabling the passed callback before dispatching again stops the
                        // dispatcher from handing the press back to it. The press then reaches the
                        // next enabled callback or the default behavior.
                        callback.isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        return
                    }
                    // The sheet is closed and live is active, so exiting needs confirmation. Only
                    // the cancel button repeats the disable-and-dispatch step; the primary button
                    // is given no action.
                    TipsCommonDialog(this).apply {
                        setTitleText("提示")
                        setMessage("退出直播间可能会和心仪的职位擦肩而过噢～")
                        setCancelButton("残忍离开") {
                            callback.isEnabled = false
                            this@with.onBackPressedDispatcher.onBackPressed()
                        }
                        setPrimaryButton("继续观看")
                    }.show()
                }
            }

            7 -> {
                // The function runs after the sheet is set to expanded. LittleLiveSupplier passes
                // this branch as CompanyInfoContainer's backClick.
                it as () -> Unit
                with(activity as LittleLiveActivity) {
                    internsBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    it.invoke()
                }
            }

            8 -> {
                it as View
                with(activity as LittleLiveActivity) {
                    if (viewModel.isLiveActive()) {
                        if (internsBehavior.state != BottomSheetBehavior.STATE_EXPANDED)
                            return
                        // isHideable is set before the state because BottomSheetBehavior does not
                        // move to STATE_HIDDEN while not hideable. Outside live, or when not fully
                        // expanded, nothing changes.
                        internsBehavior.isHideable = true
                        internsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }

            9 -> {
                it as View
                with(activity as LittleLiveActivity) {
                    // The status is redrawn only while the sheet is collapsed.
                    if (internsBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        showStatus(viewModel.liveStatus.value)
                    }
                }
            }

            10 -> {
                it as Int?
                with(activity as LittleLiveActivity) {
                    // branch 12 also writes timeText, there from heatNum.
                    it?.let { binding.timeText.text = it.toString() }
                }
            }

            11 -> {
                it as LittleLiveStatus?
                with(activity as LittleLiveActivity) {
                    it?.let {
                        // The same status object updates the status views and the intern list,
                        // together with the activity's statusTag and statusEventKey.
                        showStatus(it)
                        mInternsContainer.updateInterns(it, statusTag, statusEventKey)
                    }
                }
            }

            12 -> {
                it as LittleDetailModel?
                with(activity as LittleLiveActivity) {
                    it?.let {
                        with(binding) {
                            // The logo URL is built from the view's layout size, using 0 when
                            // params are missing. The placeholder shows while the image loads.
                            coverImage.load(
                                buildOssUrl(
                                    coverImage.layoutParams?.width ?: 0,
                                    coverImage.layoutParams?.height ?: 0,
                                    it.companyLogo
                                )
                            ) {
                                placeholder(R.drawable.icon_company_logo_default)
                            }
                            titleText.text = it.title
                            // A blank hrUsername (empty or whitespace) shows only the company
                            // name. Otherwise hrUsername X and companyName Y give "X · Y".
                            countText.text = if (it.hrUsername.isBlank())
                                it.companyName
                            else
                                SpannedString(
                                    SpannableStringBuilder().apply {
                                        append(it.hrUsername)
                                        append(" · ")
                                        append(it.companyName)
                                    }
                                )
                            timeText.text = it.heatNum.toString()
                        }

                        // Every non-null detail value starts both calls again, after the header
                        // has been filled.
                        viewModel.fetchLiveStatus()
                        viewModel.startHeatRefresh()
                    }
                }
            }

            13 -> {
                it as CompanyInfoModel?
                with(activity as LittleLiveActivity) {
                    it?.let {
                        // The container gets the full window height. On API 30+ it comes from the
                        // current window metrics bounds; earlier it comes from the real display
                        // size, wrapped in a Rect to read its height.
                        mInternsContainer.showCompanyInfo(
                            it,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                windowManager.currentWindowMetrics.bounds.height()
                            else Point()
                                .also { point ->
                                    @Suppress("DEPRECATION")
                                    windowManager.defaultDisplay.getRealSize(point)
                                }
                                .run { Rect(0, 0, x, y) }
                                .height()
                        )
                        // Without companyDialogBinding, only the container shows the company info.
                        companyDialogBinding?.apply {
                            titleText.text = it.name
                            avatarImage.load(
                                buildOssUrl(
                                    avatarImage.layoutParams?.width ?: 0,
                                    avatarImage.layoutParams?.height ?: 0,
                                    it.logoUrl
                                )
                            ) {
                                placeholder(R.drawable.icon_company_logo_default)
                            }
                        }
                    }
                }
            }

            else -> {
                it as View
                // Any selector outside 0–13 lands here and needs a LittleListActivity, which this
                // branch finishes.
                with(activity as LittleListActivity) {
                    finish()
                }
            }
        }
    }
}
