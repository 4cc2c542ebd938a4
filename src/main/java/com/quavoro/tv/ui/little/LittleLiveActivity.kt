/*
 * Hosts a live room page for the id passed in the launching intent, and swaps among the preheat,
 * live and end fragments as the view model's live status changes. The control layout is a bottom
 * sheet that holds the company and intern panel. Each page switch sets that sheet's height,
 * hideability and dragging, and its slide offset drives the alpha of a title bar that initView
 * adds to the ancestor FrameLayouts. initListener uses internsBehavior, which is lateinit and only
 * assigned in initView, so initView has to run first. Back presses, the close button and
 * picture-in-picture exits all branch on the same status value.
 */
package com.quavoro.tv.ui.little

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityLittlePlayBinding
import com.quavoro.tv.databinding.TvViewCompanyDialogTitleBinding
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.router.LittleInterceptor
import com.quavoro.tv.ui.little.dialog.OperationDialog
import com.quavoro.tv.ui.little.dialog.OperationDialogClick
import com.quavoro.tv.ui.little.fragment.LiveEndFragment
import com.quavoro.tv.ui.little.fragment.LiveFragment
import com.quavoro.tv.ui.little.fragment.PreheatFragment
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@RouterAnno(
    host = "live",
    path = "lite/details",
    interceptors = [LittleInterceptor::class],
    desc = "移动直播页"
)
class LittleLiveActivity : StudentBindingActivity<TvActivityLittlePlayBinding>() {

