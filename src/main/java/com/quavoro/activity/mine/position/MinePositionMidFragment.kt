/*
 * Shows a tab strip above a ViewPager of MinePositionFragment pages, one per entry in tabTitles,
 * which sets both the tab count and the page count. onViewCreated puts the CommonNavigator built
 * on TabAdapter into the indicator, gives the pager a ViewPagerAdapter and binds the two so the
 * indicator follows page changes. Tapping a title sets the pager's current item through
 * onTabClick. createBinding builds the view binding by hand from ids in the inflated layout.
 */
package com.quavoro.activity.mine.position

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.quavoro.activity.R
import com.quavoro.activity.databinding.FragmentMinePositionMidBinding
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dp2px
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.spToPx
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MinePositionMidFragment : BaseViewBindingFragment<FragmentMinePositionMidBinding>() {

    /**
     * 标签
     */
    private val tabTitles = arrayListOf("不限", "实习", "校招")

    /**
     * 标签适配
     */
    private val tabAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        // The click lambda reads binding only when a tab is tapped, not when the adapter is
        // created.
        TabAdapter().also { adapter ->
            adapter.titles = tabTitles
            adapter.onTabClick = { _, index ->
                binding.viewPager.currentItem = index
            }
        }
    }
    private val binding
        get() = viewBinding() as FragmentMinePositionMidBinding
    /**
     * 标签导航
     */
    private val commonNavigatorLazy = lazy(LazyThreadSafetyMode.NONE) {
        CommonNavigator(context).also { navigator ->
            navigator.isFollowTouch = false
            navigator.adapter = tabAdapterLazy.value
        }
    }
    override fun initView() {

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.apply {
            tabIndicator.navigator = commonNavigatorLazy.value
            viewPager.apply {
                // A limit of 3 keeps up to three pages on each side of the current one, which
                // covers every other page while there are at most four titles.
                offscreenPageLimit = 3
                // childFragmentManager ties the page fragments to this fragment's lifecycle rather
                // than the activity's.
                adapter = ViewPagerAdapter(childFragmentManager)
                tabIndicator.bind(this)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMinePositionMidBinding {
        // Inflates the layout without attaching it, then looks up the indicator and then the
        // pager; id holds the id being looked up, so the exception names whichever view was
        // missing first.
        val view = inflater.inflate(2131558645, container, false)
        var id = 2131363262
        val tabIndicator = ViewBindings.findChildViewById<MagicIndicator>(view, 2131363262)
        if (tabIndicator != null) {
            id = 2131364899
            val viewPager = ViewBindings.findChildViewById<ViewPager>(view, 2131364899)
            if (viewPager != null) {
                // The root is cast to LinearLayout, so a different root type throws
                // ClassCastException here.
                return FragmentMinePositionMidBinding(view as LinearLayout, tabIndicator, viewPager)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    class TabAdapter : CommonNavigatorAdapter() {
        /**
         * Both are lateinit and must be assigned before the navigator asks for the count or
         * titles, or UninitializedPropertyAccessException is thrown; tabAdapterLazy sets them when
         * it creates the adapter.
         */
        lateinit var titles: List<String>
        lateinit var onTabClick: (View, Int) -> Unit

        override fun getCount(): Int = titles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = WrapPagerIndicator(context)
            // The indicator is a filled shape around the selected title, padded 12dp sideways and
            // 4dp vertically.
            indicator.horizontalPadding = context.dp2px(12f)
            indicator.verticalPadding = context.dp2px(4f)
            indicator.fillColor = ContextCompat.getColor(context, R.color.color_5B7BFA)
            return indicator
        }

        override fun getTitleView(index: Int, context: Context): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.text = titles[index]
            titleView.normalColor = Color.rgb(96, 99, 113)
            titleView.selectedColor = Color.WHITE
            // 13sp is converted to pixels first and passed with COMPLEX_UNIT_PX, so it is not
            // scaled a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.spToPx(context))
            titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Each title captures its own index, so a tap on the second title passes 1 to
            // onTabClick.
            titleView.setOnClickListener {
                onTabClick(it, index)
            }
            val ph = 16.dpToPx(context)
            val pv = 3.dpToPx(context)
            titleView.setPadding(ph, pv, ph, pv)
            return titleView
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other pages
     * kept alive stop at started.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getItem(position: Int): Fragment {
            // Maps positions to page types: 0 gives 10, 1 gives 11 and every other position gives
            // 12, so any title added after the third also gets 12.
            return when (position) {
                0 -> {
                    MinePositionFragment.newInstance(TAB_INDEX, 10)
                }

                1 -> {
                    MinePositionFragment.newInstance(TAB_INDEX, 11)
                }

                else -> {
                    MinePositionFragment.newInstance(TAB_INDEX, 12)
                }
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }

    companion object {
        const val TAB_INDEX = 0
    }
    private val daPage = DAHelper.DAPage().apply {
        tab = "wdsc"
    }
}
