/*
 * Bottom sheet that lists award winners for one activity id. The init block inflates the layout
 * once and attaches a ConcatAdapter. Each onStart sizes the sheet container to the screen, expands
 * it, and launches a load of the awards list on the main thread. Each group's winning items get
 * styled user text, and the group is added as its own WinnersListAdapter. The nullable binding is
 * restored in onStart and cleared in dismiss, which also cancels the load, so late results leave
 * the views alone.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowInsets
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.databinding.TvDialogWinnersListBinding
import com.quavoro.tv.ui.live.adapter.WinnersListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// 2132017983: bottom sheet dialog theme
class WinnersListDialog(
    private val activity: Activity,
    private val bottomOffset: Int,
    private val activityId: Long
) : BottomSheetDialog(activity, 2132017983) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the running load so dismiss can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * Nullable view handle that the load callbacks read through safe calls; null means the dialog
     * was dismissed.
     */
    private var binding: TvDialogWinnersListBinding? = null
    /**
     * Keeps the inflated views so onStart can restore binding after a dismiss.
     */
    private val contentBinding: TvDialogWinnersListBinding

    /**
     * Gets one child adapter per award group, shown in the order they are added.
     */
    private val concatAdapter = ConcatAdapter()

    init {
        val b = TvDialogWinnersListBinding.inflate(layoutInflater)
        binding = b
        contentBinding = b
        setContentView(b.root)

        b.imageView.setOnClickListener {
            dismiss()
        }
        b.recyclerView.adapter = concatAdapter
    }

    override fun onStart() {
        super.onStart()
        binding = contentBinding
        // binding is set again here, since dismiss clears it. The content view's
        // parent is the sheet container that BottomSheetBehavior.from needs.
        binding!!.root.parent.run {

            // The parent is typed as ViewParent, but its layout params and
            // BottomSheetBehavior.from need a View.
            this as View
            val layoutParams = layoutParams
            // Screen height minus the status bar and the caller's offset (and the navigation bar on API 30+), less a 20dp margin
            val maxHeight = (if (Build.VERSION.SDK_INT >= 30) {
                activity.windowManager.currentWindowMetrics.bounds.height() - activity.windowManager.currentWindowMetrics.windowInsets.getInsets(
                    WindowInsets.Type.statusBars()
                ).top - bottomOffset - activity.windowManager.currentWindowMetrics.windowInsets.getInsets(
                    WindowInsets.Type.navigationBars()
                ).bottom
            } else {
                // Before API 30 the real display size is used, and the navigation bar is not
                // subtracted.
                val windowSize = Point()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getRealSize(windowSize)

                val bounds = Rect(0, 0, windowSize.x, windowSize.y)
                var statusBarHeight = 0
                run {
                    // Stays 0 when the system dimension is not found.
                    val resourceId =
                        activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (resourceId > 0) {
                        statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
                    }
                }
                bounds.height() - statusBarHeight - bottomOffset
            }) - this@WinnersListDialog.dpToPx(20)
            // Example on the API 30 path: a 2400px screen, an 80px status bar, a 600px offset, no
            // navigation bar and 20dp = 60px gives 1660px.
            layoutParams.height = maxHeight

            this.layoutParams = layoutParams
            BottomSheetBehavior.from(this).apply {
                // With skipCollapsed, dragging the sheet down hides it instead of stopping at a
                // collapsed height.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
        binding!!.stateFrameLayout.showLoadingState()
        loadJob = CoroutineScope(Dispatchers.Main).launchCatch(onError = { e ->
            binding?.stateFrameLayout?.showErrorState(e.message)
        }) {
            val data = tvServers.getAwardsList(activityId).data
            // A null or empty result shows the empty state, and the loop below then adds nothing.
            if (data.isNullOrEmpty()) {
                binding?.stateFrameLayout?.showEmptyState()
            } else {
                binding?.stateFrameLayout?.showContent()
            }
            data?.forEach { data1 ->
                val title = data1.title
                data1.winningItems.forEach { item ->
                    val joinToString = item.users.joinToString { it.username }
                    val spannableStringBuilder = SpannableStringBuilder()

                    spannableStringBuilder.apply {
                        // Arguments run left to right, so length is read before append grows the
                        // builder. With a label of n chars, the label span covers 0..n. The names
                        // "a, b" then cover n..n+4.
                        setSpan(
                            ForegroundColorSpan(0xFF9EA2AE.toInt()),
                            length,
                            append("\u4e2d\u5956\u7528\u6237\uff1a"
                            ).length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(0xFF3F424F.toInt()),
                            length,
                            append(joinToString).length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Stored as an immutable copy for the adapter to display.
                    item.userText = SpannedString(spannableStringBuilder)
                }
                val adapter = WinnersListAdapter(title, data1.winningItems)
                concatAdapter.addAdapter(adapter)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling after super.dismiss stops a pending load, and clearing binding makes any late
        // callback skip the views.
        loadJob?.cancel()
        loadJob = null
        binding = null
    }
}
