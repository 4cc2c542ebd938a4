/*
 * Shows a paged job list in one RecyclerView whose ConcatAdapter stacks a header (ad banner plus a
 * tabbed group pager), an in-list filter row, the paging job items, and an empty view that is
 * added only when a refresh ends with no items. initView wires the adapters, scroll listeners and
 * header widgets. initData starts feeding viewModel.jobList into the paging adapter. initListener
 * reacts to load state, titles, banner, filter and area data. A floating copy of the filter bar
 * (filterInclude) appears once the in-list row scrolls past the top; its view tag is true while
 * either popup is open, and that freezes the toggling. Filter, area and city choices are written
 * into the view model and then trigger contentAdapter.refresh().
 */
package com.quavoro.job.ui.intern

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.bannerview.BannerViewPager
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.daScrollerListener
import com.quavoro.baselibrary.extension.reportPageView
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentInternBinding
import com.quavoro.job.databinding.JobInternHeaderLayoutBinding
import com.quavoro.job.databinding.JobLayoutFilterViewBinding
import com.quavoro.job.ui.ContentItemDecoration
import com.quavoro.job.ui.home.recommend.popup.AreaFilter
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView
import com.quavoro.job.ui.intern.adapter.AdBannerAdapter
import com.quavoro.job.ui.intern.adapter.EmptyAdapter
import com.quavoro.job.ui.intern.adapter.FilterAdapter
import com.quavoro.job.ui.intern.adapter.GroupPagerAdapter
import com.quavoro.job.ui.intern.adapter.InternHeaderAdapter
import com.quavoro.job.ui.intern.adapter.JobPagingAdapter
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.unsafeLazy
import com.quavoro.ktutils.core.getCompatColor
import com.quavoro.ktutils.core.launchSafely
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.bindViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import kotlin.LazyThreadSafetyMode

/**
 * 实习页面的fragment
 */
class InternFragment : BaseViewBindingFragment<JobFragmentInternBinding>() {

