/*
 * Receives page callbacks and turns them into native UI on the activity. Popup callbacks are
 * posted to the WebView as lambdas. These lambdas show the position list or the company-info view
 * in sflContainer, load data through companyViewModel and register a matching closeAction.
 * Live-info callbacks build a Runnable that creates, updates or hides a draggable floating video
 * view. It runs at once when the activity is resumed or the URL is empty; otherwise it is left in
 * pendingLiveAction.
 */
package com.quavoro.activity.webview

import android.content.res.Resources
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import appglobal.AppContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.tv.ui.little.widget.DraggableFrameLayout
import com.quavoro.tv.ui.little.widget.LittleVideoView
import org.json.JSONObject

class SxhJsBridge(val activity: SxhWebActivity, view: WebView) : WebActivity.JsMethodAction(activity, view) {

    override fun onShowCompanyInfo(json: String) {
        // Posting moves the popup setup onto the WebView's message queue, so it runs on the UI
        // thread.
        webView.post(showCompanyPopup(activity, json, this))
    }

    override fun onShowPositionList(json: String) {
        webView.post(showPositionList(activity, json, this))
    }

    override fun onLiveInfoReceived(json: String) {
        // Throws JSONException if json is not a JSON object; a missing liveUrl or squareId becomes
        // an empty string.
        val obj = JSONObject(json)
        val url = obj.optString("liveUrl", "")
        // The default "0" is used when liveId is missing.
        val id = obj.optString("liveId", "0")
        val squareTabId = obj.optString("squareId", "")
        // Each call replaces any earlier pending update; if it is not run below, it stays stored
        // for other code to run.
        activity.pendingLiveAction = postLiveVideoUpdate(activity, url, id, squareTabId)
        // An empty URL is a stop request and is handled even when the activity is not resumed; the
        // field is cleared after running so this update is not run twice.
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED || url.isEmpty()) {
            activity.pendingLiveAction?.run()
            activity.pendingLiveAction = null
        }
    }

    private fun postLiveVideoUpdate(
        activity: SxhWebActivity,
        url: String,
        id: String,
        squareTabId: String
    ): Runnable = Runnable {
        // The Runnable touches no views itself; it posts to the root view, so the work lands on
        // the UI thread whenever the Runnable is run.
        activity.binding.root.post { showLiveVideoView(url, activity, id, squareTabId) }
    }

    /**
     * Covers three cases. An empty URL stops playback and hides the drag view. An existing drag
     * view is reused with new live info and URL. Otherwise a new drag view holding a
     * LittleVideoView is built and added to the root.
     */
    private fun showLiveVideoView(
        url: String,
        activity: SxhWebActivity,
        id: String,
        squareTabId: String
    ) {
        if (url.isEmpty()) {
            activity.liveVideoView?.stopPlay()
            activity.dragView?.visibility = View.GONE
            return
        }
        activity.dragView?.let {
            // An id that does not parse, such as "abc", becomes 0.
            it.setLiveInfo(id.toIntOrNull() ?: 0, squareTabId)
            it.visibility = View.VISIBLE
            activity.liveVideoView?.startPlay(url)
            activity.liveVideoView?.resumePlay()
            return
        }
        val dragView = DraggableFrameLayout(activity).apply {
            setLiveInfo(id.toIntOrNull() ?: 0, squareTabId)
        }
        // The drag frame and the inner video view are both 106 x 152 dp; at density 2.0 that is
        // 212 x 304 px.
        val dragSize = 106.dp()
        val dragHeight = 152.dp()
        val params = CoordinatorLayout.LayoutParams(dragSize, dragHeight).apply {
            gravity = Gravity.END or Gravity.TOP
            // At density 2.0 with a 63 px status bar, 80 dp gives 160 px, for a top margin of 223
            // px.
            topMargin = 80.dp() + activity.statusHeight()
            marginEnd = 12.dp()
        }
        dragView.layoutParams = params
        // Drag callbacks keep the activity's dragX and dragY current.
        dragView.setOnDraggingListener(DragPositionListener(activity))
        activity.dragView = dragView

        val layout = LittleVideoView(activity).apply {
            val videoSize = 106.dp()
            val videoHeight = 152.dp()
            val params =
                FrameLayout.LayoutParams(videoSize, videoHeight).apply {
                    gravity = Gravity.CENTER
                }
            layoutParams = params
        }
        dragView.addView(layout)
        layout.setup(activity.liveStream)
        layout.startPlay(url)
        // When the data stream changes, a resumed activity closes the full live screens.
        layout.setOnDataStreamChangedListener(StopLiveActivitiesAction(activity))
        // Stored so that later empty-URL or reuse calls reach this same player.
        activity.liveVideoView = layout
        activity.binding.root.addView(dragView)
        // Runs after the new drag view is in the hierarchy and stored on the activity.
        activity.refreshDragView()
    }

    /**
     * Hides the company binding, attaches the position list once and sizes sflContainer to 80% of
     * screen height. It then loads positions and company info for the square and sets
     * PositionListCloseAction.
     */
    private fun showPositionList(
        activity: SxhWebActivity,
        json: String,
        bridge: SxhJsBridge
    ): () -> Unit = {
        activity.companyBinding?.root?.visibility = View.GONE
        if (activity.positionListView.parent == null) {
            // Added only when not yet attached, since adding a view that already has a parent
            // throws.
            activity.binding.sflContainer.addView(activity.positionListView)
        }
        activity.binding.sflContainer.updateLayoutParams {
            // On a 2000 px tall display this gives 1600 px; the system display metrics are used,
            // not the window's.
            height = (0.8f * Resources.getSystem().displayMetrics.heightPixels).toInt()
        }
        activity.binding.sflContainer.showChild(activity.positionListView)
        val data = JSONObject(json)
        val squareId = data.optString("squareId", "")
        activity.setSquareId(squareId)
        activity.companyViewModel.loadSquarePositions(squareId = squareId)
        activity.loadCompanyInfo("", squareId)
        activity.closeAction = PositionListCloseAction(bridge, activity)
        activity.internsBehavior.OooO0O0(BottomSheetBehavior.STATE_COLLAPSED)

    }

    /**
     * Follows the same flow as showPositionList, with these differences: it shows the company
     * binding, also reads companyId, loads both detail and positions, and sets
     * CompanyInfoCloseAction.
     */
    private fun showCompanyPopup(
        activity: SxhWebActivity,
        json: String,
        bridge: SxhJsBridge
    ): () -> Unit = {
        activity.companyBinding?.root?.visibility = View.VISIBLE
        if (activity.companyInfoView.parent == null) {
            activity.binding.sflContainer.addView(activity.companyInfoView)
        }
        activity.binding.sflContainer.updateLayoutParams {
            // Uses the full display height, e.g. 2000 px, where the position list uses 80%.
            height = Resources.getSystem().displayMetrics.heightPixels
        }
        activity.binding.sflContainer.showChild(activity.companyInfoView)
        val data = JSONObject(json)
        val squareId = data.optString("squareId", "")
        val companyId = data.optString("companyId", "")
        activity.setSquareId(squareId)
        activity.companyViewModel.loadCompanyDetail(squareId = squareId, companyId = companyId)
        activity.companyViewModel.loadCompanyPositions(squareId = squareId, companyId = companyId)
        activity.loadCompanyInfo(companyId, squareId)
        activity.closeAction = CompanyInfoCloseAction(bridge, activity)
        activity.internsBehavior.OooO0O0(BottomSheetBehavior.STATE_COLLAPSED)
    }

    // Converts a dp value to pixels using the application's display density.
    private fun Int.dp(): Int =
        (this * AppContext.get().resources.displayMetrics.density + 0.5f).toInt()

    // Status bar height in pixels, or 0 when it cannot be determined.
    private fun SxhWebActivity.statusHeight(): Int {
        var height = 0
        // On API 30 and newer the inset comes from the current window metrics; older versions read
        // the system status_bar_height dimension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            height = windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource is not found, which leaves height at 0.
            if (identifier > 0) {
                height = resources.getDimensionPixelSize(identifier)
            }
        }
        return height
    }

}
