/*
 * Builds a TV home screen: a horizontally scrolling tab strip bound to a ViewPager2 of
 * per-category child fragments, a search button that opens the search screen with a shared-element
 * transition, and an icon that opens a URL only when one is present. The activity-scoped view
 * model supplies the tab list and the URL through LiveData. Each tab list is pushed into both the
 * title adapter and the pager adapter so titles and pages stay index-aligned. Every resume
 * refreshes the view model, sets dark status-bar icons and records a page event.
 */
package com.quavoro.tv.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.baselibrary.extension.setPageTitle
import com.quavoro.baselibrary.router.openUrl
import com.quavoro.baselibrary.view.ViewModelHelper
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ResourceHelper
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.tv.R
import com.quavoro.tv.model.TvTypeModel
import com.quavoro.tv.ui.search.TVSearchActivity
import com.xiaojinzi.component.impl.Router
import databinding.TvFragmentHomeBinding
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TvHomeFragment : BaseViewBindingFragment<TvFragmentHomeBinding>() {
    /**
     * The owner producer returns the host activity, so this view model is scoped to the activity
     * and shared with any other fragment there that asks for the same type.
     */
    private val viewModel: TvHomeViewModel by viewModels { requireActivity() }

    /**
     * One tracking page object serves every event this fragment records.
     */
    private val daPage = TrackingSdk.DaPage().setPageName(
        "kxsy"
    )

    /**
     * Lazy without locking relies on being touched only from the main thread; tapping a title just
     * sets the pager page, and the indicator follows through the pager binding.
     */
    private val tabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TvHomeTabTitleAdapter().apply {
            setClickListener { _, position, _ ->
                mViewBinding.viewPager.currentItem = position
            }
        }
    }
    /**
     * Passing this fragment makes the child pages live in this fragment's child fragment manager
     * and lifecycle.
     */
    private val viewPagerAdapter by lazy(LazyThreadSafetyMode.NONE) { TvHomeTabPagerAdapter(this) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TvFragmentHomeBinding {
        return TvFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initListeners() {
        ViewModelHelper.bind(this, viewModel)
        viewModel.fissionUrl.observe(viewLifecycleOwner) {
            // Null, empty or whitespace-only URLs hide the icon; anything else shows it.
            mViewBinding.ivFissionact.isVisible = !it.isNullOrBlank()
        }
        viewModel.tabList.observe(viewLifecycleOwner) {
            // A null emission is ignored and the current tabs stay.
            it ?: return@observe
            updateTabList(it)
        }
        ClickHelper.onClick(mViewBinding.ivFissionact) {
            // The URL is read at tap time, so a tap while it is null neither navigates nor tracks.
            val url = viewModel.fissionUrl.value ?: return@onClick
            Router.with(this).openUrl(url).forward()
            daPage.track(
                "tv_search",
                "sxs_1000620"
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setPageTitle("空宣首页（全部）")
        ClickHelper.setTopInset(mViewBinding.fakeStatusBar, getStatusBarHeight())

        // 设置 ViewPager
        mViewBinding.viewPager.offscreenPageLimit = 3
        mViewBinding.viewPager.adapter = viewPagerAdapter

        // 设置 MagicIndicator
        val commonNavigator = CommonNavigator(requireContext())
        // With adjust mode off, tabs keep their own widths and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.setAdapter(tabAdapter)
        commonNavigator.leftPadding = 0
        // 8dp converted to pixels with half-up rounding, e.g. density 3.0 gives 24 + 0.5 = 24.5,
        // truncated to 24.
        commonNavigator.rightPadding =
            (8 * appContext.resources.displayMetrics.density + 0.5f).toInt()
        commonNavigator.isSkimOver = true
        mViewBinding.magicIndicator.navigator = commonNavigator
        // Without this binding, swiping pages would not move the indicator or recolor titles.
        ViewPagerHelperKt.bind(mViewBinding.magicIndicator, mViewBinding.viewPager)

        // 初始化搜索图标
        ClickHelper.onClick(mViewBinding.ivSearch) {
            // The transition links only if the search screen's view carries the same transition
            // name.
            val optionsCompat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(
                    requireActivity(),
                    it,
                    "search_icon"
                )
            startActivity(
                Intent(context, TVSearchActivity::class.java),
                optionsCompat.toBundle()
            )
            daPage.track(
                "tv_search",
                "tv_1000011"
            )
        }

        // Recorded once per view setup, while onResume records its own event on every resume.
        daPage.track(
            "TV",
            "tv_1000000"
        )
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume picks up changes after returning from search or the opened
        // URL; an unchanged tab list is skipped in updateTabList.
        viewModel.refresh()
        activity?.let { activity ->
            val window = activity.window
            val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            // Light status bars means dark status icons.
            windowInsetsController?.isAppearanceLightStatusBars = true
        }
        daPage.track("TV", "TV", null)
    }

    @Suppress("DEPRECATION")
    private fun getStatusBarHeight(): Int {
        val activity = hostActivity
        // From API 30 the height comes from the current window's status-bar insets; earlier it
        // falls back to the system dimension resource, or 0 when that resource is not found.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = activity.windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.statusBars())
            insets.top
        } else {
            val resourceId =
                activity.resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
        }
    }

    private fun updateTabList(titleList: List<TvTypeModel>) {
        // List equality compares element by element with each model's equals; both adapters must
        // already hold an equal list for the rebuild to be skipped.
        if (tabAdapter.list == titleList && viewPagerAdapter.list == titleList) {
            return
        }
        tabAdapter.list = titleList
        // Makes the navigator rebuild every title view and the indicator from the new list.
        tabAdapter.notifyDataSetChanged()
        viewPagerAdapter.list = titleList
        // Because items have stable ids, pages whose id is still in the list keep their fragments,
        // and pages whose id disappeared are removed.
        viewPagerAdapter.notifyDataSetChanged()
    }

    private class TvHomeTabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        var list: List<TvTypeModel> = emptyList()

        override fun containsItem(itemId: Long): Boolean {
            // Must agree with getItemId; ids need to be unique in the list because ViewPager2 keys
            // its saved fragments by them.
            return list.any { it.id == itemId }
        }

        override fun createFragment(position: Int): Fragment {
            val tvType = list[position]
            return TvHomeChildFragment.newInstance(
                typeId = tvType.id,
                typeName = tvType.name
            )
        }

        override fun getItemCount(): Int = list.size

        override fun getItemId(position: Int): Long = list[position].id
    }

    private class TvHomeTabTitleAdapter : CommonNavigatorAdapter() {
        var list: List<TvTypeModel> = emptyList()

        private val colorPrimary = ResourceHelper.getColor(R.color.colorPrimary)
        private var clickListener: ((v: View, pos: Int, model: TvTypeModel) -> Unit)? =
            null

        fun setClickListener(click: (v: View, pos: Int, model: TvTypeModel) -> Unit) {
            this.clickListener = click
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getTitleView(context: Context, position: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.text = list[position].name
            titleView.normalColor = Color.rgb(0x99, 0x99, 0x99)
            titleView.selectedColor = colorPrimary
            // Pixels from 16 * density ignore the user's font scale, e.g. density 2.0 gives 32px.
            titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                16 * appContext.resources.displayMetrics.density
            )
            val boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
            titleView.typeface = boldTypeface
            // 10dp on each side with half-up rounding, e.g. density 2.625 gives 26.25 + 0.5 =
            // 26.75, truncated to 26.
            titleView.setPadding(
                (appContext.resources.displayMetrics.density * 10f + 0.5f).toInt(),
                0,
                (appContext.resources.displayMetrics.density * 10f + 0.5f).toInt(),
                0
            )
            titleView.setOnClickListener {
                // Does nothing when no listener is set; the model is looked up in the list at tap
                // time.
                clickListener?.invoke(it, position, list[position])
            }
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // Exact mode keeps the line at lineWidth whatever the title width: 22dp wide, 3dp
            // high, 2dp corner radius.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineWidth = appContext.resources.displayMetrics.density * 22f
            indicator.lineHeight = appContext.resources.displayMetrics.density * 3f
            indicator.roundRadius = appContext.resources.displayMetrics.density * 2f
            indicator.setColors(colorPrimary)
            // The accelerating start and decelerating end make the line stretch and then contract
            // while a swipe moves between tabs.
            indicator.startInterpolator = AccelerateInterpolator()
            indicator.endInterpolator = DecelerateInterpolator(1.2f)
            return indicator
        }
    }
}
