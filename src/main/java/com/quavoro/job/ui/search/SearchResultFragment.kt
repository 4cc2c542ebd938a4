/*
 * Shows search results in two tabs: SearchInternFragment on the first page and
 * SearchCompanyFragment on the second. It reuses the pairing of tab strip and ViewPager2 linked by
 * bind. The tab strip and the pager both take their counts from tabTitles. The first page receives
 * this fragment's BUNDLE_KEY_FROM argument, and once setup is done the pager jumps without
 * animation to selectedIndex from the activity-scoped SearchVM.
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
import com.quavoro.job.databinding.JobFragmentSearchResultBinding
import com.quavoro.job.ui.search.company.SearchCompanyFragment
import com.quavoro.job.ui.search.intern.SearchInternFragment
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

class SearchResultFragment :
    BaseViewBindingFragment<JobFragmentSearchResultBinding>() {

    /**
     * Scoped to the activity, so selectedIndex holds whatever another screen of the same activity
     * stored before this view was built.
     */
    val viewModelLazy by activityViewModels<SearchVM>()

    /**
     * Read once on first use, and a missing bundle or key gives 0; because the value is lazy,
     * later changes to arguments are not seen.
     */
    private val fromValue by lazy { arguments?.getInt("BUNDLE_KEY_FROM") ?: 0 }

    private val tabTitles = arrayListOf("相关职位", "相关公司")

    /**
     * The provider's result is cast to TabAdapter, so it must return this fragment's inner
     * TabAdapter; otherwise the first access in initView throws ClassCastException.
     */
    private val tabAdapterLazy =
        lazy(LazyThreadSafetyMode.NONE) { ResultFragmentProvider(this, 1)() as TabAdapter }


    companion object {}

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding
        val commonNavigator = CommonNavigator(requireContext())
            .apply {
                isAdjustMode = true
                adapter = tabAdapterLazy.value
            }
        binding.magicIndicator.navigator = commonNavigator

        val pagerAdapter = Viewpager2Adapter()
        binding.viewPager.apply {
            // No offscreen limit is set, so ViewPager2's default page retention applies here,
            // unlike on the normal search screen.
            adapter = pagerAdapter
        }

        bind(
            binding.magicIndicator,
            binding.viewPager
        )

        // This runs after bind, so the indicator follows the jump, and passing false skips the
        // scroll animation. ViewPager2 clamps an index outside 0..1 to the nearest page.
        binding.viewPager.setCurrentItem(viewModelLazy.selectedIndex, false)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): JobFragmentSearchResultBinding {
        val view = layoutInflater.inflate(2131558769, null, false)
        // The lookup order matters here: if the indicator is missing, the error names the
        // indicator, and otherwise it names the pager.
        var missingId = 2131364413
        val indicator = ViewBindings.findChildViewById<MagicIndicator>(view, 2131364413) as MagicIndicator?
        if (indicator != null) {
            missingId = 2131365175
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131365175) as ViewPager2?
            if (pager != null) {
                // The cast holds only while the layout's root view is a LinearLayoutCompat.
                return JobFragmentSearchResultBinding(view as LinearLayoutCompat, indicator, pager)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    private inner class Viewpager2Adapter :
        FragmentStateAdapter(this@SearchResultFragment) {
        override fun getItemCount(): Int = tabTitles.size
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                // Each creation builds a new bundle that carries fromValue, so the first page sees
                // the same origin value this fragment was given.
                SearchInternFragment().apply {
                    arguments = Bundle().apply {
                        putInt("BUNDLE_KEY_FROM", fromValue)
                    }
                }
            } else {
                SearchCompanyFragment()
            }
        }
    }

    /**
     * Because this class is inner, it reads tabTitles directly from the enclosing fragment and
     * needs no titles assignment, unlike the normal screen's adapter.
     */
    inner class TabAdapter : CommonNavigatorAdapter() {
        var alumniFragment: SearchAlumniCallback? = null

        override fun getCount(): Int = tabTitles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                setMode(LinePagerIndicator.MODE_EXACTLY)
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
                    text = tabTitles[position]
                    normalColor = Color.rgb(153, 153, 153)
                    selectedColor = Color.rgb(78, 80, 92)
                    // The size is set in pixels after converting 16 dp, so the text follows
                    // density but not the user's font scale.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxFloat(16, this))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    setPadding(0, 0, 0, dpToPx(6, this))
                    setOnClickListener {
                        // The click is forwarded with its position only when alumniFragment has
                        // been set; otherwise tapping a title does nothing here.
                        alumniFragment?.invoke(this, position)
                    }
                }
            return titleView
        }

    }
}
