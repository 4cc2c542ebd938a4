/*
 * Shows three pages in a ViewPager2 and switches them from a tab indicator placed in the centre of
 * the title bar. initData wires everything in order: insets, the indicator inside a FrameLayout,
 * the page adapter, a scroll callback, the navigator and its binding to the pager, the starting
 * page, and a fragment result listener. tabTitles sets the page count for both
 * CommunityPagerAdapter and TabAdapter, so tabs and pages stay aligned by index.
 * hideTabsOnFirstPage is shared by onPageSelected and setHideTabsOnFirstPage, and both use the
 * same rule for whether the title bar shows.
 */
package com.quavoro.community.ui.index

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.activity.enableEdgeToEdge
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityIndexBinding
import com.quavoro.community.ui.category.CommunityCategoryFragment
import com.quavoro.community.ui.treehole.TreeHoleFragment
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.question_export.QuestionService
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.LazyThreadSafetyMode
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@RouterAnno(
    host = "community",
    path = "main",
    desc = "求职社区首页"
)
class CommunityActivity : StudentBindingActivity<CommunityActivityIndexBinding>() {

    /**
     * Read once, on first access, from the launching intent, and false when the extra is absent;
     * start() is the shown caller that sets it.
     */
    private val defaultToPost: Boolean by lazy {
        intent?.getBooleanExtra("default_to_post", false) ?: false
    }
    /**
     * Null when the extra is absent, which the start-page lookup below treats like "treeHole".
     */
    private val initialTab: String? by lazy {
        intent?.getStringExtra("initial_tab")
    }
    /**
     * Created on first access of value with no synchronization; initData reaches it before adding
     * the indicator to the title bar.
     */
    private val indicatorLazy = lazy(LazyThreadSafetyMode.NONE) { MagicIndicator(this) }
    /**
     * Only takes effect on page 0; it decides whether the whole title bar, not just the indicator,
     * is visible there.
     */
    private var hideTabsOnFirstPage = false

    override fun inflateBinding() = CommunityActivityIndexBinding.inflate(layoutInflater)

    companion object {
        val tabTitles = listOf("树洞", "问答", "社区")

        fun start(context: Context, defaultToPost: Boolean) {
            val intent = Intent(context, CommunityActivity::class.java)
            intent.putExtra("default_to_post", defaultToPost)
            context.startActivity(intent)
        }
    }

    override fun initView() {}

    override fun initData(bundle: Bundle?) {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CommunityActivityCallbacks(this))

        val indicatorContainer = FrameLayout(this)
        indicatorContainer.addView(indicatorLazy.value)
        binding.titleBar.setCenterView(indicatorContainer)
        binding.titleBar.addBackButton().onClick {
            finish()
        }

        // defaultToPost is forwarded to page 0's arguments only.
        val adapter = CommunityPagerAdapter(defaultToPost)
        binding.pager.adapter = adapter
        // With three pages, a limit of 2 lets ViewPager2 keep every page alive next to whichever
        // one is current.
        binding.pager.offscreenPageLimit = 2

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // The pages are added to this activity's fragment manager, so every
                // TreeHoleFragment is found here. Its animation plays only when scrolling is idle
                // and that fragment is resumed. Dragging, settling or a paused fragment pauses it.
                for (fragment in supportFragmentManager.fragments) {
                    if (fragment is TreeHoleFragment) {
                        if (state == ViewPager2.SCROLL_STATE_IDLE && fragment.isResumed) {
                            if (!fragment.binding.animationView.isAnimating()) {
                                fragment.binding.animationView.playAnimation()
                            }
                        } else {
                            if (fragment.binding.animationView.isAnimating()) {
                                fragment.binding.animationView.pauseAnimation()
                            }
                        }
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Hidden only when the flag is set and position is 0. For example, with the flag
                // true, page 0 hides the bar and page 1 shows it.
                binding.titleBar.isVisible = !hideTabsOnFirstPage || position != 0
            }
        })

        // Clicking a tab sets currentItem directly. Swiping is disabled below, so this is how
        // users change pages.
        indicatorLazy.value.navigator = CommonNavigator(this).apply {
            this.adapter = TabAdapter { binding.pager.currentItem = it }
        }
        bind(indicatorLazy.value, binding.pager)

        // Any unmatched value, including null, falls back to index 0.
        val startIndex = when (initialTab) {
            "treeHole" -> 0
            "qa" -> 1
            "community" -> 2
            else -> 0
        }
        binding.pager.currentItem = startIndex

        // 禁用左右滑动
        binding.pager.isUserInputEnabled = false

        // Results posted under "key_vp_slide" reach the callbacks object only while this activity
        // is at least started.
        supportFragmentManager.setFragmentResultListener(
            "key_vp_slide",
            this,
            CommunityActivityCallbacks(this)
        )
    }

    /**
     * Reapplies the rule to the current page at once, because onPageSelected runs only when the
     * page changes.
     */
    fun setHideTabsOnFirstPage(hide: Boolean) {
        hideTabsOnFirstPage = hide
        binding.titleBar.isVisible = !hideTabsOnFirstPage || binding.pager.currentItem != 0
    }

    /**
     * Inner so that the enclosing activity can serve as the adapter's host.
     */
    inner class CommunityPagerAdapter(val defaultToPost: Boolean) :
        FragmentStateAdapter(this@CommunityActivity) {
        /**
         * Positions 0 and 1 have their own branches, and every higher position becomes a category
         * page.
         */
        override fun getItemCount(): Int = tabTitles.size
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> TreeHoleFragment().apply {
                    arguments = Bundle().apply {
                        putString("User_Uuid", "")
                        putBoolean("default_to_post", defaultToPost)
                    }
                }

                1 -> {
                    // If the service lookup or getQAHomeFragment yields null, an empty Fragment
                    // keeps the page slot filled.
                    val service = ServiceManager.get(QuestionService::class)
                    service?.getQAHomeFragment(true) ?: Fragment()
                }

                else -> {
                    CommunityCategoryFragment().apply {
                        arguments = Bundle().apply {
                            putString("status", "latest")
                        }
                    }
                }
            }
        }
    }

    class TabAdapter(val onTabClick: (Int) -> Unit) : CommonNavigatorAdapter() {
        /**
         * Uses the same list as the page adapter, so tab index n maps to page n.
         */
        override fun getCount(): Int = tabTitles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                mode = 2
                lineWidth = context.dpToPxFloat(12f)
                lineHeight = context.dpToPxFloat(3f)
                roundRadius = context.dpToPxFloat(1.5f)
                setColors(context.getColor(R.color.xx_primary))
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.2f)
                // yOffset is given in pixels after conversion, like the other line sizes.
                yOffset = 8.dpToPxFloat(context)
            }
        }

        override fun getTitleView(index: Int, context: Context): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
                text = tabTitles[index]
                // The hex literal exceeds Int range, so Kotlin types it as Long. toInt() keeps the
                // low 32 bits, which is the packed ARGB int the view expects.
                normalColor = 0xFF292929.toInt()
                selectedColor = context.getColor(R.color.xx_primary)
                // COMPLEX_UNIT_PX applies the value as raw pixels, so 18.dpToPxFloat(context) is
                // used with no further scaling.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 18.dpToPxFloat(context))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Passes the tab's own index back, and the activity turns it into a page change.
                setOnClickListener { onTabClick(index) }
                // Horizontal padding widens each tab's touch area. Bottom padding leaves room for
                // the offset indicator line.
                setPadding(
                    context.dpToPx(26.5f),
                    0,
                    context.dpToPx(26.5f),
                    6.dpToPx(context)
                )
            }
        }
    }
}
