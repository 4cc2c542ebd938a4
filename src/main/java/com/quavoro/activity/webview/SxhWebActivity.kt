/*
 * Hosts a web page inside a layout that also holds a Material bottom sheet for company and intern
 * lists, plus an optional draggable floating video view. onCreate registers the back callback,
 * starts the sheet hidden and hideable, and attaches a company header overlay to the outermost
 * FrameLayout ancestor. LiveData from CompanyViewModel then decides what the sheet shows. The
 * sheet's slide and state callbacks fade the dim background and the header, and move the floating
 * view. They also recompute that view's resting offset whenever the sheet hides. A back press
 * closes the sheet first and finishes the activity only when the sheet is already hidden.
 */
package com.quavoro.activity.webview

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.activity.databinding.ActivityWebviewBinding
import com.quavoro.activity.databinding.ActivityWebviewSxhBinding
import com.quavoro.baselibrary.extension.ScrollMode
import com.quavoro.baselibrary.extension.ScrollStateListener
import com.quavoro.baselibrary.extension.addScrollListener
import com.quavoro.baselibrary.extension.loadRoundImage
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.dalibrary.DataAnalytics
import com.quavoro.ktutils.core.unsafeLazy
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeFrameLayout
import com.quavoro.tv.ui.little.company.CompanyViewModel
import com.quavoro.tv.ui.little.widget.CompanyListView
import com.quavoro.tv.ui.little.widget.DragView
import com.quavoro.tv.ui.little.widget.InternsInfoContainer
import com.quavoro.tv.ui.little.widget.LittleVideoView
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.launch
import appcontext.AppContextHolder
import databinding.CompanyBottomSheetBinding

@RouterAnno(host = "live", path = "double_select_live/detail")
class SxhWebActivity : WebActivity() {

    /**
     * The outer binding. inflateBinding hands its nested include to WebActivity, so the base web
     * page lives inside this layout.
     */
    private val sxhBinding: ActivityWebviewSxhBinding by viewBinding(ActivityWebviewSxhBinding::inflate)
    private var currentUrl = ""
    private var dragView: DragView? = null
    private var videoView: LittleVideoView? = null
    /**
     * This one callback instance is shared with the intern container that is created lazily below.
     */
    private val internCallback = InternInviteCallback(this)
    private val viewModel: CompanyViewModel by viewModels()
    private lateinit var internsBehavior: BottomSheetBehavior<ShapeFrameLayout>
    private var companyBinding: CompanyBottomSheetBinding? = null
    /**
     * Both lazy views read internsBehavior, so neither may be touched before onCreate assigns it.
     * Each sets the same peek height, 80% of the screen height in pixels; for example, 2400 px
     * gives 1920.
     */
    private val internsInfoContainer by lazy {
        val peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt()
        internsBehavior.peekHeight = peekHeight
        InternsInfoContainer(this, null, peekHeight = peekHeight, sheetExpandAction = SheetExpandAction(this), internCallback = internCallback)
    }
    private var pendingRunnable: Runnable? = null
    /**
     * Creating this view also stores its scroll listener in scrollListener as a side effect.
     */
    private val companyListView by unsafeLazy {
        val peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt()
        internsBehavior.peekHeight = peekHeight
        CompanyListView(this, null, peekHeight = peekHeight, dismissAction = CompanyDismissAction(this), expandAction = CompanyExpandAction(this)).also {
            it.setItemClickListener(CompanyItemClickAction(this))
            scrollListener = it.addScrollListener(ScrollMode.OUTSIDE)
        }
    }
    /**
     * Vertical distance the floating view is pushed down when the sheet is collapsed;
     * computeSafeArea sets it.
     */
    private var sheetHeight = 0
    /**
     * Horizontal counterpart used in onSlide; computeSafeArea resets it to 0.
     */
    private var topPadding = 0
    private var onDismissListener: (() -> Unit)? = null
    /**
     * Created together with the activity and switched to the fill render mode.
     */
    val livePlayer: V2TXLivePlayer = V2TXLivePlayerImpl(AppContextHolder.context).apply {
        setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
    }
    private var scrollListener: ScrollStateListener? = null


