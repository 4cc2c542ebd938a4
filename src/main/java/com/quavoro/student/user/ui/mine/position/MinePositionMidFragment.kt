/*
 * Hosts a tab strip and a ViewPager with three MinePositionFragment pages, one page for each entry
 * in tabTitles. A CommonNavigator with a TabAdapter draws the tabs. Tapping a tab sets the pager's
 * page and logs an analytics event through page. The pager's scroll callbacks are passed back to
 * the indicator, so the tabs and the pager stay in step. The tab count and the pager count both
 * come from tabTitles, so both follow any change to that list.
 */
package com.quavoro.student.user.ui.mine.position

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserFragmentMinePositionMidBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MinePositionMidFragment : BaseViewBindingFragment<StuUserFragmentMinePositionMidBinding>() {

    companion object {

        const val DEFAULT_TAB = 0

    }

    /**
     * Sets both the number of tabs and the pager's page count. The click handler also reads the
     * selected entry from this list and logs it as the event's extValue.
     */
    val tabTitles = arrayListOf("不限", "实习", "校招")

    /**
     * Analytics page used for the tab-click events. Its pageName is set once, when the fragment is
     * constructed.
     */
    internal val page = DAHelper.DAPage().apply { pageName = "wdsc" }

    /**
     * Built on first use when initView reads navigator. NONE means the lazy value is not
     * synchronized, so only one thread may read it.
     */
    private val tabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TabAdapter().apply {
            titles = ArrayList()
            titles = tabTitles

            // The tab index is used directly as the pager position. For example, tapping tab 2
            // shows page 2 and logs tabTitles[2].
            onTabSelected = { _, tab ->
                binding.viewPager.setCurrentItem(tab)
                page.addEvent(
                    "Collection",
                    "sxs_1000437",
                    extValue = tabTitles[tab]
                )
            }
        }
    }

    /**
     * Uses requireActivity, so it must not be read before the fragment is attached. initView is
     * the first place that reads it.
     */
    private val navigator by lazy(LazyThreadSafetyMode.NONE) {
        CommonNavigator(requireActivity()).apply {
            // With adjustMode off, each tab keeps its own width instead of the tabs sharing the
            // strip's width evenly.
            adjustMode = false
            leftPadding = 11.dpToPx(this)
            rightPadding = 11.dpToPx(this)
            adapter = tabAdapter
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val magicIndicator = binding.magicIndicator
        magicIndicator.navigator = navigator

        val viewPager = binding.viewPager
        // With three pages, a limit of 3 keeps every page created once the pager has laid them
        // out.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = ViewPagerAdapter(childFragmentManager)
        // Forwards the pager's scroll state to the tab indicator
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    override fun initData() {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StuUserFragmentMinePositionMidBinding {
        return StuUserFragmentMinePositionMidBinding.inflate(inflater, container, false)
    }

    /**
     * titles is lateinit, so it must be assigned before the navigator calls getCount or
     * getTitleView. Reading it earlier throws.
     */
    class TabAdapter : CommonNavigatorAdapter() {

        lateinit var titles: List<String>
        var onTabSelected: ((View, Int) -> Unit)? = null

        override fun getCount() = titles.size

        override fun getTitleView(index: Int, context: Context): IPagerTitleView {
            return ColorTransitionPagerTitleView(context).apply {
                text = titles[index]
                normalColor = Color.rgb(96, 99, 113)
                selectedColor = Color.WHITE
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.dpToPxFloat(context))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Passes the title view and its index to the callback. onTabSelected may be null,
                // and then a tap does nothing.
                setOnClickListener { onTabSelected?.invoke(this, index) }
                setPadding(16.dpToPx(context), 3.dpToPx(context), 16.dpToPx(context), 3.dpToPx(context))
            }
        }

        /**
         * Draws a filled background in the accent colour behind the selected title. Its padding is
         * added around the title's text.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            return WrapPagerIndicator(context).apply {
                horizontalPadding = context.dpToPx(12f)
                verticalPadding = context.dpToPx(4f)
                fillColor = context.getColor(R.color.stu_user_3172E0)
            }
        }

    }

    /**
     * Declared as an inner class so that getCount can read the fragment's tabTitles.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return tabTitles.size
        }

        /**
         * Maps pager position to the second argument: 0 gives 10, 1 gives 11, and any other
         * position gives 12. These are the same category values that PositionCollectPagingSource
         * turns into scene strings.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> MinePositionFragment.newInstance(0, 10)

                1 -> MinePositionFragment.newInstance(0, 11)

                else -> MinePositionFragment.newInstance(0, 12)
            }
        }

        // Pages are kept instead of being destroyed
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        }
    }

}
