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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerPageInOutDaForFragment
import com.quavoro.baselibrary.paging.LoadMoreAdapter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentHomeRecommendBinding
import com.quavoro.job.databinding.JobItemHomeHeaderBinding
import com.quavoro.job.databinding.JobLayoutHeaderFilterBinding
import com.quavoro.job.ui.home.recommend.adapter.ContentAdapter
import com.quavoro.job.ui.home.recommend.adapter.ContentItemDecoration
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.job.ui.home.recommend.popup.AreaFilter
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.launch

class JobRecommendFragment : BaseViewBindingFragment<JobFragmentHomeRecommendBinding>() {


    /**
     * Set in initView; observers that touch it rely on initView having run.
     */
    lateinit var headerFilterBinding: JobLayoutHeaderFilterBinding


    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private val viewModel by viewModels<JobRecommendViewModel>()

    private val pageName by lazy(LazyThreadSafetyMode.NONE) { "推荐" }
    private val sourceIndex by lazy(LazyThreadSafetyMode.NONE) { 0 }
    private val sourceType by lazy(LazyThreadSafetyMode.NONE) { 2 }

    /* ================= header manager ================= */

    private val headerManager by lazy(LazyThreadSafetyMode.NONE) {
        RecommendHeaderManager(this)
    }

    /* ================= adapters ================= */

    val contentAdapter = ContentAdapter()

    /**
     * The footer's retry calls loadMore directly, bypassing the guards in loadMoreIfNeeded.
     */
    private val loadMoreAdapter = LoadMoreAdapter(null, true, null) { viewModel.loadMore() }

    /* ================= helpers ================= */

    private val adHelper by lazy(LazyThreadSafetyMode.NONE) { AdExposureHelper() }
    private val exposureHelper by lazy(LazyThreadSafetyMode.NONE) { HrFaceExposureHelper() }
    private val tipsAnimation by lazy(LazyThreadSafetyMode.NONE) { TipsAnimation() }
    var rvPlayHelper: RvPlayHelper? = null

    private val scrollListener = DaScrollerListener {
        loadMoreIfNeeded()
        exposureHelper.onScroll(binding.juicyRecycleView.rvList) //  统一调度曝光
    }
    private val report by lazy(LazyThreadSafetyMode.NONE) {
        HrFaceReport(DAHelper.executor, sourceType, sourceIndex)
    }
    private val track by lazy(LazyThreadSafetyMode.NONE) {
        InternTrack(this, pageName)
    }
    /**
     * The parent reports its offset as a fraction of its height; the container moves the opposite
     * way to stay in place, e.g. offset 0.5 with parentH 200 gives translationY -100.
     */
    private val parentTransListener: (offset: Float, parentH: Int) -> Unit = { offset, parentH ->
        binding.notifyContainer.translationY = -offset * parentH//需要反向实现自身的平移
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup
    ): JobFragmentHomeRecommendBinding {
        return JobFragmentHomeRecommendBinding.inflate(layoutInflater, container, false)
    }

