/*
 * Shows a paged list of companies, either collected ones or browsed ones, depending on the mode
 * argument. initData builds a Pager whose source comes from the view model and caches it in the
 * view model's scope. It then filters every page against viewModel.collections, so any item whose
 * uuid is in that list is hidden without a reload. initListener mirrors the adapter's refresh load
 * state into the swipe indicator and the state page, and routes clicks to the company screen and
 * long clicks to the cancel dialog. The adapter binds logo, name, title span and, in collect mode,
 * an open-position summary.
 */
package com.quavoro.student.user.ui.mine.company

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setMargins
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserFragmentMinePositionBinding
import com.quavoro.student.user.databinding.StuUserItemCollectCompanyBinding
import com.quavoro.student.user.model.CompanyCollectionModel
import com.quavoro.student.user.ui.mine.buildTitleSpan
import com.quavoro.student.user.ui.mine.showCancelCollectDialog
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MineCompanyFragment : BaseViewBindingFragment<StuUserFragmentMinePositionBinding>() {

    /**
     * The list the screen shows, from the "param1" argument its hosts set (the collections pass
     * MODE_COLLECT, the browsing history MODE_HISTORY); -1 without arguments.
     */
    val mode by lazy(LazyThreadSafetyMode.NONE) {
        // Bundle.getInt returns 0 for a missing key, so arguments that lack "param1" give
        // MODE_COLLECT rather than -1.
        arguments?.getInt("param1") ?: -1
    }
    /**
     * The factory reads mode, so the view model's source type follows the same argument as the
     * adapter.
     */
    private val viewModel: MineCompanyViewModel by viewModels { MineCompanyViewModelFactory(this) }

    /**
     * The adapter is fixed to the mode read on first access; item layout and binding branch on it.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CompanyCollectionAdapter(mode)
    }

    /**
     * Analytics page used by the click and long-click handlers to record events.
     */
    private val page = DAHelper.DAPage().apply {
        pageName = "wdsc"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): StuUserFragmentMinePositionBinding {
        return StuUserFragmentMinePositionBinding.inflate(inflater, container)
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The first load and every later page both ask for 20 items.
            val pager = Pager(
                PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
                pagingSourceFactory = {
                    // A reload starts with no cancelled ids
                    viewModel.collections.value = emptyList()
                    MineCompanyViewModel.CompanyPagingSource(viewModel.sourceType)
                }
            )
            // cachedIn lets the same PagingData be transformed again each time collections changes
            // without refetching; combine re-runs the filter whenever either the pages or the
            // excluded-id list emits.
            pager.flow
                .cachedIn(viewModel.viewModelScope)
                .combine(viewModel.collections) { pagingData, excline ->
                    pagingData.filter { it.uuid !in excline }
                }
                .collectLatest {
                    // collectLatest cancels a pending submitData when a newer filtered PagingData
                    // arrives, so the latest filter result wins.
                    adapter.submitData(it)
                }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the list by the navigation bar height so the last item can scroll above it; the
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        // Any mode other than MODE_COLLECT, including -1, gets the history empty image and text.
        if (mode != MODE_COLLECT) {
            binding.stateFrameLayout.setManager(DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.ic_empty_viewed_position
                setDefaultEmptyText("暂无浏览记录哦~")
            })
        } else {
            binding.stateFrameLayout.setManager(DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.ic_empty_favorites_position
                setDefaultEmptyText("暂无收藏记录哦~")
            })
        }
        binding.swipeRefreshLayout.setColorSchemeColors(requireContext().getColor(R.color.stu_common_main))
        // The extra header text is shown only for the history; in other modes it keeps its layout
        // visibility.
        if (mode == MODE_HISTORY) {
            binding.textView.visibility = View.VISIBLE
        }
        // The footer-wrapped adapter goes to the RecyclerView, while loadStateFlow, refresh and
        // the listeners below still use the inner adapter.
        binding.recyclerView.adapter = adapter.withLoadMoreFooter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initListener() {
        bindViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect {
                // Only the refresh state drives the UI. For example, a finished load with zero
                // items shows the empty state, and a loaded page with items shows the content.
                when (val state = it.refresh) {
                    is LoadState.NotLoading -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (adapter.itemCount == 0) {
                            binding.stateFrameLayout.showEmptyState()
                        } else {
                            binding.stateFrameLayout.showContent()
                        }
                    }

                    is LoadState.Loading -> {
                        binding.swipeRefreshLayout.isRefreshing = true
                    }

                    is LoadState.Error -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        requireContext().showToast(state.error.message)
                    }
                }

            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
        // The event name and code depend on the mode; the company uuid is sent as contentId.
        adapter.onItemClickListener = { view, model, position ->
            page.addEvent(if (mode == MODE_COLLECT) "Collection" else "Re_Viewed", if (mode == MODE_COLLECT) "sxs_1000460" else "sxs_1000496", contentId = model.uuid)
            // A deregistered company only shows a message
            if (model.companyStatus == "destroy") {
                view.context.showToast("已注销")
            } else {
                // If no JobService is registered, get returns null and the click does nothing
                // beyond logging.
                ServiceManager.get(JobService::class)?.jumpCompany(view.context, model.uuid, null, null, null)
            }
            Unit
        }
        // Returning true consumes the long click.
        adapter.onItemLongClickListener = { view, model, position ->
            // Only the collections can remove an item; the history does not consume the long click
            if (mode == MODE_COLLECT) {
                // The block logs the cancel event and asks the view model to cancel the collection
                // for this uuid.
                showCancelCollectDialog {
                    page.addEvent("Collection", "sxs_1000463", contentId = model.uuid)
                    viewModel.cancelCollection(model.uuid)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * type is the fragment mode and selects the item layout variant and the summary binding.
     */
    class CompanyCollectionAdapter(private val type: Int) :
        PagingDataAdapter<CompanyCollectionModel, CompanyCollectionAdapter.VH>(
            Differ()
        ) {

        var onItemClickListener: ((view: View, model: CompanyCollectionModel, position: Int) -> Unit)? =
            null
        var onItemLongClickListener: ((view: View, model: CompanyCollectionModel, position: Int) -> Boolean)? =
            null

        class VH(val binding: StuUserItemCollectCompanyBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): VH {
            return VH(
                StuUserItemCollectCompanyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                // Visibility and margin are set once per holder, because type cannot change for
                // this adapter.
                if (type == MODE_COLLECT) {
                    binding.textView3.visibility = View.VISIBLE
                } else {
                    binding.textView3.visibility = View.GONE
                    binding.textView2.setMargins(right = itemView.dpToPx(25))
                }
                itemView.onClick {
                    // Clicks are ignored while the holder has no adapter position or the item is
                    // not yet loaded.
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { position ->
                            getItem(position)?.let { model ->
                                onItemClickListener?.invoke(it, model, position)
                            }
                        }
                }
                // Returns false, so the system does not consume the click, when there is no
                // position, no item or no listener.
                itemView.setOnLongClickListener {
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { position ->
                            getItem(position)?.let { model ->
                                onItemLongClickListener?.invoke(it, model, position) ?: false
                            }
                        } ?: false
                }
            }
        }

        class Differ : DiffUtil.ItemCallback<CompanyCollectionModel>() {
            override fun areItemsTheSame(
                oldItem: CompanyCollectionModel,
                newItem: CompanyCollectionModel
            ): Boolean {
                // Rows are matched by uuid; contents are compared with CompanyCollectionModel's
                // equals.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(
                oldItem: CompanyCollectionModel,
                newItem: CompanyCollectionModel
            ): Boolean {
                return oldItem == newItem
            }
        }

        override fun onBindViewHolder(
            holder: VH,
            position: Int
        ) {
            // A null item leaves the holder's previous content in place.
            val item = getItem(position) ?: return
            holder.binding.apply {
                val roundImageView = this.roundImageView
                // Layout params sizes may be MATCH_PARENT or WRAP_CONTENT, which are negative, or
                // 0 without params; buildOssUrl receives them as they are.
                val width = roundImageView.layoutParams?.width ?: 0
                val height = roundImageView.layoutParams?.height ?: 0
                val imageLoader = SingletonImageLoader.get(roundImageView.context)
                val request = ImageRequest.Builder(roundImageView.context)
                    .data(buildOssUrl(width, height, item.url))
                    .target(roundImageView)
                    .build()
                imageLoader.enqueue(request)
                textView.text = item.name
                textView2.text = root.context.buildTitleSpan(
                    item.isFinancing,
                    item.industry,
                    item.scale
                )
                // Uses the same "destroy" status the click handler checks before opening a
                // company.
                textView4.isVisible = item.companyStatus == "destroy"
                if (type == MODE_COLLECT) {
                    // Shown only when jobLabel exists and its isHirer is true.
                    imageView.isVisible = item.jobLabel?.isHirer == true
                    // With internNum of 0 or less, the summary is the fixed no-openings text.
                    textView3.text = if (item.internNum > 0) {
                        SpannableStringBuilder().apply {
                            val start = length
                            // Opaque ARGB colour; the hex literal is a Long, so it is converted to
                            // Int.
                            val color = ForegroundColorSpan(0xFFF66C6C.toInt())
                            val keyJob = item.keyJob
                            // For example, a 10-character keyJob becomes its first 8 characters
                            // plus "...", while 8 or fewer are kept whole.
                            val keyJobSb =
                                if (keyJob != null && keyJob.length > 8) {
                                    keyJob.substring(0, 8) + "..."
                                } else {
                                    keyJob
                                }
                            append(keyJobSb)
                            // The colour covers only the key job. Because the span's end is
                            // exclusive, "等" and the count appended after it stay uncoloured. For
                            // example, "Java" with 3 openings gives "Java等3个在招职位" with "Java" in
                            // red.
                            setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // A blank or null keyJob skips "等", leaving for example "3个在招职位".
                            if (!keyJob.isNullOrBlank()) {
                                append("等")
                            }
                            append(item.internNum.toString())
                            append("个在招职位")
                        }
                    } else {
                        "该公司无在招职位"
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Values passed as "param1" to pick the list; the factory and adapter compare against
         * them.
         */
        const val MODE_COLLECT = 0
        const val MODE_HISTORY = 1
    }

}
