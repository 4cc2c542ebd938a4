/*
 * Shows a bottom-sheet dialog that lists topics in a grid and can be closed with a button.
 * onCreateView inflates the layout and builds the binding. onViewCreated gives the list its layout
 * manager and adapter, and sends close clicks and every topicList value from TopicSelectorVM to
 * TopicSelectorHandler. onStart sizes the sheet and opens it fully. The lazy fields are created on
 * first read and shared with TopicSelectorHandler, so both work on the same adapter instance and
 * the same selected-topic value.
 */
package com.quavoro.question.ui.home.dialog

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaDialogTopicContainerBinding
import com.quavoro.question.ui.home.HomeTabEventHandler
import com.quavoro.question.ui.home.adapter.TopicListAdapter
import com.quavoro.shape.widget.ShapeRelativeLayout

class TopicSelectorDialog : BottomSheetDialogFragment() {
    @JvmField
    var binding: QaDialogTopicContainerBinding? = null

    @JvmField
    var topicListener: HomeTabEventHandler? = null

    /**
     * These are built on first read with no locking (LazyThreadSafetyMode.NONE), so all reads must
     * stay on one thread.
     */
    @JvmField
    val adapterDelegate: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, TopicSelectorLazyFunction(this, 0))

    @JvmField
    val selectedTopicDelegate: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, TopicSelectorLazyFunction(this, 1))

    @JvmField
    val decorationDelegate: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, TopicSelectorLazyFunction(this, 2))

    @JvmField
    val gridLayoutManagerDelegate: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, TopicSelectorLazyFunction(this, 3))

    val viewModel: TopicSelectorVM by viewModels()

    init {
        // setStyle is called in init so it applies before the dialog is created; style 0 is the
        // normal dialog style.
        setStyle(0, 2132017446)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = inflater.inflate(R.layout.qa_dialog_topic_container, viewGroup, false)
        // i holds the ID being checked, so the exception names the first missing view. For
        // example, if close_button is found but topic_list is absent, i is topic_list when the
        // throw is reached.
        var i = R.id.close_button
        val appCompatImageView: AppCompatImageView? =
            ViewBindings.findChildViewById(inflate, R.id.close_button)
        if (appCompatImageView != null) {
            i = R.id.topic_list
            val recyclerView: RecyclerView? = ViewBindings.findChildViewById(inflate, R.id.topic_list)
            if (recyclerView != null) {
                val shapeRelativeLayout = inflate as ShapeRelativeLayout
                this.binding = QaDialogTopicContainerBinding(shapeRelativeLayout, appCompatImageView, recyclerView)
                return shapeRelativeLayout
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    override fun onStart() {
        super.onStart()
        // binding is set by onCreateView, which runs before onStart, so the !! relies on that
        // order.
        val root: View = this.binding!!.root
        val layoutParams = root.layoutParams
        val statusActivity = activity
        // Both bar heights come from the current window insets on API 30 and up, and from the
        // platform dimension resource below that. A missing resource or no attached activity gives
        // 0.
        val statusBarHeight = if (statusActivity != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                statusActivity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                val identifier = statusActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) statusActivity.resources.getDimensionPixelSize(identifier) else 0
            }
        } else {
            0
        }
        val navigationActivity = activity
        val navigationBarHeight = if (navigationActivity != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                navigationActivity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                val resources = navigationActivity.resources
                val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
            }
        } else {
            0
        }
        val barsHeight = statusBarHeight + navigationBarHeight
        val screenActivity: Activity = requireActivity()
        val bounds: Rect = if (Build.VERSION.SDK_INT >= 30) {
            screenActivity.windowManager.currentWindowMetrics.bounds
        } else {
            val point = Point()
            screenActivity.windowManager.defaultDisplay.getRealSize(point)
            Rect(0, 0, point.x, point.y)
        }
        // The sheet leaves both bars plus 100 dp uncovered. A 2400 px screen with an 80 px status
        // bar, a 120 px navigation bar and dpToPx(100) returning 300 gets a sheet 1900 px tall.
        layoutParams.height = bounds.height() - barsHeight - dpToPx(100)
        root.layoutParams = layoutParams
        val bottomSheetDialog = dialog as? BottomSheetDialog
        if (bottomSheetDialog != null) {
            val behavior = bottomSheetDialog.behavior
            // State 3 is BottomSheetBehavior.STATE_EXPANDED. With isSkipCollapsed the sheet also
            // skips the collapsed state when dragged down.
            behavior.state = 3
            behavior.isSkipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = this.binding!!
        val gridLayoutManager = gridLayoutManagerDelegate.value as GridLayoutManager
        val recyclerView = binding.topicList
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapterDelegate.value as TopicListAdapter
        binding.closeButton.onClick(TopicSelectorHandler(this, 0))
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        // Each emitted list goes to TopicSelectorHandler with type 1.
        viewModel.topicList.observe(viewLifecycleOwner, Observer(TopicSelectorHandler(this, 1)))
    }

    companion object
}
