/*
 * Hosts a two-tab search screen in which a MagicIndicator tab strip sits above a ViewPager2, and
 * bind keeps tab selection and page scrolling in step. The strip's adapter and the pager's adapter
 * both take their counts from the same tabTitles list. Page 0 is SearchCommonFragment and every
 * later page is a ChooseIndustryFragment. A result posted by a child under key_result_sure pushes
 * its first string into searchHistory on the activity-scoped SearchVM. inflateBinding builds the
 * binding by hand and fails fast when either required child view is absent.
 */
package com.quavoro.job.ui.search

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentSearchNormalBinding
import com.quavoro.job.ui.search.category.ChooseIndustryFragment
import com.quavoro.job.ui.search.common.SearchCommonFragment
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SearchNormalFragment :
    BaseViewBindingFragment<JobFragmentSearchNormalBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity that use SearchVM see the
     * searchHistory value set here.
     */
    private val viewModelLazy by activityViewModels<SearchVM>()

    /**
     * Both adapters size themselves from this list, so adding a title also adds a page;
     * createFragment would then need a new case, since every position other than 0 gets the
     * industry page.
     */
    private val tabTitles = arrayListOf("常用", "职位分类")

    /**
     * Built once on first access without locking, and read only from initView. The callback is
     * attached here so that every title view the navigator creates can forward its clicks.
     */
    private val tabAdapterLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            TabAdapter().apply {
                this.titles = tabTitles
                this.alumniFragment = SearchAlumniCallback(this@SearchNormalFragment, 5)
            }
        }

    companion object {}

    override fun initListener() {
        // Registered on childFragmentManager with this fragment as the lifecycle owner, so results
        // from child pages arrive only while this fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            "key_result_sure",
            this
        ) { _, result ->
            val data = result.getStringArrayList("key_result_array")
            // A missing array is ignored. An empty array also leaves searchHistory unchanged,
            // because getOrNull(0) yields null, and when there are several entries only the first
            // is used.
            if (data != null) {
                val searchHistory = viewModelLazy.searchHistory
                data.getOrNull(0)?.let { searchHistory.value = it }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding
        val commonNavigator = CommonNavigator(requireContext())
            .apply {
                // Adjust mode spreads the titles across the strip's width instead of letting the
                // strip scroll.
                isAdjustMode = true
                adapter = tabAdapterLazy.value
            }
        binding.magicIndicator.navigator = commonNavigator

        val pagerAdapter = ViewPager2Adapter()
        binding.viewPager.apply {
            adapter = pagerAdapter
            // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
            // rebuild the industry page.
            offscreenPageLimit = 2
        }

        bind(
            binding.magicIndicator, binding.viewPager
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): JobFragmentSearchNormalBinding {
        val view = layoutInflater.inflate(2131558768, null, false)
        // missingId tracks which required child is being looked up, so the error below names the
        // first one not found: the indicator is checked first, then the pager.
        var missingId = 2131364413
        val indicator = ViewBindings.findChildViewById<MagicIndicator>(view, 2131364413) as MagicIndicator?
        if (indicator != null) {
            missingId = 2131365175
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131365175) as ViewPager2?
            if (pager != null) {
                // The cast holds only while the layout's root view is a LinearLayoutCompat.
                return JobFragmentSearchNormalBinding(view as LinearLayoutCompat, indicator, pager)
            }
        }
        // This point is reached only when a required child was absent; its resource name makes the
        // message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private inner class ViewPager2Adapter :
        FragmentStateAdapter(this@SearchNormalFragment) {
        override fun getItemCount(): Int = tabTitles.size
        override fun createFragment(position: Int): Fragment {
            // Position 0 is the common page; any other position, which with two titles can only be
            // 1, gets the industry chooser.
            return if (position == 0) {
                SearchCommonFragment()
            } else {
                ChooseIndustryFragment.newInstance(
                    1,
                    null,
                    true,
                    false,
                    false,
                    false
                )
            }
        }
    }

    /**
     * Because this class is nested and not inner, titles must be assigned before getCount or
     * getTitleView runs, or the lateinit access throws.
     */
    class TabAdapter : CommonNavigatorAdapter() {

        lateinit var titles: List<String>
        var alumniFragment: SearchAlumniCallback? = null

        override fun getCount(): Int = titles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                setMode(LinePagerIndicator.MODE_EXACTLY)
                // Sizes are given in dp and converted to pixels for this view: a 12 by 4 dp bar
                // with 2 dp corner radius, offset 11 dp vertically.
                setLineWidth(dpToPxFloat(12, this))
                setLineHeight(dpToPxFloat(4, this))
                setRoundRadius(dpToPxFloat(2, this))
                setColors(context.getColor(R.color.colorPrimary))
                yOffset = dpToPxFloat(11, this)
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator()
            }
        }

        override fun getTitleView(position: Int, context: Context): IPagerTitleView {
            val titleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = titles[position]
                    normalColor = Color.rgb(153, 153, 153)
                    selectedColor = Color.rgb(78, 80, 92)
                    // The size is set in pixels after converting 16 dp, so the text follows screen
                    // density but not the user's font scale.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxFloat(16, this))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    setPadding(0, 0, 0, dpToPx(6, this))
                    setOnClickListener {
                        // The click is forwarded with its tab position only when a callback has
                        // been set; nothing here switches the pager directly.
                        alumniFragment?.invoke(this, position)
                    }
                }
            return titleView
        }

    }

}
