/*
 * Builds a two-tab screen where a ViewPager holds one fragment per tab and a MagicIndicator
 * CommonNavigator draws the tab titles with a sliding line. initData wires the navigator to the
 * lazily built TabAdapter, gives the pager its fragment adapter and binds the indicator to the
 * pager so swipes move the line. A title click goes through TabTitleClickListener to the adapter's
 * onTabClick, which TabAdapterFactory sets to a TabSelectHandler that moves the pager. Both
 * adapters take their page count from tabTitles, so the titles and the fragments in getItem must
 * stay in the same order.
 */
package com.quavoro.student.user.ui.mine.collection

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.bindBackButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserActivityMineCollectionBinding
import com.quavoro.student.user.ui.mine.company.MineCompanyFragment
import com.quavoro.student.user.ui.mine.position.MinePositionMidFragment
import com.xiaojinzi.component.anno.RouterAnno
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 *  名称：我的收藏
 * */
@RouterAnno(
    host = "user",
    path = "collect",
    desc = "我的收藏"
)
class MineCollectionActivity :
    StudentBindingActivity<StuUserActivityMineCollectionBinding>() {
    /**
     * NONE skips synchronization, so the adapter must only be read on the main thread. It is built
     * by TabAdapterFactory on first access, which happens in initData.
     */
    private val tabAdapter by lazy(LazyThreadSafetyMode.NONE, TabAdapterFactory(this))
    /**
     * Index 0 must stay the position tab and index 1 the company tab, because getItem chooses
     * fragments by that position.
     */
    val tabTitles = arrayListOf("职位", "公司")
    /**
     * Analytics events for this screen are recorded through this page object.
     */
    internal val daPage = DAHelper.DAPage().apply { pageName = "wdsc" }
    override fun inflateBinding(): StuUserActivityMineCollectionBinding {
        return StuUserActivityMineCollectionBinding.inflate(layoutInflater)
    }

    override fun initData(initExtra: Bundle?) {
        enableEdgeToEdge()
        // Pad the root view by the system bars
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        viewBinding.titleBar.bindBackButton(this)
        CommonNavigator(this).apply {
            // In adjust mode the titles share the navigator's width instead of scrolling.
            isAdjustMode = true
            adapter = tabAdapter
        }.let { viewBinding.magicIndicator.navigator = it }
        viewBinding.viewPager.apply {
            // With only two pages, a limit of 3 keeps both fragments attached at all times.
            offscreenPageLimit = 3
            adapter = ViewPagerAdapter(supportFragmentManager)
        }.let { viewBinding.magicIndicator.bind(it) }

        // This event is logged once per initData call, while the company-tab event is logged on
        // selection.
        daPage.addEvent("Collection", "sxs_1000436")
        registerPageInOutDaWithSection("user", "collect", null)
    }

    override fun initListener() {
        viewBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // This is called only on a change of selection, so the initial page 0 logs nothing
            // here; only moving to the company tab logs its event.
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    daPage.addEvent("Collection", "sxs_1000442")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * A new fragment is built for each call. FragmentPagerAdapter calls this only when the
         * fragment manager holds no fragment yet for that position.
         */
        override fun getItem(position: Int): Fragment {
            val fragment: Fragment
            if (position == 0) {
                //职位
                fragment = MinePositionMidFragment()
            } else {
                //公司
                fragment = MineCompanyFragment()
                // The company fragment receives param1 = 0 as its argument, while the position
                // fragment gets no arguments.
                val bundle = Bundle()
                bundle.putInt("param1", 0)
                fragment.arguments = bundle
            }
            return fragment
        }

        override fun getCount(): Int {
            // Any position of 1 or above falls into the else branch, so a third title would create
            // another company fragment.
            return tabTitles.size
        }

        /**
         * The empty body does not call super, so this adapter never detaches pages that leave the
         * offscreen range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }

    /**
     * 适配器
     */
    class TabAdapter() :
        CommonNavigatorAdapter() {
        /**
         * Until the factory sets the titles, the list is empty and the navigator shows no tabs.
         */
        var titles: List<String> = ArrayList()
        /**
         * If this is left null, title clicks do nothing, because TabTitleClickListener invokes it
         * only when it is set.
         */
        var onTabClick: ((View, Int) -> Unit)? = null
        override fun getCount(): Int = titles.size

        /**
         * With MODE_EXACTLY the line keeps a fixed 12dp width whatever the title width is. The
         * accelerating start and decelerating end make the line stretch and then catch up while it
         * moves between tabs.
         */
        override fun getPagerIndicator(context: Context): IPagerIndicator {
            val linePagerIndicator: LinePagerIndicator =
                LinePagerIndicator(context)
            linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
            linePagerIndicator.lineWidth = context.dpToPxFloat(12f)
            linePagerIndicator.lineHeight = context.dpToPxFloat(4f)
            linePagerIndicator.roundRadius = context.dpToPxFloat(2F)
            linePagerIndicator.setColors(
                context.getColor(R.color.blue_primary)
            )
            linePagerIndicator.startInterpolator = AccelerateInterpolator()
            linePagerIndicator.endInterpolator = DecelerateInterpolator(1.2f)
            linePagerIndicator.yOffset = 11.dpToPxFloat(context)
            return linePagerIndicator
        }

        /**
         * The title color blends from gray to dark as its page becomes selected.
         */
        override fun getTitleView(i: Int, context: Context): IPagerTitleView {
            val mColorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
            mColorTransitionPagerTitleView.text = titles[i]
            mColorTransitionPagerTitleView.normalColor = Color.rgb(158, 162, 174)
            mColorTransitionPagerTitleView.selectedColor = Color.rgb(78, 80, 92)
            // The value is already converted to pixels, so COMPLEX_UNIT_PX keeps it from being
            // scaled a second time.
            mColorTransitionPagerTitleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                16.dpToPxFloat(context)
            )
            mColorTransitionPagerTitleView.typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
            // The listener captures this adapter and index i, so it reads onTabClick when a click
            // happens, not when the view is built.
            mColorTransitionPagerTitleView.setOnClickListener(TabTitleClickListener(this, i))
            mColorTransitionPagerTitleView.setPadding(0, 0, 0, 6.dpToPx(context))
            return mColorTransitionPagerTitleView
        }
    }

    companion object {
        @JvmField
        val INITIAL_TAB = 0
    }

}
