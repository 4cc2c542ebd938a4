/*
 * Shows a two-page screen where a ViewPager holds one fragment per entry of tabTitles and a
 * MagicIndicator tab strip mirrors and drives it. initView sets edge-to-edge padding, installs a
 * CommonNavigator fed by TabAdapter, attaches ViewPagerAdapter, binds strip and pager together and
 * records an opening tracking event plus the router page. Tapping a tab sets the pager's current
 * item through onItemClick. The page-change listener from initListener records a second event when
 * page 1 is selected. tabTitles sets the count for both adapters, so its order must match the
 * positions in getItem.
 */
package com.quavoro.activity.mine.collection

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityMineCollectionBinding
import com.quavoro.activity.mine.company.MineCompanyFragment
import com.quavoro.activity.mine.position.MinePositionMidFragment
import com.quavoro.baselibrary.extension.trackRouterPage
import com.quavoro.baselibrary.widget.titlebar.setupWithActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.applyEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.dpToPxInt
import com.quavoro.ktutils.core.SystemBarStyle
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno

import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@RouterAnno(
    host = "user",
    path = "collect",
    desc = "我的收藏"
)
/**
 * Builds its layout through createBinding rather than a layout resource id.
 */
class MineCollectionActivity : StudentBindingActivity<ActivityMineCollectionBinding>(0) {


    companion object {

        /**
         * Passed to MineCompanyFragment under the "param1" key. The pager itself always opens on
         * page 0.
         */
        const val defaultTab = 0

        /**
         * Launches with no extras, so the screen always starts in the same state.
         */
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, MineCollectionActivity::class.java))
        }
    }

    /**
     * Its size is both the tab count and the page count. Index 0 maps to the position fragment and
     * every later index to the company fragment.
     */
    val tabTitles = arrayListOf("职位", "公司")
    /**
     * Shared tracking context: both trackEvent calls in this class report under this page name.
     */
    val page = DAHelper.DAPage().apply {
        pageName = "wdsc"
    }

    /**
     * NONE skips synchronization; it is only read on the main thread while initView builds the
     * navigator. The click handler changes the pager page, which the bound indicator then follows.
     */
    private val tabAdapter: TabAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {

        TabAdapter().apply {
            titles = tabTitles
            onItemClick = { index, v ->
                binding.viewPager.currentItem = index
            }
        }

    }


    override fun initListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only a switch to page 1 is reported. Returning to page 0 reports nothing, and the
            // first display is tracked in initView under a different traceId.
            override fun onPageSelected(position: Int) {
                when (position) {
                    1 -> {
                        page.trackEvent(
                       eventId =     "Collection",
                          traceId =  "sxs_1000442"
                        )
                    }
                }
            }

        })
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        applyEdgeToEdge(SystemBarStyle.defaultStyle())
        // 根布局左右及底部让出系统栏的空间
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Keeps the existing top padding and takes the left, right and bottom system-bar
            // sizes.
            view.setPadding(systemBars.left, view.paddingTop, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        binding.titleBar.let {
            it.setupWithActivity(this)

            val indicator = CommonNavigator(this).apply {
                // Adjust mode makes the titles share the strip width instead of scrolling.
                setAdjustMode(true)
                adapter = tabAdapter
            }
            binding.tabIndicator.navigator = indicator

            binding.viewPager.apply {
                // A limit of 3 is more than the two pages, so once both fragments are created
                // neither leaves the pager window. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still
                // resumes only the visible one.
                offscreenPageLimit = 3
                adapter = ViewPagerAdapter(supportFragmentManager)
            }

            // Forwards the pager's scroll and selection callbacks to the strip so the line and
            // title colors move with swipes.
            binding.tabIndicator.bind(binding.viewPager)
            page.trackEvent(
                eventId = "Collection",
                traceId = "sxs_1000436"
            )
        }

        trackRouterPage("user",
                "collect",null)
    }

    override fun createBinding(): ViewBinding {
        return ActivityMineCollectionBinding.inflate(layoutInflater)
    }

    /**
     * 我的收藏页面，职位/公司切换的页面适配器
     */
    inner class ViewPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return tabTitles.size
        }

        /**
         * FragmentPagerAdapter calls this only when it finds no fragment already attached for the
         * position. Any position other than 0 gets a company fragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    MinePositionMidFragment()
                }

                else -> {
                    MineCompanyFragment().apply {
                        arguments = Bundle().apply {
                            putInt("param1", defaultTab)
                        }
                    }
                }
            }
        }

        /**
         * The empty body does not call the superclass, so no fragment is detached here.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

        }
    }

    /**
     * 我的收藏页面，tab适配器
     */
    class TabAdapter : CommonNavigatorAdapter() {

        /**
         * Must be assigned before the navigator asks for getCount; otherwise it throws
         * UninitializedPropertyAccessException. tabAdapter sets it on creation.
         */
        lateinit var titles: List<String>
        /**
         * When it is null, taps on titles do nothing.
         */
        var onItemClick: ((Int, View) -> Unit)? = null

        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return LinePagerIndicator(context).apply {
                mode = 2
                lineWidth = context.dpToPx(12f)
                lineHeight = context.dpToPx(4f)
                roundRadius = context.dpToPx(2f)
                setColors(ContextCompat.getColor(context, R.color.brand_color))
                // The two interpolators shape how the line's ends move while it slides between
                // tabs.
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.2f)
                yOffset = 11.dpToPxFloat(context)
            }
        }

        override fun getTitleView(index: Int, context: Context): IPagerTitleView? {
            val title = ColorTransitionPagerTitleView(context)
            title.text = titles[index]
            title.normalColor = Color.rgb(158, 162, 174)
            title.selectedColor = Color.rgb(78, 80, 92)
            // The size is set in pixels from a dp value, so it ignores the user's font scale. For
            // example, at density 2 it becomes 32 px.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dpToPxFloat(context))
            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            title.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // index is captured per title view, so each tap reports the tab it was created
                    // for.
                    onItemClick?.invoke(index, v)
                }

            })
            // The 6 dp bottom padding sits with the indicator's 11 dp yOffset in placing the line
            // against the title text.
            title.setPadding(0, 0, 0, 6.dpToPxInt(context))
            return title
        }


    }

}
