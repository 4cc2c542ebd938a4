/*
 * The tab shows nothing when the view model has no TvService, because initData returns before
 * building anything. Otherwise it builds a Pager of ten-item pages, with sources made by
 * CompanyVideoPageSourceSupplier from the company uuid. The pager's flow is cached in the view's
 * lifecycle scope and each emitted PagingData is handed to videoAdapter. Pull-to-refresh calls
 * videoAdapter.refresh(), and the spinner stops on the next emission.
 */
package com.quavoro.job.ui.company.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.export_tv.model.CompanyTvModel
import com.quavoro.job.databinding.JobFramgnetCompanyVideoNewBinding
import com.quavoro.job.ui.company.video.adapter.VideoAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The company page's video tab ("tv", shown when the company has recorded talks): the company's talks, page by
 * page from the tv part's TvService; a tap opens the talk there.
 */
class CompanyVideoFragment : BaseViewBindingFragment<JobFramgnetCompanyVideoNewBinding>() {

    private val viewModel by viewModels<CompanyVideoViewModel>()

    /**
     * Read from the view model on each access; null means the tv part is unavailable.
     */
    val tvService: TvService? get() = viewModel.tvService

    /** The company page passes its uuid under "uuid_key". */
    val companyUuid: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("uuid_key") }

    /**
     * Events are logged under page "gsxqy".
     */
    private val daPage = DAHelper.DAPage().apply { pageName = "gsxqy" }

    val videoAdapter = VideoAdapter(VideoAdapter.Differ())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        JobFramgnetCompanyVideoNewBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = videoAdapter
        binding.refreshLayout.setOnRefreshListener { videoAdapter.refresh() }
    }

    override fun initListener() {
        // Without a TvService the tap still logs the event, with the company uuid as content id.
        videoAdapter.itemClickListener = { _, _, item ->
            tvService?.navigateTv(requireContext(), item.id)
            daPage.addEvent("Co_details", "sxs_1000198", companyUuid)
        }
    }

    override fun initData() {
        // Without the service no pager is built, so refresh has nothing to reload.
        tvService ?: return
        // Pager calls this factory for every new source, including after each refresh.
        val pager = Pager(PagingConfig(pageSize = 10)) {
            @Suppress("UNCHECKED_CAST")
            CompanyVideoPageSourceSupplier(companyUuid, viewModel).invoke() as PagingSource<Int, CompanyTvModel>
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a pending submitData when newer data arrives; clearing
            // isRefreshing on emission stops the spinner once new paging data is ready, not when
            // every page has loaded.
            pager.flow.cachedIn(viewLifecycleOwner.lifecycleScope).collectLatest {
                binding.refreshLayout.isRefreshing = false
                videoAdapter.submitData(it)
            }
        }
    }
}
