/*
 * Hosts a company panel in a bottom sheet over an activity screen, with a dimming mask and a title
 * bar that fade as the sheet moves. Subclasses supply the sheet container, the mask, the root
 * layout and the selection callbacks. initData sets up the sheet behavior and inserts the title
 * bar, and initView ties the CompanyInfoVM LiveData streams to the panel. Loads start from
 * selectCompany or loadCompanyInfo, and the view model's loadEnd signal calls showCompanyPanel to
 * fill and collapse the sheet. A profile check can leave for the profile page; onResume then
 * re-checks the user and calls the pending callback.
 */
package com.quavoro.tv.ui.sxhbase

import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import cn.jiguang.ah.OutlinedHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeFrameLayout
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.databinding.TvViewCompanyDialogTitleBinding
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.model.MeetingUserInfo
import com.quavoro.tv.ui.little.company.CompanyInfoVM
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer
import com.quavoro.tv.ui.sxhbase.dialog.MsgMenuDialog
import com.quavoro.tv.ui.sxhbase.dialog.RecentlyUserListDialog
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

abstract class BottomSheetActivity : StudentActivity() {

    /**
     * BottomSheetBehavior.from drives this view, so it must be a direct child of a
     * CoordinatorLayout or initData throws.
     */
    abstract val sheetContainer: ShapeFrameLayout
    abstract val maskView: View
    abstract val rootLayout: ConstraintLayout
    abstract val recentlyUserParams: RecentlyUserParams

    /**
     * Pending result for ensureProfileComplete, set only when the user goes to the profile page;
     * onResume consumes it once and onDestroy clears it.
     */
    private var loginCallback: ((Boolean) -> Unit)? = null
    /**
     * Assigned in initData; the back callback, showCompanyPanel and InternsItemClickListener read
     * it, and any read before initData throws UninitializedPropertyAccessException.
     */
    lateinit var internsBehavior: BottomSheetBehavior<ShapeFrameLayout>

    /**
     * Resolved on first read and cached afterwards; NONE mode takes no lock, so it should only be
     * read from the main thread.
     */
    val companyId by lazy(LazyThreadSafetyMode.NONE) { BottomSheetValueProvider(this, 0)() as Long }
    open val companyIdText: String get() = companyId.toString()
    val companyInfoVM by viewModels<CompanyInfoVM>()
    val companyInfoContainer by lazy(LazyThreadSafetyMode.NONE) { BottomSheetValueProvider(this, 1)() as CompanyInfoContainer }
    /**
     * Stays null when rootLayout has no FrameLayout ancestor, and then every title update through
     * titleBinding?. does nothing.
     */
    var titleBinding: TvViewCompanyDialogTitleBinding? = null

    var recentlyUserDialog: RecentlyUserListDialog? = null

    /**
     * Enabled from creation, so it always replaces the default back handling: a press with the
     * sheet in any visible state hides it, and a press with the sheet already hidden closes the
     * screen.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val behavior = internsBehavior
            if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            } else {
                // The keyboard is dismissed with the decor window token right after finish, so it
                // does not stay open while the screen closes.
                finish()
                (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle; the error stream is observed, but its
     * values are ignored.
     */
    public override fun initView() = with(companyInfoVM) {
        initUIStateObserver()
        companyInfo.observe(this@BottomSheetActivity, BottomSheetActivityAction(this@BottomSheetActivity, 3))
        // loadEnd can fire before both LiveData values exist, and in that case showCompanyPanel
        // returns without showing anything.
        loadEnd.observe(this@BottomSheetActivity) { if(it) showCompanyPanel() }
        internsList.observe(this@BottomSheetActivity) { onInternsLoaded(it) }
        error.observe(this@BottomSheetActivity) { }
        followState.observe(this@BottomSheetActivity, BottomSheetActivityAction(this@BottomSheetActivity, 7))
        userInfo.observe(this@BottomSheetActivity, BottomSheetActivityAction(this@BottomSheetActivity, 8))
    }

    open fun onUserSelected(userInfo: MeetingUserInfo) {}
    open fun onSelectionChanged(it: Pair<String, Boolean>) {}

