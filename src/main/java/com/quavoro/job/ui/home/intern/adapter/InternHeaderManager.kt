/*
 * Builds and drives the intern home header, which holds a tab strip, a ViewPager2 of intern groups
 * and an ad banner pager, all from one view binding. bindGroups feeds the same group list to the
 * tab titles and to the group pager, and sizes the pager to fit. Tab clicks move the pager, and
 * page changes report back through onTagClick. The two page callbacks are public and are not
 * registered in this class, so the caller must attach them to their pagers.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobInternHeaderLayoutBinding
import com.quavoro.job.model.InternGroupResponse
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.job.ui.home.widget.NestedScrollingContainer
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * isVisible gates the banner exposure events, and onTagClick receives the index of each newly
 * selected group page.
 */
class InternHeaderManager(
    private val context: Context,
    layoutInflater: LayoutInflater,
    parent: NestedScrollingContainer,
    private val isVisible: () -> Boolean,
    private val onTagClick: (Int) -> Unit,
) {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this lazy and the others below assume access
     * from one thread only.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        JobInternHeaderLayoutBinding.inflate(layoutInflater, parent, false)
    }
    val binding by bindingLazy

    /**
     * Reading binding here forces inflation during construction, so the binding lazy is never
     * actually deferred.
     */
    val rootLayout: LinearLayout = binding.rootView

    private val groupPagerLazy = lazy(LazyThreadSafetyMode.NONE) { GroupPagerAdapter() }
    private val childAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { createChildAdapter() }
    private val bannerAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { createBannerAdapter() }
    private val tabAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { createTabAdapter() }

    // Reports an ad exposure when a banner page is shown while the header is visible.
    val bannerPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (!isVisible()) return
            // The bounds check keeps an index outside the adapter's current items from throwing.
            // The reported slot is 1-based, so page 0 is sent as "1".
            bannerAdapterLazy.value.let { adapter ->
                if (position < 0 || position >= adapter.items.size) return
                DAHelper.addEvent(
                    "sxssy",
                    "ads",
                    "ads_1000018",
                    adapter.items[position].campaign_uuid,
                    null,
                    (position + 1).toString(),
                )
            }
        }
    }

    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The selected index is stored on the group adapter and passed to onTagClick before
            // the page view event is logged. That event's extValue is the 0-based index.
            groupPagerLazy.value.exposedPosition = position
            onTagClick(position)
            DAHelper.addEvent(
                "sxssy_sx",
                "Homepage",
                "sy_1000010",
                extValue = position.toString(),
            )
        }
    }

    fun bindGroups(groups: List<InternGroupResponse.InternGroup>?) {
        // An empty list hides both views but still rebinds below, leaving no titles and a pager
        // 20dp high. A null list only hides them and keeps the old data.
        binding.indicator.isGone = groups.isNullOrEmpty()
        binding.viewPager.isGone = groups.isNullOrEmpty()
        if (groups == null) return

        // This return skips rebinding when the new list equals the bound one element by element,
        // which also leaves the pager height as it was.
        groupPagerLazy.value.let { groupPager ->
            if (groupPager.groups == groups) return

            tabAdapterLazy.value.let { tabAdapter ->
                tabAdapter.titles = groups.map { it.title }
                tabAdapter.notifyDataSetChanged()
            }

            groupPager.groups = groups
            groupPager.notifyDataSetChanged()

            // The pager is tall enough for the group with the most items.
            binding.viewPager.run {
                // Example: groups holding 3, 5 and 2 interns give 20dp + 56dp × 5 = 300dp,
                // converted to pixels. The cast assumes the pager sits in a FrameLayout.
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    val managerContext = this@InternHeaderManager.context
                    height = dpToPx(20, managerContext) +
                        dpToPx(56, managerContext) * (groups.maxOfOrNull { it.internList.size } ?: 0)
                }
            }
        }
    }

    /**
     * The CommonNavigator is created on first read and takes the tab adapter as its adapter, so
     * reading navigator also builds the tab adapter.
     */
    val navigator get() = childAdapterLazy.value
    val groupPagerAdapter get() = groupPagerLazy.value
    val bannerAdapter get() = bannerAdapterLazy.value

    /** The group tabs of the header. */
    fun setTitles(groups: List<InternGroupResponse.InternGroup>?) = bindGroups(groups)

    /** The banner shows while it has ads and hides on an empty list or an error. */
    fun setBanners(state: RequestState<List<AdResponse.AdBean>>) {
        if (state is RequestState.Success) {
            val list = state.data
            // Visibility follows the list even when the list has not changed, while refreshData
            // runs only when the list differs from the banner's current originalList.
            binding.bannerPager.visibility = if (list.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            if (binding.bannerPager.originalList != list) {
                binding.bannerPager.refreshData(list)
            }
        } else {
            binding.bannerPager.visibility = android.view.View.GONE
        }
    }

    private fun createChildAdapter() = CommonNavigator(context).apply {
        adapter = tabAdapterLazy.value
    }

    private fun createBannerAdapter() = AdBannerAdapter()

    private fun createTabAdapter() = TabAdapter().apply {
        // A tab click scrolls the group pager with animation, and this fires
        // onPageChangeCallback's onPageSelected once that callback is registered on the pager.
        onTabClick = {
            binding.viewPager.setCurrentItem(it, true)
        }
    }

    class TabAdapter : CommonNavigatorAdapter() {
        /**
         * Titles may be null. getCount follows this list, so notifyDataSetChanged must be called
         * after the list is replaced, as bindGroups does.
         */
        var titles: List<String?> = emptyList()
        var onTabClick: ((Int) -> Unit)? = null

        override fun getCount(): Int {
            return titles.size
        }

        /**
         * Each title view is built for its own index and reports that index when clicked; its text
         * size and padding go through dpToPx so they scale with screen density.
         */
        override fun getTitleView(index: Int, context: Context): IPagerTitleView =
            ColorTransitionPagerTitleView(context).apply {
                text = titles[index]
                normalColor = 0x663577ff
                selectedColor = 0xff3577ff.toInt()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxFloat(16, this))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setPadding(dpToPx(12.5f), 0, dpToPx(12.5f), 0)
                onClick { onTabClick?.invoke(index) }
            }

        /**
         * No indicator view is supplied, so only the title colours mark the selected tab.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }

}