    /**
     * The view model factory gets the "id" extra, or -1 when the intent has none.
     */
    val viewModel: LittlePlayVM by viewModels {
        LittlePlayVM.factory(intent.getLongExtra("id", -1L))
    }
    val companyInfoContainer by lazy {
        // Built on first access in initView. Its height is 80% of the full display height read
        // from system resources, not from the window; for example, 2400 px gives 1920. The first
        // callback passes the current followed flag to focusCompany, which is null while no
        // company info has arrived. The second callback ignores both of its arguments.
        CompanyInfoContainer(
            this,
            (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt(),
            { viewModel.focusCompany(viewModel.companyInfo.value?.isFollowed) },
            { _, _ -> }
        )
    }
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    }
    /**
     * Height in pixels of contentLayout at its first pre-draw; it stays 0 until then.
     */
    internal var pendingData: Int = 0
    /**
     * Last alpha given to the title bar, kept so onResume can put it back.
     */
    private var companyAlpha: Float = 0f
    internal lateinit var internsBehavior: BottomSheetBehavior<*>
    /**
     * Ends up holding the title bar added to the outermost FrameLayout ancestor; it stays null if
     * no ancestor is a FrameLayout.
     */
    internal var companyDialogBinding: TvViewCompanyDialogTitleBinding? = null

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.BLACK)
        enableEdgeToEdge()
        val root = binding.root
        // Keep the root clear of the system bars at the bottom
        if (root.rootWindowInsets == null) {
            // rootWindowInsets is null until the view is attached, so the padding is applied in a
            // posted block; if the insets are still null there, the step is skipped.
            root.post {
                val rootInsets = root.rootWindowInsets ?: return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.updatePadding(bottom = insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(bottom = insets.bottom)
        }
        // Runs again on every insets dispatch, such as rotation or a navigation bar change. It
        // returns the insets unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(bottom = insets.bottom)
            windowInsets
        }
        viewModel.initUIStateObserver()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // On API 30 and above the height comes from the window metrics; below that it comes from
        // the platform dimen, or 0 if that resource is missing.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (id > 0) resources.getDimensionPixelSize(id) else 0
        }
        binding.contentLayout.setPadding(0, statusBarHeight, 0, 0)
        // The sheet stays hidden until showStatus applies a page's sheet settings.
        internsBehavior = BottomSheetBehavior.from(binding.controlLayout)
        internsBehavior.isHideable = true
        internsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.root.onClick {
        }
        binding.containerLayout.onClick {
        }
        // The page source "app_zbzp" of the analytics has no store in AppConfig here.
        binding.controlLayout.addView(companyInfoContainer)
        companyInfoContainer.setItemClickListener(InternItemClickHandler(this))
        // Sets the same 80% height that was passed to the constructor, now on the layout params
        // assigned by addView.
        companyInfoContainer.updateLayoutParams {
            height = (Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt()
        }
        if (companyDialogBinding == null) {
            // Add the title bar to every FrameLayout above the root view
            var parent: ViewParent = binding.root as ViewParent
            // Walks up from the root, and each ancestor that is a FrameLayout gets its own title
            // bar. Each one overwrites companyDialogBinding, so only the outermost bar follows the
            // sheet's alpha. The walk ends through return once a parent is not a View, and that
            // return also ends initView.
            while (parent is View) {
                if (parent is FrameLayout) {
                    val dialogBinding = TvViewCompanyDialogTitleBinding.inflate(layoutInflater, parent)
                    // Invisible at first; it fades in only as the sheet slides above its collapsed
                    // position.
                    dialogBinding.root.alpha = 0f
                    // The spacer is as tall as the status bar, using the same lookup as above, so
                    // the bar's content sits below it.
                    dialogBinding.spacer.updateLayoutParams {
                        height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                        } else {
                            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
                            if (id > 0) resources.getDimensionPixelSize(id) else 0
                        }
                    }
                    dialogBinding.iconView.onClick {
                        // On the live page the sheet is hideable, so it hides. On the preheat and
                        // end pages it is not, so it falls back to the 298 dp collapsed peek.
                        internsBehavior.state = if (internsBehavior.isHideable) {
                            BottomSheetBehavior.STATE_HIDDEN
                        } else {
                            BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    parent.addView(dialogBinding.root)
                    companyDialogBinding = dialogBinding
                }
                val next = parent.parent
                if (next !is View) {
                    return
                }
                parent = next
            }
        }
    }

    /**
     * INTERRUPT and UPCOMING share STARTED's title. Any other value, including null, gives an
     * empty string.
     */
    internal fun getPageTitle(): String {
        return when (viewModel.liveStatus.value) {
            LittleLiveStatus.END -> "结束页"
            LittleLiveStatus.STARTED -> "直播页"
            LittleLiveStatus.PREHEAT -> "预热页"
            LittleLiveStatus.INTERRUPT, LittleLiveStatus.UPCOMING -> "直播页"
            else -> ""
        }
    }

    /**
     * Same mapping as getPageTitle but returns short tags; INTERRUPT and UPCOMING reuse STARTED's
     * tag, and anything else gives "".
     */
    fun getStatusTag(): String {
        return when (viewModel.liveStatus.value) {
            LittleLiveStatus.END -> "jsy"
            LittleLiveStatus.STARTED -> "zby"
            LittleLiveStatus.PREHEAT -> "yry"
            LittleLiveStatus.INTERRUPT, LittleLiveStatus.UPCOMING -> "zby"
            else -> ""
        }
    }

    /**
     * Card variant of getStatusTag with the same grouping of statuses and the same empty-string
     * fallback.
     */
    fun getStatusCardTag(): String {
        return when (viewModel.liveStatus.value) {
            LittleLiveStatus.END -> "kxjsy_zbkx"
            LittleLiveStatus.STARTED -> "kxzby_zbkx"
            LittleLiveStatus.PREHEAT -> "kxyry_zbkx"
            LittleLiveStatus.INTERRUPT, LittleLiveStatus.UPCOMING -> "kxzby_zbkx"
            else -> ""
        }
    }

    override fun inflateBinding() = TvActivityLittlePlayBinding.inflate(layoutInflater)

    override fun initListener() {
        // Registered with this activity as lifecycle owner, so system back and closeButton both go
        // through handleBackPress.
        onBackPressedDispatcher.addCallback(this) { handleBackPress() }
        viewModel.shortcutWords.observe(this) {
            // Every emission shows a new dialog.
            MsgIntroDialogFragment(it).show(supportFragmentManager, MsgIntroDialogFragment::class.java.simpleName)
        }
        viewModel.liveStatus.observe(this) { showStatus(it) }
        viewModel.toastMessage.observe(this) { showToast(it) }
        viewModel.companyInfo.observe(this) { list ->
            lifecycleScope.launch {
                delay(200)
                list?.let { companyInfoContainer.showCompanyInfo(it, companyInfoContainer.layoutParams?.height ?: 0) }
            }
        }
        viewModel.internList.observe(this) {
            // Unchecked cast of the emitted value; the container also gets the current status,
            // which may be null.
            companyInfoContainer.updateInterns(it as List<InternModel>?, viewModel.liveStatus.value)
        }
        // doOnPreDraw fires once, so later resizes do not update pendingData.
        binding.contentLayout.doOnPreDraw {
            pendingData = it.height
        }
        binding.closeButton.onClick {
            handleBackPress()
        }
        // the "more" control: the sheet that reports or shares the live
        binding.playButton.onClick {
            // While roomId is still -1 there is no room to act on, so no sheet is shown.
            if (viewModel.roomId == -1L) return@onClick
            // The sheet uses the tv_dialog_operation layout, and its two entries pass indexes 0
            // and 1 to OperationDialogClick.
            val dialog = OperationDialog(this, R.style.MyBottomSheetDialogLight)
            val root = dialog.layoutInflater.inflate(R.layout.tv_dialog_operation, null, false)
            dialog.setContentView(root)
            root.findViewById<View>(R.id.tvTask_0c6a).onClick(OperationDialogClick(dialog, 0))
            root.findViewById<View>(R.id.tvConsultation_0c86).onClick(OperationDialogClick(dialog, 1))
            dialog.show()
        }
        internsBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // For this behavior slideOffset runs from -1 to 0 between hidden and collapsed,
                // and from 0 to 1 between collapsed and expanded. Clamping keeps the title bar
                // invisible below collapsed: 0.4 gives alpha 0.4, and -0.5 gives 0.
                companyAlpha = slideOffset.coerceIn(0f, 1f)
                companyDialogBinding?.root?.alpha = companyAlpha
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Puts back the alpha the bar had from the last slide.
        companyDialogBinding?.root?.alpha = companyAlpha
    }

    private fun handleBackPress() {
        // While the live, preheat or running page is showing, back first collapses an open sheet
        // and otherwise leaves. END or null finishes the activity.
        when (viewModel.liveStatus.value) {
            LittleLiveStatus.STARTED,
            LittleLiveStatus.PREHEAT,
            LittleLiveStatus.INTERRUPT,
            LittleLiveStatus.UPCOMING -> {
                // Any state other than collapsed or hidden (expanded, half-expanded, dragging or
                // settling) is collapsed first. A second back then finishes. On the live page the
                // peek height is 0, so collapsing there shows none of the sheet.
                if (internsBehavior.state != BottomSheetBehavior.STATE_COLLAPSED &&
                    internsBehavior.state != BottomSheetBehavior.STATE_HIDDEN
                ) {
                    internsBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    finish()
                }
            }

            else -> finish()
        }
    }

    private fun showStatus(status: LittleLiveStatus?) {
        // A null status is treated as END and shows the end page.
        when (status ?: LittleLiveStatus.END) {
            LittleLiveStatus.PREHEAT -> showPreheatPage()

            LittleLiveStatus.END -> showEndPage()

            else -> showLivePage()
        }
    }

    private fun showLivePage() {
        // Applied before the early return below, so the sheet is reset even when the live page is
        // already showing.
        internsBehavior.apply {
            isHideable = true
            peekHeight = 0
            state = BottomSheetBehavior.STATE_HIDDEN
            isDraggable = true
        }
        // The fragment in the container is already a LiveFragment, so nothing is swapped.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) is LiveFragment) return
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        var currentFragment: Fragment? = null
        // Reuses a fragment tagged "flag_live" if one exists, and hides every other fragment in
        // supportFragmentManager.
        for (fragment in fragmentManager.fragments) {
            if (fragment.tag == "flag_live") {
                currentFragment = fragment
                continue
            }
            //否则就是其他Fragment
            fragmentTransaction.hide(fragment)
            // Caps each hidden fragment at STARTED, so it pauses while hidden instead of staying
            // resumed.
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
        if (currentFragment == null) {
            currentFragment = LiveFragment()
        }
        //类似了show与hide操作
        if (currentFragment.isAdded) {
            fragmentTransaction.show(currentFragment)
            fragmentTransaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED)
        } else {
            // Added with its tag so that a later switch finds and reuses it rather than creating
            // another.
            fragmentTransaction.add(R.id.containerLayout, currentFragment, "flag_live")
        }
        fragmentTransaction.commit()
    }

    private fun showEndPage() {
        internsBehavior.apply {
            // The end page pins the sheet collapsed at a 298 dp peek, and the user cannot drag or
            // hide it.
            peekHeight = dpToPx(298, this@LittleLiveActivity)
            state = BottomSheetBehavior.STATE_COLLAPSED
            isHideable = false
            isDraggable = false
        }
        // Same swap pattern as showLivePage, keyed by the "flag_end" tag.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) is LiveEndFragment) return
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        var currentFragment: Fragment? = null
        for (fragment in fragmentManager.fragments) {
            if (fragment.tag == "flag_end") {
                currentFragment = fragment
                continue
            }
            //否则就是其他Fragment
            fragmentTransaction.hide(fragment)
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
        if (currentFragment == null) {
            currentFragment = LiveEndFragment()
        }
        //类似了show与hide操作
        if (currentFragment.isAdded) {
            fragmentTransaction.show(currentFragment)
            fragmentTransaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED)
        } else {
            fragmentTransaction.add(R.id.containerLayout, currentFragment, "flag_end")
        }
        fragmentTransaction.commit()
    }

    private fun showPreheatPage() {
        internsBehavior.apply {
            peekHeight = dpToPx(298, this@LittleLiveActivity)
            state = BottomSheetBehavior.STATE_COLLAPSED
            isHideable = false
            isDraggable = false
        }
        // Same swap pattern, keyed by "flag_preheat", and with the same pinned 298 dp sheet as the
        // end page.
        if (supportFragmentManager.findFragmentById(R.id.containerLayout) is PreheatFragment) return
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        var currentFragment: Fragment? = null
        for (fragment in fragmentManager.fragments) {
            if (fragment.tag == "flag_preheat") {
                currentFragment = fragment
                continue
            }
            //否则就是其他Fragment
            fragmentTransaction.hide(fragment)
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
        if (currentFragment == null) {
            currentFragment = PreheatFragment()
        }
        //类似了show与hide操作
        if (currentFragment.isAdded) {
            fragmentTransaction.show(currentFragment)
            fragmentTransaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED)
        } else {
            fragmentTransaction.add(R.id.containerLayout, currentFragment, "flag_preheat")
        }
        fragmentTransaction.commit()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        // In picture-in-picture only the container with the current fragment stays visible.
        binding.controlLayout.isVisible = !isInPictureInPictureMode
        binding.contentLayout.isVisible = !isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            when {
                // On leaving picture-in-picture the live or end page is shown again; any other
                // status, such as PREHEAT, takes the empty branch and nothing is re-shown.
                viewModel.isLiveActive() -> showLivePage()
                viewModel.liveStatus.value == LittleLiveStatus.END -> showEndPage()
                else -> {}
            }
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onStop() {
        super.onStop()
        // Stops polling and clears the detail on every stop; nothing here restarts them when the
        // activity returns.
        // The live detail is read once, when the view model starts: nothing polls it.
    }

}
