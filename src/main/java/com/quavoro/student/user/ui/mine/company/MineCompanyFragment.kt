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
import androidx.viewbinding.ViewBinding
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.paging.withLoadMore
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setMargins
import com.quavoro.student.common.R
import com.quavoro.student.user.databinding.StuUserFragmentMinePositionBinding
import com.quavoro.student.user.databinding.StuUserItemCollectCompanyBinding
import com.quavoro.student.user.model.CompanyCollectionModel
import com.quavoro.student.user.ui.mine.buildTitleSpan
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class MineCompanyFragment : BaseViewBindingFragment<StuUserFragmentMinePositionBinding>() {

    /**
     * When arguments are absent the mode is -1, which matches neither constant. When arguments
     * exist but lack "mode", Bundle.getInt returns 0, so the list falls back to MODE_COLLECT.
     */
    val mode by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("mode") ?: -1
    }
    private val viewModel: MineCompanyViewModel by viewModels { MineCompanyViewModelFactory(this) }

    /**
     * Lazy so that the mode is read from arguments only on first use, once the fragment is
     * attached.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CompanyCollectionAdapter(mode)
    }

    private val page = DAHelper.DAPage().apply {
        pageName = "wdsc"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return StuUserFragmentMinePositionBinding.inflate(inflater, container)
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val pager = Pager(
                PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
                pagingSourceFactory = { viewModel.pagingSource() }
            )
            // Caching happens before the combine, so a new excludedIds value re-filters the
            // already loaded pages instead of reloading from the paging source. collectLatest
            // drops a submit still in progress when a newer filtered list arrives.
            pager.flow
                .cachedIn(viewModel.viewModelScope)
                .combine(viewModel.excludedIds) { pagingData, excline ->
                    pagingData.filter { it.uuid !in excline }
                }
                .collectLatest {
                    adapter.submitData(it)
                }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bottom padding tracks the navigation bar inset. The insets are returned unconsumed so
        // other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        // Any mode other than MODE_COLLECT, including -1, gets the browsing-history empty text.
        if (mode != MODE_COLLECT) {
            binding.stateFrameLayout.manager = DefaultStatePageManager().apply {
                defaultEmptyImageRes = R.drawable.stu_common_ic_no_data
                defaultEmptyText = "暂无浏览记录哦~"
            }
        } else {
            binding.stateFrameLayout.manager = DefaultStatePageManager().apply {
                defaultEmptyImageRes = 2131232312
                defaultEmptyText = "暂无收藏记录哦~"
            }
        }
        binding.swipeRefreshLayout.setColorSchemeColors(requireContext().getColor(R.color.stu_common_main))
        // The extra text view is shown only for MODE_HISTORY, not for -1.
        if (mode == MODE_HISTORY) {
            binding.textView.visibility = View.VISIBLE
        }
        binding.recyclerView.adapter = adapter.withLoadMore()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initListener() {
        bindViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect {
                // Only the refresh state drives the empty or content page. Append states are left
                // to the load-more footer.
                when (val state = it.refresh) {
                    is LoadState.NotLoading -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // The item count is read after filtering, so a page whose items are all
                        // excluded also shows the empty state.
                        if (adapter.itemCount == 0) {
                            binding.stateFrameLayout.showEmpty()
                        } else {
                            binding.stateFrameLayout.showContent()
                        }
                    }

                    is LoadState.Loading -> {
                        binding.swipeRefreshLayout.isRefreshing = true
                    }

                    is LoadState.Error -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        showToast(state.error.message)
                    }
                }

            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
        adapter.onItemClickListener = { view, model, position ->
            DAHelper.customClick(
                "qyshwfstuclasdgtwsdlkj",
                "",
                buildJsonObject {
                    put("company_uuid", model.uuid)
                }
            )
            model.start(view.context)
            Unit
        }
        // Returning true consumes the long click. viewModel.collect runs only from the dialog
        // callback.
        adapter.onItemLongClickListener = { view, model, position ->
            showCancelCollectDialog {
                DAHelper.customClick(
                    "qyshwfstuclasdgtwsdlk",
                    "",
                    buildJsonObject {
                        put("company_uuid", model.uuid)
                    }
                )
                viewModel.collect(model)
            }
            true
        }
    }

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
                // The layout depends only on the adapter-wide type, so it is fixed when the holder
                // is created rather than on every bind.
                if (type == MODE_COLLECT) {
                    binding.positionTextView.visibility = View.VISIBLE
                } else {
                    binding.positionTextView.visibility = View.GONE
                    binding.titleTextView.setMargins(end = dpToPx(25))
                }
                itemView.onClick {
                    // The holder may have no adapter position while it is being removed or
                    // animated; such clicks are ignored.
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                        ?.let { position ->
                            getItem(position)?.let { model ->
                                onItemClickListener?.invoke(it, model, position)
                            }
                        }
                }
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
                // Identity is the uuid. Any other field change counts as a content change via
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
            val item = getItem(position) ?: return
            holder.binding.apply {
                val roundImageView = logoImageView
                // These are raw layout-param values, so MATCH_PARENT or WRAP_CONTENT pass through
                // as negative constants. They are 0 when no params are set.
                val width = roundImageView.layoutParams?.width ?: 0
                val height = roundImageView.layoutParams?.height ?: 0
                val imageLoader = SingletonImageLoader.get(roundImageView.context)
                val request = ImageRequest.Builder(roundImageView.context)
                    .data(buildOssUrl(width, height, item.url))
                    .target(roundImageView)
                    .build()
                imageLoader.enqueue(request)
                nameTextView.text = item.name
                titleTextView.text = root.context.buildTitleSpan(
                    item.isFinancing,
                    item.industry,
                    item.scale
                )
                // The offline marker appears only when companyStatus is exactly "destroy".
                tvOfflineEnt.isVisible = item.companyStatus == "destroy"
                if (type == MODE_COLLECT) {
                    hirerView.isVisible = item.jobLabel?.isHirer == true
                    // A count of 0 or below shows the fixed no-openings text instead of the
                    // spanned summary.
                    positionTextView.text = if (item.internNum > 0) {
                        SpannableStringBuilder().apply {
                            // The builder is new, so start is 0 and the red span covers only the
                            // key-job text.
                            val start = length
                            val color = ForegroundColorSpan(0xFFF66C6C.toInt())
                            val keyJob = item.keyJob
                            // Names longer than 8 characters are cut. A 10-character name becomes
                            // its first 8 characters plus "..." (11 characters).
                            val keyJobSb =
                                if (keyJob != null && keyJob.length > 8) {
                                    keyJob.substring(0, 8) + "..."
                                } else {
                                    keyJob
                                }
                            append(keyJobSb)
                            setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            // The "等" joiner is added only when a key job is present, for example
                            // key job + "等" + "3" + "个在招职位".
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
        const val MODE_COLLECT = 0
        const val MODE_HISTORY = 1
    }

}