    override fun initData(savedInstanceState: Bundle?) {
        // Registered with this activity as owner, so the dispatcher removes the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The sheet starts hidden and can be hidden again; skipCollapsed false keeps the collapsed
        // peek stop between hidden and expanded.
        BottomSheetBehavior.from(sheetContainer).apply {
            isHideable = true
            skipCollapsed = false
            state = BottomSheetBehavior.STATE_HIDDEN
            internsBehavior = this
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The mask shows in every state except hidden, so tapping it can dismiss any
                    // visible sheet.
                    maskView.isVisible = newState != BottomSheetBehavior.STATE_HIDDEN
                    when(newState) {
                        // When the sheet settles, the title becomes fully transparent if collapsed
                        // and fully opaque if expanded.
                        BottomSheetBehavior.STATE_COLLAPSED -> titleBinding?.rootLayout?.alpha = 0f
                        BottomSheetBehavior.STATE_EXPANDED -> titleBinding?.rootLayout?.alpha = 1f
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Negative offsets mean the sheet sits between hidden (-1) and collapsed (0).
                    if (slideOffset <= 0) {
                        // -1..0
                        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
                        // Mask alpha rises linearly from 0.3 at -1 to 0.6 at 0; for example, an
                        // offset of -0.5 gives 0.3 + 0.3 * 0.5 = 0.45.
                        maskView.alpha = 0.3f + 0.3f * (slideOffset + 1)
                    } else {
                        // 0..1
                        OutlinedHelpers.setLightStatusBars(window, window.decorView, slideOffset >= 0.5f)
                    }
                    // From collapsed (0) to expanded (1), the title fades in step with the slide.
                    titleBinding?.rootLayout?.alpha = slideOffset
                }
            })
            // 屏幕高度的80%
            setPeekHeight((0.8f * when {
                // API 30+ uses the current window bounds; older versions use the real display
                // size, which includes the system bars. A window 2400 px tall gives a peek height
                // of 1920 px.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> windowManager.currentWindowMetrics.bounds
                else -> windowManager.defaultDisplay.run {
                    val point = Point()
                    getRealSize(point)
                    Rect(0, 0, point.x, point.y)
                }
            }.height()).toInt())
        }

        // The guard keeps the title bar from being added a second time if initData runs again.
        if (titleBinding == null) {
            // Climbs from rootLayout's parent to the nearest FrameLayout ancestor, which receives
            // the title bar and, if a navigation bar shows, a backdrop.
            var root: View? = rootLayout.parent as? View
            while (root != null) {
                if (root is FrameLayout) {
                    titleBinding = TvViewCompanyDialogTitleBinding.inflate(layoutInflater, root.run list@{ if (this@list is ViewGroup) this@list else null }).also {
                        // The title starts invisible and only the sheet callbacks reveal it.
                        it.root.alpha = 0f
                        // 适配状态栏
                        with(it.spacer) {
                            layoutParams = layoutParams.apply {
                                // The spacer's height equals the status bar's top inset; before
                                // API 30 it reads the system dimen and falls back to 0 when that
                                // dimen is absent.
                                height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                                } else {
                                    val targetResId = resources.getIdentifier("status_bar_height", "dimen", "android")
                                    if (targetResId > 0) resources.getDimensionPixelSize(targetResId) else 0
                                }
                            }
                        }
                        // The close icon uses the same dismissal hook as the mask, and that hook
                        // does nothing unless a subclass overrides onDialogDismissed.
                        it.iconView.onClick { onDialogDismissed() }
                        when(root) {
                            is ViewGroup -> root
                            else -> null
                        }?.addView(it.root)

                        // 导航栏是否可见
                        val hasNavBar: Boolean = (window.decorView as ViewGroup).run {
                            // Looks among the decor view's direct children for a visible view
                            // whose resource entry name is navigationBarBackground; the result
                            // counts only if SYSTEM_UI_FLAG_HIDE_NAVIGATION is also clear.
                            for (i in 0 until childCount) {
                                val v = getChildAt(i)
                                val hitNavBar = v.id != View.NO_ID
                                        && "navigationBarBackground" == KtUtilCode.getApplication().resources.getResourceEntryName(v.id)
                                        && v.visibility == View.VISIBLE
                                if (hitNavBar) return@run true
                            }
                            false
                        }.let { hasNavBar ->
                            hasNavBar && window.decorView.systemUiVisibility.and(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
                        }
                        // 在导航栏区域铺一层白色背景
                        if (hasNavBar) {
                            // A white strip of navigation-bar height, pinned to the bottom of the
                            // FrameLayout; when no height is found it is 0 tall.
                            root.run list@{ if (this@list is ViewGroup) this@list else null }
                                ?.addView(View(this@BottomSheetActivity).apply {
                                    setLayoutParams(FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        when {
                                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                                            else -> {
                                                val targetResId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                                                if (targetResId != 0) resources.getDimensionPixelSize(targetResId) else 0
                                            }
                                        }
                                    ))
                                    setBackgroundColor(Color.WHITE)
                                    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                                        gravity = Gravity.BOTTOM
                                    }
                                })
                        }
                    }
                }
                // Stops climbing once the title bar is attached; otherwise it keeps going until
                // the parent chain runs out.
                root = if (titleBinding != null) null else root.parent as? View
            }
        }
        maskView.onClick { onDialogDismissed() }
    }

    open fun onDialogDismissed() {

    }

    private fun onInternsLoaded(
        list: List<InternModel>?
    ) {
        // Interns here are always shown with the UPCOMING live status.
        companyInfoContainer.updateInterns(list, LittleLiveStatus.UPCOMING)
    }

    /**
     * Calls go(true) at once when the user service exists and both name and school are non-empty.
     * Otherwise a dialog offers the profile page, and go then waits until onResume re-checks the
     * refreshed info; cancelling calls go(false).
     */
    fun ensureProfileComplete(go: (success: Boolean) -> Unit) {
        val service = StudentUserManagerService.getService()
        if (service == null || service.getUserInfo().name.isEmpty() || service.getUserInfo().school.isEmpty()) {
            TipsCommonDialog(this).apply {
                setTitleText("请完善个人信息😯")
                setMessage("学校、姓名还没完善哦！简历越完整，越容易获得HR青睐")
                setPrimaryButton("去完善") {
                    // Stored before navigating, so that onResume can report the outcome when the
                    // user returns.
                    loginCallback = go
                    Router.with(this@BottomSheetActivity)
                        .host("student")
                        .path("profile/main")
                        .forward()
                }
                setCancelButton() { go(false) }
            }.show()
        } else {
            go(true)
        }
    }

    abstract fun onInternSelected(
        internUuid: String,
        title: String
    )


    fun loadCompanyInfo(squareId: String, companyId: String, forceRefresh: Boolean) {
        companyInfoVM.focusCompany(squareId, companyId, forceRefresh)
    }

    open fun onCompanyLoaded(
        it: CompanyInfoModel
    ) {

    }


    /**
     * Needs both company info and interns loaded. It sizes the sheet to the full window height, so
     * expanding fills the screen while the collapsed state shows the 80% peek.
     */
    fun showCompanyPanel(): Unit = with(companyInfoVM) {
        val companyInfo = companyInfo.value ?: return
        val internsList = internsList.value ?: return
        sheetContainer.updateLayoutParams {
            run {
                height = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        val windowMetrics = windowManager.currentWindowMetrics
                        windowMetrics.bounds
                    }
                    else -> {
                        val point = Point()
                        windowManager.defaultDisplay.getRealSize(point)
                        Rect(0, 0, point.x, point.y)
                    }
                }.height()
            }
        }
        // The container is moved into the sheet only once; later calls reuse it and leave the
        // sheet as it is.
        if (companyInfoContainer.parent == null) {
            sheetContainer.removeAllViews()
            sheetContainer.addView(companyInfoContainer)
        }


        DAHelper.addEvent("sxs_com", "com_ist", "hall_1000016", (companyInfo as CompanyInfoModel).uuid)
        // Collapsed is the peek position, 80% of the screen height.
        internsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume while a callback is pending, such as on return from the profile
        // page.
        if (loginCallback != null) {
            lifecycleScope.launch {
                showProgress("同步用户信息...")
                // The result is false when the service is missing or the refresh yields null;
                // otherwise it is true only if both name and school are non-empty.
                val result = ServiceManager.get(StudentUserManagerService::class)?.refreshUserInfo()?.run {
                    name.isNotEmpty() && school.isNotEmpty()
                } ?: false
                hideProgress()
                loginCallback?.invoke(result)
                // Cleared after the call, so later resumes skip the refresh until
                // ensureProfileComplete sets a new callback.
                loginCallback = null
            }
        }
    }

    fun showMessageMenu(
        start: Long,
        end: Long,
        operatorName: String?,
        title: String?,
        content: String,
        onSuccess: () -> Unit
    ) {
        // The dialog gets a BottomSheetResultHandler built from the time range, the operator name
        // and onSuccess.
        MsgMenuDialog(
            this,
            title,
            content,
            BottomSheetResultHandler(
                onSuccess,
                this,
                start, end, operatorName
            )
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending profile callback; the coroutine in lifecycleScope is also cancelled
        // when the activity is destroyed.
        loginCallback = null

    }

    class RecentlyUserParams(
        val userId: Long,
        val lastUsedTime: Long,
        val companyUuid: String
    )

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Extension on BottomSheetActivity that asks the view model for both the company info and
         * the intern list; the interns request passes an empty first argument.
         */
        fun BottomSheetActivity.selectCompany(selectId: String, companyUuid: String) {
            companyInfoVM.loadCompanyInfo(selectId, companyUuid)
            companyInfoVM.loadInternsList("", selectId, companyUuid)
        }
    }
}