    override fun initData() {
        setupViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadStateFlow.collect { loadMoreAdapter.loadState = it }
        }
        AreaFilter.areaLiveData.observe(viewLifecycleOwner){
            // Clears the list and reloads only when updateArea returns true; otherwise the current
            // items stay.
            if (viewModel.updateArea(it)){
                contentAdapter.submitList(null)
                viewModel.refresh()
            }
        }
        viewModel.tabTypeLiveData.observe(viewLifecycleOwner){ isActive ->
            headerFilterBinding.firstArrowImage.isActivated = isActive
            headerFilterBinding.firstFilterText.isActivated = isActive
        }
        viewModel.listLiveData.observe(viewLifecycleOwner){
            rvPlayHelper?.playCurrent()
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            contentAdapter.submitList(items)
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            headerManager.setData(result)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refreshEventFlow.collect { scrollToContent() }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner){
            // Null or empty messages produce no toast.
            if (!it.isNullOrEmpty())showToast(it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner){
            // The refresh spinner shows only for a load into an empty list; later pages use the
            // load-more footer.
            binding.refreshLayout.isRefreshing = viewModel.isListEmpty() && it
        }
        InternFilter.filterLiveData.observe(viewLifecycleOwner){
            // Same rule as the area filter: clear and reload only when updateFiltered returns
            // true.
            if (viewModel.updateFiltered(it)){
                contentAdapter.submitList(null)
                viewModel.refresh()
            }
        }
        headerManager.fragmentListener = object : HeaderFragmentListener {
            override fun onViewSalaryShow() {
                tipsAnimation.viewDailySalaryTips(binding.shapeText)
            }
        }
        headerManager.adsListener = RecommendListener(this)
        headerManager.bannerListener = object : HeaderBannerListener {

            override fun handler(): AppCompatActivity? {
                return requireActivity() as? AppCompatActivity
            }

            override fun onBannerScrolled(position: Float, positionOffset: Int) {
                rvPlayHelper?.onBannerScrolled(position.toInt())
            }
        }
        headerManager.liveListener = object : HeaderLiveListener {
            override fun onLiveShow() {
                rvPlayHelper?.playCurrent()
            }
        }
        contentAdapter.setHrFaceListener(RecommendListener(this))
        contentAdapter.setInternListener(RecommendListener(this))
        contentAdapter.setHeaderListener(object : IReportHelper {
            override val internListener = RecommendListener(this@JobRecommendFragment)
            override fun report() = report
            override fun track() = track
        })

    }


    fun ensureItemAnimator() {
        // Only sets an animator when none is present, so an existing one is kept.
        if (binding.juicyRecycleView.rvList.itemAnimator == null) {
            binding.juicyRecycleView.rvList.itemAnimator = DefaultItemAnimator()
        }
    }