    /**
     * WebActivity inflates this nested binding instead of its own, so the page sits inside the
     * sheet layout.
     */
    override fun inflateBinding(): ActivityWebviewBinding = sxhBinding.iSuperContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        onBackPressedDispatcher.addCallback(this, backCallback)
        // Hidden plus hideable lets the sheet start off screen and be dismissed by dragging down.
        // With isFitToContents false, the peek height becomes a separate collapsed stop below full
        // expansion.
        internsBehavior = BottomSheetBehavior.from(sxhBinding.sflContainer).apply {
            isHideable = true
            isFitToContents = false
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Tapping the dim background outside the sheet hides it.
        sxhBinding.vDialogBg.onClick {
            internsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        internsBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). The two
            // branches cover the collapsed-to-expanded range and the hidden-to-collapsed range.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset > 0f) {
                    // Status bar icons switch to the light-background style once the sheet is at
                    // least halfway to expanded.
                    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = slideOffset >= 0.5f
                } else {
                    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = false
                    // The dim fades in from 0 when hidden to 0.5 at collapsed. At -0.5 the alpha
                    // is 0.25 and the floating view sits at half of sheetHeight.
                    sxhBinding.vDialogBg.alpha = 0.5f * (1 + slideOffset)
                    dragView?.apply {
                        translationX = topPadding * (1 + slideOffset)
                        translationY = sheetHeight * (1 + slideOffset)
                    }
                }
                // The header overlay follows the offset directly and reaches full opacity only
                // when expanded.
                companyBinding?.root?.alpha = slideOffset
            }

            override fun onStateChanged(sheet: View, newState: Int) {
                // Every state except hidden counts as open, including dragging and settling. Both
                // the dim background's visibility and dragView's drag flag take this value.
                val expand = newState != BottomSheetBehavior.STATE_HIDDEN
                sxhBinding.vDialogBg.visibility = if (expand) View.VISIBLE else View.GONE
                dragView?.setCanDragView(expand)
                // The safe area is recomputed on each hide, so the next slide uses the current top
                // margin and navigation bar height.
                if (!expand) {
                    computeSafeArea()
                    onDismissListener?.invoke()
                }
                // Setting the alpha on settled states keeps the header fully hidden when collapsed
                // and fully shown when expanded, whatever the last slide value was.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        companyBinding?.root?.alpha = 0f
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        companyBinding?.root?.alpha = 1f
                    }
                }
            }

        })
        // Runs after the sheet is set up, because the overlay's back button reuses backCallback,
        // which reads internsBehavior.
        attachCompanyBinding()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A queued action runs once on resume and is then dropped.
        pendingRunnable?.run()
        pendingRunnable = null
        // Playback resumes only while the floating view is visible.
        dragView?.let {
            if (it.visibility == View.VISIBLE) {
                videoView?.resume()
            }
        }
    }

    override fun createJsAction(): JsMethodAction = SxhJsBridge(this, getWebView())

    override fun onWebProgress(newProgress: Int) {
        super.onWebProgress(newProgress)
        // The mask covering the page is removed on the first full load; later loads leave it
        // hidden.
        if (newProgress == 100) {
            sxhBinding.vMask.let {
                if (it.isVisible)
                    it.isVisible = false
            }
        }

    }

    private fun initListener() {
        viewModel.companyInfo.observe(this) { info ->
            if (info == null) return@observe
            // Full window height, including system bars, passed to the company list. API 30+ reads
            // it from window metrics; older versions use the display's real size.
            val windowHeight =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowManager.currentWindowMetrics.bounds.height()
                } else {
                    Point().apply {
                        windowManager.defaultDisplay.getRealSize(this)
                    }.y
                }
            companyListView.show(info, windowHeight)
            companyBinding?.let {
                it.tvCompanyName.text = info.companyName
                it.rivCompanyCover.loadRoundImage(info.companyLogo, 6)
            }
        }
        // Each emission resets the sheet height to 80% of the screen, hides the header overlay and
        // resets the company list.
        viewModel.sheetVisible.observe(this) {
            sxhBinding.sflContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt()
            }
            companyBinding?.root?.visibility = View.GONE
            companyListView.reset()
        }
        // Intern loading is a suspending call, so it runs in the lifecycle scope and is cancelled
        // along with the activity.
        viewModel.internsList.observe(this) {
            lifecycleScope.launch {
                loadInterns(this@SxhWebActivity, it)
            }
        }
        viewModel.dismissEvent.observe(this) {
            companyListView.collapse()
        }

        // Null emissions are ignored. An empty list shows the container's state UI instead of
        // binding companies.
        viewModel.hallCompanies.observe(this) {
            it ?: return@observe
            if (it.isEmpty()) {
                internsInfoContainer.setStateUI(true)
            } else {
                internsInfoContainer.bindCompanies(it, currentUrl)
            }
        }

        viewModel.emptyState.observe(this) {
            it ?: return@observe
            internsInfoContainer.setStateUI(true)
        }
    }

    /**
     * Looks among the decor view's direct children for a visible view whose resource entry name is
     * navigationBarBackground. The result also requires that the legacy hide-navigation flag is
     * not set.
     */
    private fun isNavigationBarShown(rootViewGroup: ViewGroup): Boolean {
        // 通过viewtree层级查找
        var isNavigationBarExist = false
        for (i in 0 until rootViewGroup.childCount) {
            val child = rootViewGroup.getChildAt(i)
            val resources = child.id
            // 系统导航栏的id会带有“navigationBarBackground”字样
            if (resources != View.NO_ID) {
                val idName = AppContextHolder.context.resources.getResourceEntryName(resources)
                if ("navigationBarBackground" == idName && child.visibility == View.VISIBLE) {
                    isNavigationBarExist = true
                    break
                }
            }
        }

        val flag = (rootViewGroup.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
        return isNavigationBarExist && flag
    }

    /**
     * API 30+ reads the current window's bottom navigation bar inset. Older versions fall back to
     * the framework dimen, or 0 when it is not defined.
     */
    private fun navigationBarHeight(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInset = windowManager.currentWindowMetrics.windowInsets
            return windowInset.getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            val resourceId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId != 0)
                return resources.getDimensionPixelSize(resourceId)
            return 0
        }
    }

    /**
     * Works out how far the floating view travels when the sheet is collapsed. The result is
     * screen height minus the view's top margin, minus 170 dp rounded to pixels, minus the
     * navigation bar when shown. For example, with 2400 px, density 3, a 100 px margin and a 126
     * px bar: 2400 − 100 − 510 − 126 = 1664.
     */
    private fun computeSafeArea() {
        val marginTop = dragView?.let { (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin } ?: 0
        val i = if (isNavigationBarShown(window.decorView as ViewGroup)) navigationBarHeight()
        else 0
        val dp = AppContextHolder.context.resources.displayMetrics.density
        topPadding = 0
        sheetHeight =
            Resources.getSystem().displayMetrics.heightPixels - marginTop - (170 * dp + 0.5f).toInt() - i
    }

    /**
     * Walks up from the layout root and inflates the header overlay into the one FrameLayout
     * ancestor that has no FrameLayout above it. The overlay starts transparent, with a top spacer
     * sized to the status bar. The early return stops repeated calls from adding a second overlay.
     */
    private fun attachCompanyBinding() {
        if (companyBinding != null) return
        var parent = sxhBinding.root.parent as? View
        // Only the outermost FrameLayout ancestor gets an overlay, which is kept in companyBinding
        while (parent != null) {
            if (parent is FrameLayout && !hasFrameLayoutAncestor(parent)) {
                val binding =
                    CompanyBottomSheetBinding.inflate(layoutInflater, parent, false).apply {
                        root.alpha = 0f
                        sSpace.updateLayoutParams<ViewGroup.LayoutParams> {
                            height = statusBarHeight()
                        }
                        acivBack.onClick {
                            backCallback.handleOnBackPressed()
                        }
                    }
                parent.addView(binding.root)
                // When the navigation bar is visible, a white view of its height is pinned to the
                // bottom of the same container.
                if (isNavigationBarShown(window.decorView as ViewGroup)) {
                    val spaceView = View(this).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
                                height = navigationBarHeight()
                            }
                        setBackgroundColor(Color.WHITE)
                        // 更新 FrameLayout 属性，确保固定在底部
                        updateLayoutParams<FrameLayout.LayoutParams> {
                            gravity = Gravity.BOTTOM
                        }
                    }
                    parent.addView(spaceView)
                }
                companyBinding = binding
            }
            // The walk carries on to the root after attaching. No higher ancestor can match,
            // because none of them is a FrameLayout.
            parent = parent.parent as? View
        }
    }

    /**
     * True if any ancestor above view is a FrameLayout; view itself is not checked.
     */
    private fun hasFrameLayoutAncestor(view: View): Boolean {
        var p = view.parent as? View
        while (p != null) {
            if (p is FrameLayout) return true
            p = p.parent as? View
        }
        return false
    }

    /**
     * Same API split as navigationBarHeight: it reads the top status bar inset or the framework
     * dimen, and falls back to 0.
     */
    private fun statusBarHeight(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }
    }

    /**
     * Initialized while the instance is constructed, before onCreate runs, so it already exists
     * when onCreate registers it.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Any non-hidden state, collapsed included, is closed first; a second back press then
            // finishes the activity.
            if (internsBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                internsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                // After finish is requested, the keyboard is dismissed using the root view's
                // window token.
                finish()
                (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                    sxhBinding.root.windowToken,
                    0
                )
            }
        }
    }


    /**
     * Empty positions are not reported; otherwise a single analytics event carries the courtyard
     * id and the position.
     */
    private fun reportInternSelected(position: String, courtyardId: String) {
        if (position.isEmpty()) return
        DataAnalytics.onEvent("sxh_inn", "inn_list", "hall_1000005", courtyardId, companyModuleName = position)
    }
}
