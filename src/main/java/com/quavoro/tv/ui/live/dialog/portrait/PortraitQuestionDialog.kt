/*
 * Shows a bottom sheet listing a live room's questions, sized to the screen height minus the
 * status bar and the given offset, and also minus the navigation bar on API 30 and above. onCreate
 * builds the adapter, ties the state layout to the adapter's refresh load state, and starts a
 * coroutine that collects a Pager over PageSource into that adapter. dismiss cancels that
 * coroutine and drops the adapter and binding, so the null-safe callbacks that fire afterwards do
 * nothing. PageSource turns each server page into one flat list of questions and what follows
 * them. The private Activity extensions at the end supply the screen and bar sizes.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.httplibrary.ApiException
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.databinding.TvDialogPortraitQuestionBinding
import com.quavoro.tv.model.WaitTipTypeModel
import com.quavoro.tv.ui.live.adapter.question.QuestionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 竖屏问问 底部sheet
 */
class PortraitQuestionDialog (
    activity: Activity,
    offset: Int,
    private val showInputBar: Boolean,
    private val liveId: Long
): BottomSheetDialog(activity, 2132017983) {

    companion object {
        const val defaultCode = 0
    }

    var binding: TvDialogPortraitQuestionBinding? = null
    var loadJob: Job? = null

    /**
     * The room's ask action (DialogActionCallback case 0): gets the question text the input sends.
     */
    var liveRoom: ((Any?) -> Unit)? = null
    /**
     * Tracks the input's opening (PortraitTrackingCallback).
     */
    var stateListener: (() -> Any?)? = null
    var adapter: QuestionAdapter? = null

    init {
        // Inflated without a parent, so the root's height comes only from the layout params passed
        // to setContentView below.
        val layout = TvDialogPortraitQuestionBinding.bind(layoutInflater.inflate(R.layout.tv_dialog_portrait_question, null, false))
        // The navigation bar is only taken off on API 30 and above
        val contentHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val screenHeight = activity.getScreenSize().height()
            val statusBarHeight = activity.getStatusBarHeight()
            val navigationBarHeight = activity.getNavigationBarHeight()
            // Example: screen 2400, status bar 80, offset 600 and navigation bar 48 give a sheet
            // height of 1672 pixels.
            screenHeight - statusBarHeight - offset - navigationBarHeight
        } else {
            val screenHeight = activity.getScreenSize().height()
            val statusBarHeight = activity.getStatusBarHeight()
            screenHeight - statusBarHeight - offset
        }
        setContentView(layout.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight))
        binding = layout
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * The job is cancelled after the sheet is dismissed, and the binding and adapter are cleared,
     * so a page that arrives late finds null references and is dropped.
     */
    override fun dismiss() {
        super.dismiss()
        loadJob?.cancel()
        loadJob = null
        adapter = null
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard from resizing or panning the sheet, whose height is fixed in init.
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Opens fully expanded so the whole computed height shows at once, not the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = true
        binding?.run {
            with(questionLayout) {
                visibility = if (showInputBar) View.VISIBLE else View.GONE
            }
            val questionAdapter = QuestionAdapter(QuestionAdapter.Differ())
            adapter = questionAdapter
            // The list shows the adapter wrapped with a load-more footer, while the field keeps
            // the bare QuestionAdapter, which submitData and the load-state listener use.
            questionList.adapter = questionAdapter.withLoadMoreFooter()
            stateLayout.setManager(DefaultStatePageManager().apply {
                textColor = 0xffd5d7e3.toInt()
                setDefaultEmptyText("HR等你提问等好久了噢～")
            })
            // Loading stays on screen until the listener below sees the first refresh result.
            stateLayout.showLoadingState()
            closeImage.setOnClickListener { dismiss() }
            submitText.onClick {
                PortraitDialogCallback(this@PortraitQuestionDialog, 0).invoke(null)
            }
        }

        // Only the refresh state is read, so append errors leave the list as it is; while a
        // refresh is loading, the current view stays as it was. NotLoading with zero items, such
        // as a first page with no questions, shows the empty text.
        adapter?.addLoadStateListener { loadStates ->
            val stateLayout = binding?.stateLayout
            when (loadStates.refresh) {
                is LoadState.Error -> stateLayout?.showErrorState()
                is LoadState.NotLoading -> if (adapter?.itemCount == 0) stateLayout?.showEmptyState() else stateLayout?.showContent()
                else -> Unit
            }
        }
        // The scope is not tied to any lifecycle, so dismiss is the only place this collection
        // stops. collectLatest drops an unfinished submit when newer PagingData arrives.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // With the library's default, the first load asks for three pages' worth (60) and each
            // later load asks for 20.
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) { PageSource(liveId) }
                .flow
                .collectLatest {
                    adapter?.submitData(it)
                }
        }
    }

    /**
     * Forward-only paging keyed by the offset the server returns for the next page (the first page is 0).
     * Each question is followed by its answers, or, for the user's own question that has none, by a
     * wait-tip marker.
     */
    class PageSource(private val liveId: Long) : PagingSource<Int, Any>() {

        // Number of questions loaded so far, reset on the first page
        private var loadedCount = 0

        /**
         * Every refresh restarts from key 0, so after invalidation the list reloads from the top
         * and loadedCount is reset.
         */
        override fun getRefreshKey(state: PagingState<Int, Any>): Int? = 0

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            // A null key means the first load, which starts at offset 0.
            val page = params.key ?: 0
            val pageSize = params.loadSize
            if (page == 0) {
                loadedCount = 0
            }
            return try {
                val response = tvServers.getQa(liveId, page, pageSize)
                if (response.isContinue()) {
                    // A successful response with no data ends paging with an empty page.
                    val appPage = response.data ?: return LoadResult.Page(emptyList(), null, null)
                    val list = appPage.items
                    val items = ArrayList<Any>()
                    for (model in list) {
                        items.add(model)
                        // Answers follow their question directly; an unanswered question of the
                        // user's own gets the wait-tip marker, and other unanswered questions get
                        // nothing after them.
                        if (model.answerItems.isEmpty()) {
                            if (model.isMine) {
                                items.add(WaitTipTypeModel)
                            }
                            continue
                        }
                        items.addAll(model.answerItems)
                    }
                    loadedCount += list.size
                    // loadedCount counts questions, not flattened rows. Example: total 45 and
                    // pages of 20, 20 and 5 give next keys from the server, then null once the
                    // count reaches 45. An empty page also stops paging, even if the count falls
                    // short of the total.
                    val nextKey = if (loadedCount < appPage.totalItems && list.isNotEmpty()) appPage.offset else null
                    LoadResult.Page(items, null, nextKey)
                } else {
                    // A refused response becomes an error carrying the server's code and message,
                    // which the listener shows as the error state when it happens on refresh.
                    LoadResult.Error(ApiException(response.code, response.msg))
                }
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }
    }
}

/**
 * Both paths give the full display size, system bars included, which is why init subtracts the
 * bars.
 */
@Suppress("DEPRECATION")
private fun Activity.getScreenSize(): Rect {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds
    } else {
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        Rect(0, 0, point.x, point.y)
    }
}

/**
 * Before API 30 the height comes from the system dimen resource, or 0 if the resource is missing.
 */
private fun Activity.getStatusBarHeight(): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        return windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
    }
    val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
}

/**
 * Only the API 30 and above branch of init calls this, so the resource fallback below is not
 * reached from there.
 */
private fun Activity.getNavigationBarHeight(): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        return windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
    }
    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
}