    @Synchronized
    fun loadMoreIfNeeded(){
        if (binding.refreshLayout.isRefreshing) return
        if (contentAdapter.currentList.isEmpty()) return
        val snapshot = contentAdapter.currentList
        if (snapshot.isEmpty()) return
        val loadState = loadMoreAdapter.loadState
        // Load more only when idle and the last page has not been reached, so a running or
        // finished load is never started twice.
        if (loadState is LoadState.NotLoading && !loadState.endOfPaginationReached) {
            // Changing adapter contents while RecyclerView computes a layout throws, so the load
            // is posted to run after the current layout pass.
            if (binding.juicyRecycleView.rvList.isComputingLayout) {
                binding.juicyRecycleView.rvList.post {
                    viewModel.loadMore() // 等布局稳定后再触发
                }
            } else {
                viewModel.loadMore()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        headerFilterBinding = JobLayoutHeaderFilterBinding.inflate(layoutInflater, binding.juicyRecycleView.topContainer)
        headerFilterBinding.filterContainer.setOnProgressListener(HeaderFilterAlphaUpdater(this))
        headerFilterBinding.titleText.setVisibility(View.VISIBLE)
        headerFilterBinding.firstFilterText.setTextColor(0xFF1F1F1F.toInt())
        headerFilterBinding.firstFilterText.paint.isFakeBoldText = true
        headerFilterBinding.titleText.setTextColor(0xFF999999.toInt())
        headerFilterBinding.titleText.paint.isFakeBoldText = false
        headerFilterBinding.firstFilterText.onClick { viewModel.switchTab(JobRecommendViewModel.CurrentTabType.RECOMMEND) }
        headerFilterBinding.titleText.onClick { viewModel.switchTab(JobRecommendViewModel.CurrentTabType.values().first()) }
        headerFilterBinding.thirdFilterText.onClick { InternFilter.show(this) }
        // An empty area is shown as "全国", and the area filter is highlighted only for a specific
        // area.
        headerFilterBinding.secondFilterText.setText(viewModel.selectedArea.ifEmpty { "全国" })
        headerFilterBinding.secondFilterText.setActivated(viewModel.selectedArea.isNotEmpty() && viewModel.selectedArea != "全国")
        headerFilterBinding.firstArrowImage.setActivated(viewModel.selectedArea.isNotEmpty() && viewModel.selectedArea != "全国")
        headerFilterBinding.secondFilterText.onClick { AreaFilter.show(this, viewModel.selectedArea) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterCountFlow.collect { headerFilterBinding.thirdFilterText.isActivated = it > 0 }
        }
        // The load-more footer comes after the content, so its row follows the last item.
        val concatAdapter = ConcatAdapter(contentAdapter, loadMoreAdapter)
        binding.juicyRecycleView.rvList.adapter = concatAdapter
        binding.juicyRecycleView.rvList.addItemDecoration(ContentItemDecoration())
        contentAdapter.setOnViewAttachedCallback { position, view -> exposureHelper.startCountdown(view) }
        contentAdapter.listListener = ListLoadMoreListener(this)
        // 刷新
        binding.refreshLayout.setOnRefreshListener(RecommendListener(this))
        // Android R and later read the status bar inset from window metrics; older versions fall
        // back to the system status_bar_height dimen, and 0 if it is missing.
        val topOffset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.windowManager?.currentWindowMetrics?.windowInsets?.getInsets(WindowInsets.Type.statusBars())?.top ?: 0
        } else {
            val resourceId = activity?.resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
            if (resourceId > 0) activity?.resources?.getDimensionPixelSize(resourceId) ?: 0 else 0
        }
        // The filter header is placed below the status bar by topOffset pixels.
        binding.juicyRecycleView.setHeaderView(topOffset, headerFilterBinding.root)
        // 顶部头部：inflate 后交给 headerManager 持有
        val topContainer = binding.juicyRecycleView.topContainer
        val headerBinding = JobItemHomeHeaderBinding.inflate(LayoutInflater.from(topContainer.context), topContainer, false)
        headerManager.headerVH = headerManager.HeaderVH(headerManager.windowTypeClass, headerManager.lifecycle, headerBinding)
        binding.juicyRecycleView.addContentView(headerBinding.root)
        // Item animations stay off by default; ensureItemAnimator restores DefaultItemAnimator
        // when one is needed.
        binding.juicyRecycleView.rvList.itemAnimator = null
        val context = requireContext()
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        rvPlayHelper = RvPlayHelper(viewLifecycleOwner.lifecycle, binding.juicyRecycleView.rvList)
        registerPageInOutDaForFragment("home/main/推荐", pageName)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 在Fragment附加时注册ActivityResultLauncher和回调
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RecommendListener(this)
        )
    }

    override fun onDestroyView() {
        // Drops the listener and stops the tips animation before the view is destroyed, while
        // binding is still usable.
        contentAdapter.listListener = null
        val tipsView = binding.shapeText
        tipsView.clearAnimation()
        tipsView.visibility = View.GONE
        super.onDestroyView()
        // The helper is bound to this view's lifecycle and is created again in initView.
        rvPlayHelper = null
    }

    override fun onPause() {
        super.onPause()
        binding.juicyRecycleView.rvList.removeOnScrollListener(scrollListener)
        binding.notifyContainer.setOnProgressListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Added here and removed in onPause, so load-more and exposure run only while resumed and
        // the listener is never added twice.
        binding.juicyRecycleView.rvList.addOnScrollListener(scrollListener)
        DAHelper.addEvent(id = "sxssy", pageName = "Homepage",
            elementID = "sy_1000001", fPageName = pageName,
            sourceIndex = sourceIndex, sourceType = sourceType,
            clickId = "推荐"
        )
        // Paired with clearing the listener in onPause, so the container follows the parent only
        // while resumed.
        binding.notifyContainer.setOnProgressListener(parentTransListener)
        binding.notifyContainer.registerWithOwner()
    }
    fun scrollToContent(){
        val layoutManager = binding.juicyRecycleView.rvList.layoutManager as? LinearLayoutManager ?: return
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Index 1 is the first content row; no scroll happens when it is already the first fully
        // visible item.
        if (position != 1) {
            (binding.juicyRecycleView.rvList.layoutManager as? LinearLayoutManager)?.scrollToPosition(1)
        }
    }
    companion object {
        const val initialIndex = 0
    }
}
