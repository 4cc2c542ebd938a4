/*
 * Shows one scrolling page in the `recommends` RecyclerView, built from three sections in a
 * ConcatAdapter: a header (ad banner, new-user card, article carousel, information and group
 * images), an inline filter row, and a paged job list. A copy of the filter row sits in
 * `filterToolbar` above the list and is shown only once the inline row has scrolled off. The
 * intern filter popup, the area popup, the city picker, the CityConfig flow and the AreaFilter
 * LiveData all write into the view model and then refresh `jobAdapter`. The base class's hooks
 * split the setup: initView wires the adapters and banner, initListener attaches the observers,
 * and initData starts feeding paged data. onResume asks the view model to load the header data and
 * logs the page view.
 */
package com.quavoro.job.ui.oversea

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.loadInto
import com.quavoro.baselibrary.extension.resizeImageUrl
import com.quavoro.baselibrary.extension.setDaListener
import com.quavoro.baselibrary.extension.setRecyclerTracker
import com.quavoro.baselibrary.glide.Options
import com.quavoro.baselibrary.router.navigateUrl
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.bean.AdResponse
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentOverseaBinding
import com.quavoro.job.databinding.JobLayoutFilterViewBinding
import com.quavoro.job.databinding.JobOverseaHeaderLayoutBinding
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.job.ui.ContentItemDecoration
import com.quavoro.job.ui.home.recommend.popup.AreaFilter
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView
import com.quavoro.job.ui.intern.adapter.AdBannerAdapter
import com.quavoro.job.ui.intern.adapter.EmptyAdapter
import com.quavoro.job.ui.intern.adapter.FilterAdapter
import com.quavoro.job.ui.intern.adapter.JobPagingAdapter
import com.quavoro.job.ui.oversea.adapter.ArticleAdapter
import com.quavoro.job.ui.oversea.adapter.OverseaHeaderAdapter
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchSafe
import com.quavoro.ktutils.core.unsafeLazy
import com.quavoro.ktutils.view.onClick
import com.quavoro.roundview.RoundImageView
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class OverseaFragment : BaseViewBindingFragment<JobFragmentOverseaBinding>() {

    /**
     * Set from setRecyclerTracker() when the list is configured in initView.
     */
    private var daScrollerListener: DaScrollerListener? = null

    private val viewModel: OverseaViewModel by viewModels()
    /**
     * Read lazily from the arguments written by newInstance. It is null when the fragment has no
     * arguments, and it is passed to the page listener and the resume log.
     */
    private val adId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("id_key")
    }
    /**
     * getInt returns 0 when the key is missing, so this is null only when there are no arguments
     * at all.
     */
    private val abTestId: Int? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("ab_test_id", 0)
    }
    private val abTestGroupId: Int? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("ab_test_group_id", 0)
    }

    /**
     * Inflated with `recommends` as the parent but not attached, so RecyclerView layout params
     * apply. Each binding becomes the single row of its adapter. The first access reads
     * viewBinding, so it must come after the view exists.
     */
    private val headerBinding: JobOverseaHeaderLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        JobOverseaHeaderLayoutBinding.inflate(layoutInflater, viewBinding.recommends, false)
    }
    private val filterBinding: JobLayoutFilterViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        JobLayoutFilterViewBinding.inflate(layoutInflater, viewBinding.recommends, false)
    }

    /**
     * Holds the inline filter row, the second section of concatAdapter.
     */
    private val filterAdapter: FilterAdapter by lazy {
        FilterAdapter(filterBinding)
    }

    private val headerAdapter: OverseaHeaderAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OverseaHeaderAdapter(headerBinding)
    }

    /**
     * Reused by scrollToContentTop, which points it at adapter position 1, the inline filter row.
     */
    private val smoothScroller: LinearSmoothScroller by lazy(LazyThreadSafetyMode.NONE) {
        object : LinearSmoothScroller(context) {
        }
    }

    /**
     * Built on the first filter click and anchored below the toolbar filter view. On dismiss, the
     * current InternFilter value is copied into the view model.
     */
    private val interFilterPopupView by unsafeLazy {
        XPopup.Builder(hostActivity())
            .atView(viewBinding.filterToolbar.filterView)
            .popupPosition(PopupPosition.Bottom)
            .isLightStatusBar(true)
            .OooOO0o(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    onInternFilterDismiss()
                }
            })
            .asCustom(InternFilterPopupView(hostActivity()))
                as InternFilterPopupView
    }

    /**
     * Built on the first area click. Dismissing it re-checks the toolbar visibility, its callback
     * opens the city picker, and its city filter hook hides the toolbar filter view.
     */
    private val cityFilterPopupView by lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireActivity())
            .atView(viewBinding.filterToolbar.filterView)
            .popupPosition(PopupPosition.Bottom)
            .OooOO0o(true)
            .isLightStatusBar(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    updateFilterVisibility()
                }
            })
            .asCustom(AreaFilterPopupView(requireActivity())
                .setCallBack {
                    showCityPicker()
                }
                .cityFilter {
                    hideFilterView()
                })
                as AreaFilterPopupView
    }

    private val articleAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ArticleAdapter()
    }

    private val emptyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        EmptyAdapter()
    }

    /**
     * Ad clicks in the banner go to handleAdClick, which hands the ad's type and link to
     * AppService.
     */
    private val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AdBannerAdapter().apply {
            setOnAdClickListener {
                handleAdClick(it)
            }
        }
    }


    /**
     * Logs an ad impression for each selected page, but only while the fragment is resumed. The
     * logged index is 1-based, so position 0 logs "1". The item is looked up in the adapter's
     * currentList by the pager position.
     */
    private val bannerPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (!isResumed) {
                return
            }
            val item = bannerAdapter.currentList[position]
            DAHelper.log(
                "sxssy_lxs",
                "ads",
                "ads_1000025",
                item.campaign_uuid,
                null,
                index = (position + 1).toString()
            )
        }
    }

    /**
     * Kept as one lambda instance so the same reference can be removed and added again in initView
     * and onDestroyView.
     */
    private val pageUpdateListener = {
        updateFilterVisibility()
    }
    /**
     * Created with the fragment, not the view, and registers pageUpdateListener right away.
     * Because of that, initView removes the listener before adding it again.
     */
    private val jobAdapter = JobPagingAdapter("sxssy_lxs",
        "sxssy_lxs",
        { },
        DAHelper.DAPage().page("sxssy_lxs"), mallId = "lxs_tjlb"
    ).apply {
        addOnPagesUpdatedListener(pageUpdateListener)
    }

    /**
     * Section order matters. The header is position 0, the filter row is position 1, and jobs
     * start at 2. updateFilterVisibility and scrollToContentTop depend on these positions.
     */
    private val concatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ConcatAdapter(
            headerAdapter,
            filterAdapter,
            jobAdapter
        )
    }

    /**
     * Opens the city page in mode 1 with the current city preselected. The result intent reaches
     * cityPicked only when the result code matches.
     */
    private fun showCityPicker() {
        val default = viewModel.getCity()
        Router.with(this)
            .host("unit")
            .path("city")
            .putInt("key_mode", 1)
            .putStringArrayList("intent_default", arrayListOf(default))
            .requestCode(1)
            .forwardForIntentAndResultCodeMatch {
                cityPicked(it)
            }
    }

    /**
     * Takes the first entry of the result array, or "全国" when the array is missing or empty. It
     * resets the areas to the default list and updates both area labels. The labels are activated
     * for any city except "全国". The value is saved into CityConfig before the list refreshes.
     */
    private fun cityPicked(it: Intent) {
        cityFilterPopupView.dismiss()
        val value = it.getStringArrayListExtra("key_result_array")
            ?.firstOrNull() ?: "全国"
        viewModel.setCity(value)
        viewModel.setAreas(CityConfig.dfAreas())
        filterBinding.tvArea.text = value
        viewBinding.filterToolbar.tvArea.text = value
        viewBinding.filterToolbar.tvArea.isActivated = value != "全国"
        filterBinding.tvArea.isActivated = value != "全国"
        CityConfig.updateCity(
            value
        )
        jobAdapter.refresh()
    }

    private fun hideFilterView() {
        viewBinding.filterToolbar.filterView.visibility = View.GONE
    }

    /**
     * vpBanner takes the adapter, the page callback and an indicator. Slider widths are 6dp
     * converted to pixels, so at density 3 that gives 18px.
     */
    private fun setupBanner() {
        val pager = headerBinding.vpBanner
        pager.setAdapter(bannerAdapter)
        pager.registerOnPageChangeCallback(bannerPageChangeListener)
        val indicatorView = IndicatorView(pager.context)
        indicatorView.indicatorOptions.setSliderGap(12.0f)
        indicatorView.indicatorOptions.setIndicatorStyle(0)
        indicatorView.indicatorOptions.setSlideMode(3)
        val indicatorOptions = indicatorView.indicatorOptions
        val sliderSize = 6f
        indicatorOptions.setNormalSliderWidth(KtUtilCode.getApplication().resources.displayMetrics.density * sliderSize)
        indicatorView.indicatorOptions.setCheckedSliderWidth(sliderSize * KtUtilCode.getApplication().resources.displayMetrics.density)
        indicatorView.indicatorOptions.setNormalSliderColor(Color.parseColor("#73FFFFFF"))
        indicatorView.indicatorOptions.setCheckedSliderColor(-1)
        pager.setIndicatorView(indicatorView, true)
        pager.setIndicatorGravity(Gravity.END or Gravity.BOTTOM)
        // The end and bottom margins are 25dp and 8dp, rounded by adding 0.5 before truncating. At
        // density 2.75, 25 × 2.75 + 0.5 = 69.25, which gives 69px.
        pager.setIndicatorMargin(
            0,
            0,
            (25 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt(),
            (8 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt()
        )
        pager.setRevealWidth(0)
        // Ties the banner to the view lifecycle rather than the fragment's.
        pager.setLifecycleRegistry(viewLifecycleOwner.lifecycle)
    }

    /**
     * A tag of true freezes the toolbar's visibility. Otherwise it reads the adapter position of
     * the second attached child. Above 1 means the header is gone, so the toolbar shows: children
     * at 2, 3, 4 give 3. Exactly 1 means the header is still on screen, so the toolbar hides:
     * children at 0, 1 give 1. A position of 0 or below leaves the toolbar as it is.
     */
    private fun updateFilterVisibility() {
        val recommends = viewBinding.recommends
        if (viewBinding.filterToolbar.filterView.tag == true) {
            return
        }
        val firstVisiblePosition = recommends.getChildLayoutPosition(recommends.getChildAt(1))
        if (firstVisiblePosition > 1) {
            viewBinding.filterToolbar.filterView.visibility = View.VISIBLE
        } else if (firstVisiblePosition > 0) {
            viewBinding.filterToolbar.filterView.visibility = View.GONE
        }
    }

    /**
     * Uses the same test as updateFilterVisibility. When the header is already scrolled away, it
     * only stops a running fling so the popup anchors steadily. Otherwise it smooth-scrolls toward
     * the filter row.
     */
    private fun scrollToContentTop() {
        val firstVisiblePosition =
            viewBinding.recommends.getChildLayoutPosition(viewBinding.recommends.getChildAt(1))
        if (firstVisiblePosition > 1) {
            if (viewBinding.recommends.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                viewBinding.recommends.stopScroll()
            }
            return
        }
        smoothScroller.targetPosition = 1
        (viewBinding.recommends.layoutManager as? LinearLayoutManager)?.startSmoothScroll(
            smoothScroller
        )
    }

    /**
     * Both filter rows share one click listener per action, so the inline row and the toolbar
     * behave the same. An empty city counts as "全国" and is not activated.
     */
    private fun setupFilterViews() {
        // 筛选数据执行恢复
        val cityValue = viewModel.getCity().ifEmpty { "全国" }
        filterBinding.tvArea.text = cityValue
        filterBinding.tvArea.isActivated = (viewModel.getCity().isNotEmpty()
                && viewModel.getCity() != "全国")
        viewBinding.filterToolbar.tvArea.text = filterBinding.tvArea.text
        viewBinding.filterToolbar.tvArea.isActivated = filterBinding.tvArea.isActivated
        val filterClickListener = View.OnClickListener {
            onFilterClick(it)
        }
        filterBinding.tvFilter.onClick(filterClickListener)
        viewBinding.filterToolbar.tvFilter.onClick(filterClickListener)
        val areaClickListener = View.OnClickListener {
            onAreaClick(it)
        }
        filterBinding.tvArea.onClick(areaClickListener)
        viewBinding.filterToolbar.tvArea.onClick(areaClickListener)
        viewBinding.filterToolbar.filterView.onClick(null)
    }

    /**
     * Logs the click, then scrolls toward the filter row before showing the area popup.
     */
    private fun onAreaClick(it: View?) {
        DAHelper.log(
            "sxssy_lxs",
            "Homepage",
            "sy_1000018"
        )
        fragmentScope().launchSafe {
            scrollToContentTop()
            cityFilterPopupView.show()
        }
    }

    /**
     * Same flow as onAreaClick, but it opens the intern filter popup.
     */
    private fun onFilterClick(it: View?) {
        DAHelper.log(
            "sxssy_lxs",
            "Homepage",
            "sy_1000022"
        )
        viewLifecycleOwner.lifecycleScope.launchSafe {
            scrollToContentTop()
            interFilterPopupView.show()
        }
    }

    /**
     * Navigates to the module's url, then logs that url.
     */
    private fun onNewUserModuleClick(it: JobArticleResponse.NewUserModule, view: View) {
        Router.with(requireContext())
            .url(it.url)
            .forward()
        DAHelper.log(
            "sxssy_lxs",
            "Homepage",
            "sy_1000020",
            it.url
        )
    }

    /**
     * When no AppService is registered, the safe call skips the jump, but the click has already
     * been logged.
     */
    private fun onGroupClick(articles: JobArticleResponse, view: View) {
        DAHelper.log(
            "sxssy_lxs",
            "Homepage",
            "sy_1000015"
        )
        ServiceManager.get(AppService::class)?.adJump(
            requireContext(),
            articles.group.jumpType,
            articles.group
                .jumpUrl
        )
    }

    /**
     * Called on each non-null articles emission. The new-user title and card show only when the
     * module exists, and that case is logged on every render. Click listeners are rebound so they
     * capture the latest response.
     */
    private fun renderArticles(articles: JobArticleResponse) {
        val newUserModule = articles.newUserModule
        headerBinding.tvFreeOverseas.visibility = if (newUserModule != null) View.VISIBLE else View.GONE
        headerBinding.freeOverseasLayout.visibility =
            if (newUserModule != null) View.VISIBLE else View.GONE
        newUserModule?.run {
            DAHelper.log(
                "sxssy_lxs",
                "Homepage",
                "sy_1000019"
            )
            headerBinding.tvFreeOverseas.text = this.title
            headerBinding.tvNewUserDesc.text = this.desc
            headerBinding.tvNewUserTime.text = this.time
            headerBinding.ivFreeOverseas.loadImage(this.image)
            headerBinding.tvNewUserAction.text = this.action
            headerBinding.freeOverseasLayout.onClick {
                onNewUserModuleClick(this, it)
            }
        }
        // The carousel data is replaced only when the list differs by equality, so an identical
        // emission keeps its current state.
        if (articleAdapter.dataList != articles.articleList) {
            articleAdapter.updateData(articles.articleList)
        }
        // An empty article list hides both the hot-articles title and the carousel container.
        headerBinding.tvHotArticles.visibility =
            if (articles.articleList.isEmpty()) View.GONE else View.VISIBLE
        headerBinding.articleContainer.visibility = if (articles.articleList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        headerBinding.ivInformation.loadImage(articles.information.image, crossFade = false)
        headerBinding.ivInformation.onClick {
            onInformationClick(articles, it)
        }
        headerBinding.ivGroup.loadImage(
            articles.group
                .image,
            crossFade = false
        )
        headerBinding.ivGroup.onClick {
            onGroupClick(articles, it)
        }
        headerBinding.tvHotArticles.onClick {
            onHotArticlesClick(articles, it)
        }
    }

    // Loads the url sized to the view's layout params, with the cross-fade transition unless turned off.
    private fun RoundImageView.loadImage(url: String?, crossFade: Boolean = true) {
        // The size comes from the layout params, with 0 for each side that has no params.
        val imageUrl = resizeImageUrl(url, layoutParams?.width ?: 0, layoutParams?.height ?: 0, 90)
        val options = Options<Drawable>()
        if (!crossFade) {
            options.crossFade = false
        }
        // The cross-fade transition is added only when options.crossFade is still set.
        val builder = Glide.with(this).asDrawable().let {
            if (options.crossFade) it.transition(Options.crossFadeTransition()) else it
        }
        builder.loadInto(imageUrl, options, this)
    }

    private fun onHotArticlesClick(articles: JobArticleResponse, view: View) {
        DAHelper.log(
            "sxssy_lxs",
            "Homepage",
            "sy_1000016"
        )
        // Uses the clicked view's context to route to hotArticlesUrl.
        Router.with(view.context)
            .navigateUrl(articles.hotArticlesUrl)
            .forward()
    }

    private fun onInformationClick(articles: JobArticleResponse, view: View) {
        DAHelper.log(
            "sxssy_lxs",
            "Homepage",
            "sy_1000014"
        )
        ServiceManager.get(AppService::class)?.adJump(requireContext(), articles.information.jumpType, articles.information.jumpUrl)
    }

    /**
     * Reloads the header data through the view model and restarts paging. The refresh spinner is
     * cleared by the load-state collector set up in initListener.
     */
    private fun onRefresh() {
        viewModel.loadAllData()
        jobAdapter.refresh()
    }

    /**
     * A null filter value becomes an empty map.
     */
    private fun onInternFilterDismiss() {
        viewModel.setFilters(
            InternFilter.get().value ?: mapOf()
        )

    }

    private fun handleAdClick(ad: AdResponse.AdBean) {
        ServiceManager.get(AppService::class)?.adJump(requireContext(), ad.type, ad.link)
    }

    override fun initListener() {
        // Binds the view model before any observer below is attached.
        bindViewModel(viewModel)
        setupFilterViews()
        viewBinding.root.setOnRefreshListener {
            onRefresh()
        }
        // Reacts only to changes in the refresh state, so append or prepend loads do not touch the
        // spinner. Any refresh state other than Loading stops it.
        fragmentScope().launch {
            jobAdapter.loadStateFlow
                .distinctUntilChangedBy {
                    it.refresh
                }
                .collect {
                    if (it.refresh !is LoadState.Loading) {
                        viewBinding.root.isRefreshing = false
                    }
                }
        }

        // On success, the banner container shows only for a non-empty list, and the pager reloads
        // only when the list differs from what it already holds. On error, the container is
        // hidden.
        viewModel.getBanner()
            .observe(viewLifecycleOwner) {
                if (it is RequestState.Success) {
                    val list = it.requireData() as List<AdResponse.AdBean>
                    headerBinding.bannerContainer.visibility =
                        if (list.isNotEmpty()) View.VISIBLE else View.GONE
                    if (headerBinding.vpBanner.originalList != list) {
                        headerBinding.vpBanner.refreshData(list)
                    }
                }
                if (it is RequestState.Error) {
                    it.requireError()
                    headerBinding.bannerContainer.visibility = View.GONE
                }
            }
        // Null emissions are ignored, so the header keeps its last render.
        viewModel.getArticles()
            .observe(viewLifecycleOwner) {
                it ?: return@observe
                renderArticles(it)
            }
        // Each filter emission updates the view model and syncs both filter labels' activated
        // state from InternFilter.hasFilter(), then reloads the job list.
        InternFilter.get().observe(viewLifecycleOwner) {
            viewModel.setFilters(it)
            filterBinding.tvFilter.isActivated = InternFilter.hasFilter()
            viewBinding.filterToolbar.tvFilter.isActivated =
                filterBinding.tvFilter.isActivated
            jobAdapter.refresh()
        }
        // Every city emission reloads the job list while the view's lifecycle scope is active.
        viewLifecycleOwner.lifecycleScope.launch {
            CityConfig.getFlow().collectLatest {
                jobAdapter.refresh()
            }
        }
        // Null area emissions are skipped, and anything else is set on the view model before the
        // list reloads.
        AreaFilter.get().observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.setAreas(it)
            jobAdapter.refresh()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first so the banner is ready before the header row is attached.
        setupBanner()
        // Removing before adding leaves exactly one registration on both the first view and a
        // recreated one, since the adapter outlives the view.
        jobAdapter.removeOnPagesUpdatedListener(pageUpdateListener)
        jobAdapter.addOnPagesUpdatedListener(pageUpdateListener)
        viewBinding.recommends.run {
            adapter = concatAdapter
            daScrollerListener = setRecyclerTracker()
            addItemDecoration(ContentItemDecoration())
            // Callbacks with dy == 0 are skipped, so only vertical scrolling re-checks the
            // toolbar.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy == 0) {
                        return
                    }
                    updateFilterVisibility()
                }
            })
        }
        headerBinding.rvArticles.run {
            adapter = articleAdapter
            // Makes the article carousel settle on one item per swipe.
            PagerSnapHelper().attachToRecyclerView(this)
        }
        // Registers the page under its path together with adId.
        setDaListener(
            "home/main/留学生",
            adId
        )
    }

    override fun initData() {
        super.initData()
        // The spinner turns on before the first page arrives. collectLatest submits each new
        // PagingData to jobAdapter, cancelling the previous submission.
        fragmentScope().launch {
            viewBinding.root.isRefreshing = true
            viewModel
                .getOverseaJobs()
                .collectLatest {
                    jobAdapter.submitData(it)
                }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        JobFragmentOverseaBinding.inflate(inflater, container, false)

    /**
     * Detaches the listeners from the adapter and the banner, which both outlive the view, before
     * the base class tears the view down.
     */
    override fun onDestroyView() {
        jobAdapter.removeOnPagesUpdatedListener(pageUpdateListener)
        headerBinding.vpBanner.unregisterOnPageChangeCallback(bannerPageChangeListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Header data goes through loadDataOnce, and each resume logs a page view with the A/B
        // test ids.
        viewModel.loadDataOnce()
        DAHelper.log(
            "sxssy_lxs",
            "Homepage",
            "sy_1000001",
            adId,
            abTestId = abTestId,
            abTestGroupId = abTestGroupId,
            groupName = "留学生"
        )
    }

    companion object {
        /**
         * Writes the argument keys that adId, abTestId and abTestGroupId read lazily.
         */
        fun newInstance(id: String?, abTestId: Int, abTestGroupId: Int) = OverseaFragment().apply {
            arguments = Bundle().apply {
                putString("id_key", id)
                putInt("ab_test_id", abTestId)
                putInt("ab_test_group_id", abTestGroupId)
            }
        }
    }

}
