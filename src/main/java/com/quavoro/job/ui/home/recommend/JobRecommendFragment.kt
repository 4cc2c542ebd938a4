/*
 * Shows the recommended-jobs tab as a folding RecyclerView whose top holds a header (banners, ads,
 * live faces) and a filter row, and whose list is the content rows followed by a load-more footer.
 * initView builds the views and adapters, and initData connects the view model's LiveData and
 * flows to them. The observers use headerFilterBinding and headerManager.holder, which initView
 * sets, so initView has to have run first. A change to the area, intern filter or city clears the
 * list and asks the view model to reload. The scroll listener, attached only while resumed, asks
 * for more rows when the footer's state allows it.
 */
package com.quavoro.job.ui.home.recommend

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearSmoothScroller
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.lxj.xpopup.XPopup
import com.quavoro.ktutils.core.showToast
import com.quavoro.baselibrary.paging.LoadMoreAdapter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentHomeRecommendBinding
import com.quavoro.job.databinding.JobItemHomeHeaderBinding
import com.quavoro.job.databinding.JobLayoutHeaderFilterBinding
import com.quavoro.job.model.SXHEntranceCompanyList
import com.quavoro.job.ui.home.recommend.adapter.ContentAdapter
import com.quavoro.job.ui.home.recommend.adapter.ContentItemDecoration
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.job.ui.home.recommend.adapter.livelist.LivesFacadeAdapter
import com.quavoro.job.ui.home.recommend.popup.AreaFilter
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.job.R
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

class JobRecommendFragment : BaseViewBindingFragment<JobFragmentHomeRecommendBinding>() {


    /**
     * Set in initView. Read by the observers and both popups, so any access before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerFilterBinding: JobLayoutHeaderFilterBinding


    /**
     * Registered in onAttach and launched from the city popup's footer. Its result goes to a
     * RecommendFragmentListener.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    val viewModel by viewModels<JobRecommendViewModel>()

    /**
     * The same name is used for the page in/out registration in initView and for the event sent in
     * onResume.
     */
    private val pageName by lazy(LazyThreadSafetyMode.NONE) { "推荐" }
    /**
     * Passed unchanged as an argument to DAHelper.addEvent in onResume.
     */
    private val sourceIndex by lazy(LazyThreadSafetyMode.NONE) { 0 }
    private val sourceType by lazy(LazyThreadSafetyMode.NONE) { 2 }

    /* ================= header manager ================= */

    private val headerManager by lazy(LazyThreadSafetyMode.NONE) {
        // Reads viewLifecycleOwner, so it must first be touched after the view exists. The lazy
        // value lives as long as the fragment object, so it keeps the lifecycle of the view
        // present at its first access.
        RecommendHeaderManager(viewLifecycleOwner.lifecycle, WindowTypeClass.fromActivity(requireActivity()))
    }

    /* ================= adapters ================= */

    val contentAdapter = ContentAdapter()

    /**
     * The footer's retry action goes through the same refreshCurrentTab call that loadMoreIfNeeded
     * uses.
     */
    private val loadMoreAdapter = LoadMoreAdapter("", true, null) { viewModel.refreshCurrentTab() }

    /* ================= helpers ================= */

    var rvPlayHelper: RvPlayHelper? = null