    private val viewModel by viewModels<InternViewModel>()
    /**
     * Read once from the arguments packed by newInstance; null when the fragment was created
     * without arguments.
     */
    private val adId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(ID_KEY) }
    /**
     * Nullable Int: 0 when the key is absent, null when there are no arguments at all.
     */
    private val abTestId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt("ab_test_id", 0) }
    private val abTestGroupId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt("ab_test_group_id", 0) }

    /**
     * Both bindings are inflated against recommends with attachToRoot false, so they get
     * RecyclerView layout params and are attached by their adapters. Touching them reads binding,
     * so they are only usable after the view exists.
     */
    private val headerBinding by lazy(LazyThreadSafetyMode.NONE) { JobInternHeaderLayoutBinding.inflate(layoutInflater, binding.recommends, false) }
    private val filterBinding by lazy(LazyThreadSafetyMode.NONE) { JobLayoutFilterViewBinding.inflate(layoutInflater, binding.recommends, false) }
    private val headerAdapter by lazy(LazyThreadSafetyMode.NONE) { InternHeaderAdapter(headerBinding) }
    private val emptyAdapter by lazy(LazyThreadSafetyMode.NONE) { EmptyAdapter() }
    private val filterAdapter by lazy { FilterAdapter(filterBinding) }
    /**
     * SNAP_TO_START aligns the target item's top with the list's top. One instance is reused, and
     * scrollToRecommends sets targetPosition before each start.
     */
    private val smoothScroller by lazy(LazyThreadSafetyMode.NONE) {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }
    private val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) { GroupPagerAdapter() }
    /**
     * A tab click only changes the pager's current item; onPageChangeCallback then updates the
     * page state and analytics.
     */
    private val tabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TabAdapter().apply {
            setOnTabClickListener { _, index ->
                headerBinding.viewpagerTop.currentItem = index
            }
        }
    }

    /**
     * Built once, anchored under the floating filter bar. The show and dismiss callbacks flip the
     * bar's tag, which updateFilterVisibility reads so the bar stays put while the popup is open.
     */
    private val interFilterPopupView by unsafeLazy {
        XPopup.Builder(hostActivity)
            .atView(binding.filterInclude.filterView)
            .popupPosition(PopupPosition.Bottom)
            .isLightStatusBar(true)
            .OooOO0o(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                    binding.filterInclude.filterView.tag = true
                }

                override fun onDismiss(popupView: BasePopupView) {
                    binding.filterInclude.filterView.tag = false
                }
            })
            .asCustom(
                InternFilterPopupView(
                    hostActivity,
                    "sx"
                )
            ) as InternFilterPopupView
    }
    /**
     * Same anchoring and tag handling as the filter popup. An area click opens the city picker,
     * and the hide listener hides the floating bar.
     */
    private val mCityFilterPopupView by lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireActivity())
            .atView(binding.filterInclude.filterView)
            .popupPosition(PopupPosition.Bottom)
            .OooOO0o(true)
            .isLightStatusBar(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                    binding.filterInclude.filterView.tag = true
                }

                override fun onDismiss(popupView: BasePopupView) {
                    binding.filterInclude.filterView.tag = false
                }
            })
            .asCustom(
                AreaFilterPopupView(requireActivity())
                    .setOnAreaClickListener { chooseAddress() }
                    .setOnHideListener(::hideFilterView)
            ) as AreaFilterPopupView
    }
    private val commonNavigator by lazy(LazyThreadSafetyMode.NONE) {
        CommonNavigator(requireContext()).apply {
            // Leaves each tab title at its own width instead of splitting the bar's width evenly.
            isAdjustMode = false
            adapter = tabAdapter
        }
    }
    private val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AdBannerAdapter().apply {
            // Clicking a banner ad opens the city picker rather than a separate ad target.
            setOnAdClickListener {
                chooseAddress()
            }
        }
    }
    /**
     * Reports the selected banner slot only while the fragment is resumed, so page flips in the
     * background are not counted. The slot is one-based, e.g. page 0 is reported as "1".
     */
    private val bannerPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (!isResumed) return
            DAHelper.click(
                "sxssy",
                "ads",
                "ads_1000018",
                bannerAdapter.currentList[position].campaign_uuid,
                null,
                (position + 1).toString()
            )
        }
    }
    /**
     * Keeps the group pager and viewModel.page in step with the selected tab. Because
     * viewModel.page outlives the view, initView can restore it.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pagerAdapter.setCurrentPage(position)
            viewModel.page = position
            DAHelper.click(
                "sxssy_sx",
                "Homepage",
                "sy_1000010",
                resourceName = position.toString()
            )
        }
    }
    /**
     * Held as a field so onDestroyView removes the same lambda instance that initView added.
     */
    private val pageUpdateListener: () -> Unit = {
        updateFilterVisibility()
    }
    /**
     * Lives as long as the fragment, not the view, and is appended to concatAdapter in initView
     * after the header and filter adapters.
     */
    private val contentAdapter = JobPagingAdapter(
        page = "sxssy_sx",
        moudle = "sxssy_sx",
        onItemClick = { },
        daPage = DAHelper.DAPage().setPageName("sxssy_sx"),
        moudle_details = "sx_tjlb"
    )
    private var scrollerListener: DaScrollerListener? = null
    /**
     * Order matters: header, filter row, then content, with the empty adapter appended last when
     * needed. scrollToRecommends scrolls to position 1 and updateFilterVisibility compares against
     * 1 and 0.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            headerAdapter,
            filterAdapter
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): JobFragmentInternBinding {
        // Inflated without the container. The root acts as the pull-to-refresh container used
        // through setColorSchemeColors, setOnRefreshListener and isRefreshing.
        return JobFragmentInternBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        concatAdapter.addAdapter(contentAdapter)
        contentAdapter.addOnPagesUpdatedListener(pageUpdateListener)
        binding.root.setColorSchemeColors(getCompatColor(R.color.colorPrimary))
        binding.recommends.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll callbacks with no vertical movement are ignored, so they never toggle the
                // floating filter bar.
                if (dy == 0) {
                    return
                }
                updateFilterVisibility()
            }
        })
        binding.recommends.adapter = concatAdapter
        binding.recommends.addItemDecoration(ContentItemDecoration())
        val scrollerListener = binding.recommends.daScrollerListener()
        this.scrollerListener = scrollerListener
        initBanner()
        initFilterListener()
        headerBinding.magicIndicator.navigator = commonNavigator
        // Binding the indicator to the pager keeps tab highlighting in sync with swipes.
        headerBinding.magicIndicator.bindViewPager2(headerBinding.viewpagerTop)
        headerBinding.viewpagerTop.registerOnPageChangeCallback(onPageChangeCallback)
        // The adapter is set before setCurrentItem so the saved page index can be applied; false
        // jumps there without animation.
        headerBinding.viewpagerTop.adapter = pagerAdapter
        headerBinding.viewpagerTop.setCurrentItem(viewModel.page, false)
        reportPageView("home/main/实习", adId)
    }

    override fun initData() {
        viewModel.refresh()
        viewLifecycleOwner.lifecycleScope.launch {
            // Shows the spinner before the first page arrives. The loadStateFlow collector in
            // initListener turns it off.
            binding.root.isRefreshing = true
            // collectLatest drops an unfinished submitData when a newer PagingData is emitted.
            viewModel.jobList.collectLatest {
                contentAdapter.submitData(it)
            }
        }
    }

    override fun initListener() {
        bindViewModel(viewModel)
        binding.root.setOnRefreshListener { refreshData() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Reacts only to changes of the refresh state, not to append or prepend state changes.
            contentAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect {
                    binding.root.isRefreshing = it.refresh is LoadState.Loading
                    // Example: a filter that matches no jobs finishes with NotLoading and 0 items,
                    // so the empty view appears below the filter row. Any other refresh state
                    // removes it.
                    if (it.refresh is LoadState.NotLoading && contentAdapter.itemCount == 0) {
                        concatAdapter.addAdapter(emptyAdapter)
                    } else {
                        concatAdapter.removeAdapter(emptyAdapter)
                    }
                }
        }
        viewModel.titles.observe(viewLifecycleOwner) {
            // Visibility is set first, so a null or empty list hides both the tabs and the pager.
            headerBinding.magicIndicator.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            headerBinding.viewpagerTop.visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (it == null) return@observe
            // Skips the rebuild when the same groups arrive again, which leaves the tabs and pages
            // untouched.
            if (pagerAdapter.groups == it) return@observe
            tabAdapter.titles = it.map { it.title }
            tabAdapter.notifyDataSetChanged()
            pagerAdapter.groups = it
            val layoutParams =
                headerBinding.viewpagerTop.layoutParams as FrameLayout.LayoutParams
            // The height fits the tallest group at 56dp per item plus 20dp, each rounded half-up
            // to px. Example: at density 3 with at most 3 items, 3*168 + 60 = 564 px.
            layoutParams.height =
                it.maxOf { it.items.size } * (56 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt() + (20 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt()
            headerBinding.viewpagerTop.layoutParams = layoutParams
        }
        viewModel.banner.observe(viewLifecycleOwner) {
            // On success the banner shows only if there is data. The list is reassigned only when
            // it differs from originalList. Loading states change nothing.
            if (it is RequestState.Success) {
                val data = it.data
                headerBinding.ad.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
                if (headerBinding.ad.originalList != data) {
                    headerBinding.ad.list = data
                }
            }
            if (it is RequestState.Error) {
                it.error
                headerBinding.ad.visibility = View.GONE
            }
        }
        // Stores the new filters, lights both filter labels when "sx" has an active filter, then
        // reloads the job list.
        InternFilter.filterLiveData.observe(viewLifecycleOwner) {
            viewModel.filters = it
            filterBinding.tvFilter.isActivated = InternFilter.hasFilter("sx")
            binding.filterInclude.tvFilter.isActivated = filterBinding.tvFilter.isActivated
            contentAdapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CityConfig.cityFlow.collectLatest { }
        }
        AreaFilter.getAreaFlow().observe(viewLifecycleOwner) {
            // A null area list is ignored, so the current areas and list stay as they are.
            if (it == null) return@observe
            viewModel.areas = it
            contentAdapter.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // A page view is reported on every resume, with the A/B test ids from the arguments.
        DAHelper.click(
            "sxssy_sx",
            "Homepage",
            "sy_1000001",
            adId,
            abTestId = abTestId, abTestGroupId = abTestGroupId,
            resourceName = "实习"
        )
    }

    override fun onDestroyView() {
        // All three listeners are removed before super.onDestroyView, while headerBinding is still
        // usable.
        contentAdapter.removeOnPagesUpdatedListener(pageUpdateListener)
        headerBinding.ad.removeOnPageChangeListener(bannerPageChangeListener)
        headerBinding.viewpagerTop.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    /**
     * Opens the city picker with the current city preselected. CITY_MODE is both the mode and the
     * request code.
     */
    private fun chooseAddress() {
        Router.with(this)
            .host("unit")
            .path("city")
            .putInt("key_mode", CITY_MODE)
            .putStringArrayList("intent_default", arrayListOf(viewModel.city))
            .requestCode(CITY_MODE)
            .forwardForIntentAndResultCodeMatch { result ->
                mCityFilterPopupView.dismiss()
                val cityList = result.getStringArrayListExtra("key_result_array")
                // Falls back to 全国 when no city is returned, for example when the result list is
                // empty.
                val city = cityList?.firstOrNull() ?: "全国"
                viewModel.city = city
                // Areas are reset from CityConfig and the city is saved globally before the list
                // reloads.
                viewModel.areas = CityConfig.getAreaCodes()
                CityConfig.setCity(city)
                filterBinding.tvArea.text = city
                binding.filterInclude.tvArea.text = city
                // Both area labels stay inactive for 全国 and turn active for any specific city.
                binding.filterInclude.tvArea.isActivated = city != "全国"
                filterBinding.tvArea.isActivated = city != "全国"
                contentAdapter.refresh()
            }
    }

    private fun hideFilterView() {
        binding.filterInclude.filterView.visibility = View.GONE
    }

    private fun initBanner() {
        val bannerView: BannerViewPager = headerBinding.ad
        bannerView.setAdapter(bannerAdapter)
        bannerView.addOnPageChangeListener(bannerPageChangeListener)
        val indicatorView = IndicatorView(bannerView.context).apply {
            indicatorOptions.setSliderGap(12f)
            indicatorOptions.setIndicatorStyle(0)
            indicatorOptions.setSlideMode(3)
            // Slider widths are 6dp converted to px without rounding. The gap is passed as a raw
            // 12f.
            indicatorOptions.setNormalSliderWidth(6f * KtUtilCode.getApplication().resources.displayMetrics.density)
            indicatorOptions.setCheckedSliderWidth(6f * KtUtilCode.getApplication().resources.displayMetrics.density)
            indicatorOptions.setNormalSliderColor(Color.parseColor("#73FFFFFF"))
            indicatorOptions.setCheckedSliderColor(-1)
        }
        bannerView.setIndicatorView(indicatorView, true)
        bannerView.setIndicatorGravity(Gravity.END or Gravity.BOTTOM)
        // Puts the indicator 25dp from the right and 8dp from the bottom, each rounded half-up to
        // px.
        bannerView.setIndicatorPadding(
            0, 0, (25 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt(),
            (8 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt()
        )
        bannerView.setRevealWidth(0)
        // Ties the banner to the view lifecycle, not the fragment's.
        bannerView.setLifecycleRegistry(viewLifecycleOwner.lifecycle)
    }

    private fun refreshData() {
        // Pull-to-refresh reloads the view model's data and restarts paging from the first page.
        viewModel.refresh()
        contentAdapter.refresh()
    }

    private fun initFilterListener() {
        // An empty city shows 全国 and leaves the label inactive. The floating copy then mirrors the
        // in-list row's text and state.
        filterBinding.tvArea.text = viewModel.city.ifEmpty { "全国" }
        filterBinding.tvArea.isActivated = viewModel.city.isNotEmpty() && viewModel.city != "全国"
        binding.filterInclude.tvArea.text = filterBinding.tvArea.text
        binding.filterInclude.tvArea.isActivated = filterBinding.tvArea.isActivated
        val filterClick = View.OnClickListener {
            DAHelper.click("sxssy_sx", "Homepage", "sy_1000022")
            // Scrolls before showing the popup, so the popup opens against the list's new
            // position.
            viewLifecycleOwner.lifecycleScope.launchSafely {
                scrollToRecommends()
                interFilterPopupView.show()
            }
        }
        // Both copies of each control share one listener, so they behave the same.
        filterBinding.tvFilter.onClick(filterClick)
        binding.filterInclude.tvFilter.onClick(filterClick)
        val areaClick = View.OnClickListener {
            DAHelper.click("sxssy_sx", "Homepage", "sy_1000018")
            lifecycleCoroutineScope.launchSafely {
                scrollToRecommends()
                mCityFilterPopupView.show()
            }
        }
        filterBinding.tvArea.onClick(areaClick)
        binding.filterInclude.tvArea.onClick(areaClick)
        binding.filterInclude.filterView.onClick(null)
    }

    private fun updateFilterVisibility() {
        // Despite its name, this holds the RecyclerView itself.
        val layoutManager = binding.recommends
        // The tag is true while a filter popup is showing
        val filterBinded = binding.filterInclude.filterView.tag == true
        // While a popup is open the bar is left as it is, so it cannot vanish under the popup.
        if (filterBinded) return
        // This is the adapter position of the second attached child. Above 1 means position 1 has
        // scrolled past the top, so the bar is shown. Exactly 1 hides it. Other values change
        // nothing.
        val firct = layoutManager.getChildLayoutPosition(layoutManager.getChildAt(1))
        if (firct > 1) {
            binding.filterInclude.filterView.visibility = View.VISIBLE
        } else if (firct > 0) {
            binding.filterInclude.filterView.visibility = View.GONE
        }
    }

    private fun scrollToRecommends() {
        val firct =
            binding.recommends.getChildLayoutPosition(binding.recommends.getChildAt(1))
        // The filter row is already past the top, so the list is not moved back. A fling that is
        // still settling is stopped so the list holds still.
        if (firct > 1) {
            if (binding.recommends.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                binding.recommends.stopScroll()
            }
            return
        }
        // Smoothly brings position 1 to the top via SNAP_TO_START. The scroll runs on its own, so
        // the caller continues without waiting for it to finish.
        smoothScroller.targetPosition = 1
        (binding.recommends.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }

    companion object {
        const val ID_KEY = "id_key"
        /**
         * Used both as the picker's key_mode value and as its request code.
         */
        const val CITY_MODE = 1

        /**
         * Packs the arguments that the lazy adId, abTestId and abTestGroupId fields read back.
         */
        fun newInstance(id: String?, abTestId: Int, abTestGroupId: Int) =
            InternFragment().apply {
                arguments = Bundle().also {
                    it.putString(ID_KEY, id)
                    it.putInt("ab_test_id", abTestId)
                    it.putInt("ab_test_group_id", abTestGroupId)
                }
            }
    }

    private class TabAdapter : CommonNavigatorAdapter() {
        /**
         * Replaced whole by the titles observer, which then calls notifyDataSetChanged.
         */
        var titles: List<String> = listOf()
        private var clickListener: ((View, Int) -> Unit)? = null

        fun setOnTabClickListener(click: (View, Int) -> Unit) {
            clickListener = click
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // ColorTransitionPagerTitleView fades between normalColor and selectedColor as the
            // pager moves.
            return ColorTransitionPagerTitleView(context).apply {
                text = titles[index]
                normalColor = 0x663578FF
                selectedColor = 0xFF3578FF.toInt()
                // The size is 16dp rounded to whole px and passed as px. Example: at density 2.75,
                // 44.5 becomes 44 px.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    (16 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt().toFloat()
                )
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // The horizontal padding is 12.5dp rounded half-up to px, e.g. 38 px at density 3.
                val padding = (KtUtilCode.getApplication().resources.displayMetrics.density * 12.5f + 0.5f).toInt()
                setPadding(padding, 0, padding, 0)
                // Passes the tab's index to the listener set by setOnTabClickListener; nothing
                // happens if none was set.
                setOnSingleClickListener {
                    clickListener?.invoke(it, index)
                }
            }
        }

        /**
         * Returning null means no indicator line is drawn under the tabs.
         */
        override fun getIndicator(context: Context): Nothing? {
            return null
        }
    }
}
