/*
 * Shows the today-opportunity screen. initData sets up edge-to-edge insets, shows a loading state
 * and asks the view model to fetch. The view model's isEmpty and error LiveData then switch the
 * state frame to an empty page, an error page, or tabbed pages. showPositions builds the tab
 * titles, and the pager adapter reads those titles to choose each page's list, so the titles must
 * be set before the adapter is attached. While the screen is resumed, an app bar offset listener
 * fades in the title and toolbar as the header collapses.
 */
package com.quavoro.message.ui.todayopportunity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import androidx.core.view.updatePadding
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgActivityTodayopportunityBinding
import com.quavoro.message.ui.todayopportunity.model.TodayOpportunityViewModel
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode
import kotlin.math.absoluteValue

@RouterAnno(
    desc = "今日机遇",
    host = "message",
    path = "opportunity",
)
class TodayOpportunityActivity : StudentBindingActivity<MsgActivityTodayopportunityBinding>() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TodayOpportunityActivity::class.java)
        }
    }

    /**
     * TopicFragmentPagerAdapter reads internItems and opportunityItems from this view model when
     * it creates pages.
     */
    val viewModel by viewModels<TodayOpportunityViewModel>()
    private val daPage = DAHelper.DAPage().apply { pageName = "jrjy" }
    /**
     * Created on first use in showPositions. Its titles list also decides the page order in
     * TopicFragmentPagerAdapter.
     */
    internal val tabAdapter by lazy(LazyThreadSafetyMode.NONE) { TabAdapter() }

    internal lateinit var backButton: UIAlphaImageButton
    /**
     * Maps how far the app bar has collapsed to a value from 0 to 1. For example, an offset of
     * -150 with a totalScrollRange of 300 gives 0.5, so the toolbar background alpha becomes 127.
     * A range of 0 falls back to 0F instead of dividing by zero.
     */
    private val visibilityListener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val totalScrollRange = appBar.totalScrollRange
        val currentAlpha = if (totalScrollRange > 0) {
            (verticalOffset.absoluteValue.toFloat() / totalScrollRange).coerceAtMost(1F)
        } else {
            0F
        }
        binding.titleBar.titleView.alpha = currentAlpha
        // mutate() gives this drawable its own state, so the alpha change is not shared with other
        // drawables built from the same resource.
        binding.toolbar.background.mutate().alpha = (currentAlpha * 255).toInt()
    }

    override fun inflateBinding(): MsgActivityTodayopportunityBinding {
        return MsgActivityTodayopportunityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // When false arrives, showPositions reads the view model's lists as they are at that
        // moment to build the tabs and pages.
        viewModel.isEmpty.observe(this) { isEmpty ->
            if (isEmpty) {
                binding.magicIndicator.visibility = View.GONE
                binding.stateFrameLayout.showEmptyState()
            } else {
                showPositions()
            }
        }
        // Any error hides the tabs and shows the error page with the error's message.
        viewModel.error.observe(this) {
            binding.magicIndicator.visibility = View.GONE
            binding.stateFrameLayout.showErrorState(it.message)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        backButton = binding.titleBar.addBackButton().also { button ->
            button.setOnClickListener {
                onBackPressed()
            }
        }
        // Starts fully transparent to match the expanded app bar. visibilityListener updates these
        // values once the screen is resumed.
        binding.titleBar.titleView.alpha = 0F
        binding.toolbar.background.mutate().alpha = 0

        // Pushes the title bar and header content below the system bars
        fun applyInsets(insets: Insets) {
            binding.titleBar.updatePadding(top = insets.top)
            binding.constraintLayout.updatePadding(
                top = resources.getDimensionPixelSize(R.dimen.margin_m) + insets.top
            )
        }

        val root: CoordinatorLayout = binding.coordinatorLayout
        // rootWindowInsets is null while the view is not attached, so the code posts a retry for
        // later. If the insets are still null then, it skips this step and relies on the listener
        // below.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) {
                    return@post
                }
                applyInsets(
                    WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                )
            }
        } else {
            applyInsets(
                WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
            )
        }
        // Reapplies the padding whenever the insets change, and returns the insets unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, compat ->
            applyInsets(compat.getInsets(WindowInsetsCompat.Type.systemBars()))
            compat
        }

        binding.stateFrameLayout.setManager(
            DefaultStatePageManager().apply {
                // Moves the loading, empty and error views 100dp down from the top.
                setTopPadding(100.dpToPx(this@TodayOpportunityActivity))
            }
        )
        // The loading state stays until isEmpty or error is delivered.
        binding.stateFrameLayout.showLoadingState()
        viewModel.fetchOpportunityInfo()
        daPage.addEvent("Msg", "sxs_1000602")
        registerPageInOutDaWithSection("message", "opportunity", null)
    }

    /** One tab and page per non-empty list: internships ("实习") first, then campus jobs ("校招"). */
    private fun showPositions() {
        // For example, an empty internItems and three opportunityItems give titles ["校招"], which
        // produces one tab and one page.
        tabAdapter.titles = arrayListOf<String>().apply {
            if (viewModel.internItems.isNotEmpty()) add("实习")
            if (viewModel.opportunityItems.isNotEmpty()) add("校招")
        }
        tabAdapter.tabClickHandler = TabSelectHandler(this)
        // The page count equals the number of titles, so it is at most 2, which keeps
        // createFragment within its handled positions.
        binding.viewPager.adapter = TopicFragmentPagerAdapter(this, tabAdapter.titles.size)
        binding.magicIndicator.navigator = CommonNavigator(this).apply { adapter = tabAdapter }
        ViewPagerHelperKt.bind(binding.magicIndicator, binding.viewPager)
        binding.stateFrameLayout.showContent()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the listener is active only while the screen is
        // resumed.
        binding.appBarLayout.addOnOffsetChangedListener(visibilityListener)
    }

    override fun onPause() {
        super.onPause()
        binding.appBarLayout.removeOnOffsetChangedListener(visibilityListener)
    }
}