    /**
     * Added in onResume and removed in onPause, so rows are only requested while the page is in
     * front.
     */
    private val scrollListener = DaScrollerListener {
        // Posted: the list calls its scroll listeners inside its layout, where the load-more row's
        // change would ask for no new layout and the rows would stay stale until touched.
        binding.foldRecyclerView.rvList.post { loadMoreIfNeeded() }
    }
    /**
     * Built on the first tap of the third filter word, anchored below the filter row.
     */
    private val interFilterPopupView by lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireContext())
            .atView(headerFilterBinding.root)
            .asCustom(InternFilterPopupView(requireActivity(), "sy"))
    }
    /**
     * Built on the first tap of the area word. Its popup callback receives this fragment.
     */
    private val cityFilterPopupView by lazy(LazyThreadSafetyMode.NONE) {
        XPopup.Builder(requireContext())
            .atView(headerFilterBinding.root)
            .setPopupCallback(CityFilterPopupCallback(this))
            .asCustom(AreaFilterPopupView(requireActivity()).apply {
                // 切换城市: the picked city comes back through RecommendFragmentListener.onActivityResult.
                setFooterClickListener {
                    dismiss()
                    // If no AppService is found or it gives no intent, the chain stops and nothing
                    // is launched.
                    ServiceManager.get(AppService::class)?.getSingleChooseCityIntent(requireContext())?.let { activityResultLauncher.launch(it) }
                }
            })
    }
    /**
     * Moves the notify container against its parent's motion. For example, offset 0.5 with parentH
     * 200 gives translationY -100.
     */
    private val parentTransListener: (offset: Float, parentH: Int) -> Unit = { offset, parentH ->
        binding.notifyContainer.translationY = -offset * parentH//需要反向实现自身的平移
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentHomeRecommendBinding {
        // Not attached here. The third argument is false, so the caller adds the view.
        return JobFragmentHomeRecommendBinding.inflate(layoutInflater, container, false)
    }

    override fun initData() {
        bindViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Null states are skipped. The pair's second value becomes the footer's state, which
            // loadMoreIfNeeded then reads.
            viewModel.getLoadStateFlow().collect { state -> state?.let { loadMoreAdapter.loadState = it.second } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A city picked on the area popup's footer reloads the list for that city.
            CityConfig.cityFlow.collect { if (it.isNotEmpty()) { headerFilterBinding.secondFilterText.text = it; viewModel.setCity(it) } }
        }
        // Only when updateArea reports true is the list cleared first, so old rows don't stay
        // visible under the new area, and then reloaded.
        AreaFilter.areaLiveData.observe(viewLifecycleOwner){
            if (viewModel.updateArea(it)){
                contentAdapter.submitList(null)
                viewModel.reload()
            }
        }
        // The boolean marks the first filter word and its arrow as activated together.
        viewModel.tabTypeLiveData.observe(viewLifecycleOwner){ isActive ->
            headerFilterBinding.firstArrowImage.isActivated = isActive
            headerFilterBinding.firstFilterText.isActivated = isActive
        }
        viewModel.getJobListLiveData().observe(viewLifecycleOwner){
            rvPlayHelper?.playCurrent()
            // The live faces go to the header's row, which takes no room when there are none; the row then opens
            // at its start (the faces go in before 更多, which the row would keep in place).
            val items = (it as? SXHEntranceCompanyList)?.items.orEmpty()
            // single() throws unless the header row's ConcatAdapter holds exactly one
            // LivesFacadeAdapter.
            val hrFace = headerManager.holder.binding.hrFace
            hrFace.rootLayout.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            (hrFace.recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<LivesFacadeAdapter>().single()
                .submitList(items) { hrFace.recyclerView.scrollToPosition(0) }
        }
        viewModel.getJobList().observe(viewLifecycleOwner) { items ->
            contentAdapter.submitList(items)
        }
        // The ad result goes to the header manager, which owns the header's views.
        viewModel.getAdBannerLiveData().observe(viewLifecycleOwner) { result ->
            headerManager.updateAdsData(result)
        }
        viewModel.getBannerAdsLiveData().observe(viewLifecycleOwner) { ads ->
            // The header's banner pager shows the banners; with none it takes no room.
            headerManager.holder.binding.bannerPager.visibility = if (ads.isNullOrEmpty()) View.GONE else View.VISIBLE
            headerManager.holder.binding.bannerPager.refreshData(ads)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission re-submits the current list and then jumps to its first row.
            viewModel.refreshEventFlow.collect { scrollToContent() }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner){
            // Null or empty messages show no toast.
            if (!it.isNullOrEmpty())requireContext().showToast(it)
        }
        viewModel.getRefreshing().observe(viewLifecycleOwner){
            // The spinner shows only while refreshing with an empty list. With 20 rows already
            // shown, refreshing true still leaves the spinner off, so loading more rows doesn't
            // cover the list.
            binding.refreshLayout.isRefreshing = viewModel.isListEmpty() && it
        }
        // Same steps as the area observer: clear, then reload, only when updateFiltered reports
        // true.
        InternFilter.filterLiveData.observe(viewLifecycleOwner){
            if (viewModel.updateFiltered(it)){
                contentAdapter.submitList(null)
                viewModel.reload()
            }
        }
        // Gives the header manager access to this fragment.
        headerManager.fragmentListener = object : RecommendHeaderManager.OnFragmentListener {
            override val fragment get() = this@JobRecommendFragment
        }
        // Each assignment gets its own listener instance, and each instance holds this fragment.
        headerManager.adsListener = RecommendFragmentListener(this)
        headerManager.bannerListener = HeaderBannerListener(this)
        headerManager.liveListener = HeaderLiveAdListener(this)
        contentAdapter.headerListener = RecommendFragmentListener(this)
        contentAdapter.internListener = RecommendFragmentListener(this)
        contentAdapter.adListener = RecommendFragmentListener(this)

    }


    /**
     * initView turns the list's item animator off. This puts a DefaultItemAnimator back only if
     * none is set, so repeated calls keep the first one.
     */
    fun ensureItemAnimator() {
        if (binding.foldRecyclerView.rvList.itemAnimator == null) {
            binding.foldRecyclerView.rvList.itemAnimator = DefaultItemAnimator()
        }
    }

    @Synchronized
    fun loadMoreIfNeeded(){
        if (binding.refreshLayout.isRefreshing) return
        if (contentAdapter.currentList.isEmpty()) return
        val snapshot = contentAdapter.currentList
        if (snapshot.isEmpty()) return
        val loadState = loadMoreAdapter.loadState
        if (loadState is LoadState.NotLoading && !loadState.endOfPaginationReached) {
            // A request made while the list is computing its layout is posted, so it runs after
            // that pass ends.
            if (binding.foldRecyclerView.rvList.isComputingLayout) {
                binding.foldRecyclerView.rvList.post {
                    viewModel.refreshCurrentTab() // 等布局稳定后再触发
                }
            } else {
                viewModel.refreshCurrentTab()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        headerFilterBinding = JobLayoutHeaderFilterBinding.inflate(layoutInflater, binding.foldRecyclerView.topContainer)
        // The filter container's progress is passed to HeaderFilterAlphaUpdater.
        headerFilterBinding.filterContainer.setOnProgressListener(HeaderFilterAlphaUpdater(this))
        headerFilterBinding.titleText.setVisibility(View.VISIBLE)
        // The filter row is shared with the other tabs; here its first two words are this tab's two lists.
        headerFilterBinding.firstFilterText.setText(R.string.job_tab_recommend)
        headerFilterBinding.titleText.setText(R.string.job_tab_latest)
        // 0xFF1F1F1F is a Long literal in Kotlin, so toInt() is needed to pass it as an ARGB
        // color.
        headerFilterBinding.firstFilterText.setTextColor(0xFF1F1F1F.toInt())
        headerFilterBinding.firstFilterText.paint.isFakeBoldText = true
        headerFilterBinding.titleText.setTextColor(0xFF999999.toInt())
        headerFilterBinding.titleText.paint.isFakeBoldText = false
        headerFilterBinding.firstFilterText.onClick { viewModel.setCurrentTab(JobRecommendViewModel.CurrentTabType.RECOMMEND) }
        headerFilterBinding.titleText.onClick { viewModel.setCurrentTab(JobRecommendViewModel.CurrentTabType.LATEST) }
        // The list folds first and the popup opens in the fold's callback. The anchor is set again
        // on each show.
        headerFilterBinding.thirdFilterText.onClick { binding.foldRecyclerView.animateToFold { interFilterPopupView.apply { popupInfo.atView = headerFilterBinding.root }.show() } }
        // An empty area shows 全国. The word is marked active only for an area other than 全国.
        headerFilterBinding.secondFilterText.setText(viewModel.selectedArea.ifEmpty { "全国" })
        headerFilterBinding.secondFilterText.setActivated(viewModel.selectedArea.isNotEmpty() && viewModel.selectedArea != "全国")
        headerFilterBinding.firstArrowImage.setActivated(viewModel.selectedArea.isNotEmpty() && viewModel.selectedArea != "全国")
        headerFilterBinding.secondFilterText.onClick { binding.foldRecyclerView.animateToFold { cityFilterPopupView.apply { popupInfo.atView = headerFilterBinding.root }.show() } }
        viewLifecycleOwner.lifecycleScope.launch {
            // The third word is marked active while at least one filter is set.
            viewModel.filterCountFlow.collect { headerFilterBinding.thirdFilterText.isActivated = it > 0 }
        }
        // Content rows come first, so the footer always sits after the last job row.
        val concatAdapter = ConcatAdapter(contentAdapter, loadMoreAdapter)
        binding.foldRecyclerView.rvList.adapter = concatAdapter
        binding.foldRecyclerView.rvList.addItemDecoration(ContentItemDecoration())
        contentAdapter.listListener = ListLoadMoreListener(this)
        // 刷新
        binding.refreshLayout.setOnRefreshListener(RecommendFragmentListener(this))
        // Finds the status bar height. On API 30 and up it comes from the window metrics' insets;
        // below that it comes from the status_bar_height dimen. If neither is found, it is 0.
        val topOffset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.windowManager?.currentWindowMetrics?.windowInsets?.getInsets(WindowInsets.Type.statusBars())?.top ?: 0
        } else {
            val resourceId = activity?.resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
            if (resourceId > 0) activity?.resources?.getDimensionPixelSize(resourceId) ?: 0 else 0
        }
        binding.foldRecyclerView.setHeaderView(topOffset, headerFilterBinding.root)
        // 顶部头部：inflate 后交给 headerManager 持有
        val topContainer = binding.foldRecyclerView.topContainer
        val headerBinding = JobItemHomeHeaderBinding.inflate(LayoutInflater.from(topContainer.context), topContainer, false)
        // The observers in initData read this holder, so it has to be set before they fire.
        headerManager.holder = headerManager.HeaderVH(headerManager.windowType, viewLifecycleOwner.lifecycle, headerBinding)
        binding.foldRecyclerView.addContentView(headerBinding.rootLayout)
        // Animations stay off until ensureItemAnimator puts them back.
        binding.foldRecyclerView.rvList.itemAnimator = null
        val context = requireContext()
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // Tied to the view lifecycle and cleared in onDestroyView.
        rvPlayHelper = RvPlayHelper(viewLifecycleOwner.lifecycle, binding.foldRecyclerView.rvList)
        registerPageInOutDa("home/main/推荐", pageName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 在Fragment附加时注册ActivityResultLauncher和回调
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RecommendFragmentListener(this)
        )
    }

    /**
     * The tips view is hidden while the binding is still valid, that is, before super. The list
     * listener is dropped so it no longer holds this fragment.
     */
    override fun onDestroyView() {
        contentAdapter.listListener = null
        val tipsView = binding.shapeText
        tipsView.clearAnimation()
        tipsView.visibility = View.GONE
        super.onDestroyView()
        rvPlayHelper = null
    }

    /**
     * Undoes what onResume attaches: the scroll listener and the notify container's progress
     * listener.
     */
    override fun onPause() {
        super.onPause()
        binding.foldRecyclerView.rvList.removeOnScrollListener(scrollListener)
        binding.notifyContainer.setOnProgressListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.foldRecyclerView.rvList.addOnScrollListener(scrollListener)
        // Sends the page event on every resume, so returning to this page sends it again.
        DAHelper.addEvent("sxssy", "Homepage", "sy_1000001", pageName, null, null, null,
            sourceIndex, sourceType, "推荐")
        binding.notifyContainer.setOnProgressListener(parentTransListener)
        binding.notifyContainer.registerWithOwner()
    }
    /**
     * The view null check covers a commit callback that runs after the view is gone.
     */
    fun scrollToContent(){
        // Index 0 is the first result (the header lies above the list, not in it). The scroll
        // waits until the new list is in the adapter: a row whose item moved would otherwise
        // carry the list along to its new place.
        contentAdapter.submitList(viewModel.getJobList().value) {
            if (view != null) binding.foldRecyclerView.rvList.scrollToPosition(0)
        }
    }
    companion object {
        const val initialIndex = 0
    }
}
