/*
 * Shows a paged list of companies, as favourites when the integer "mode" argument is 0 and as
 * browsing history for any other value. The view model supplies a paging flow of companies and a
 * flow of locally removed uuids, and initData combines them so removed entries are dropped before
 * the adapter gets the data. The adapter's load-state flow drives the swipe-refresh spinner and
 * switches the state layout between the empty page and the content. Taps and long presses reach
 * the view model through the adapter's callback fields, which initListener assigns.
 */
package com.quavoro.activity.mine.company

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.paging.filter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavoro.activity.R
import com.quavoro.activity.databinding.FragmentMinePosition2Binding
import com.quavoro.activity.databinding.ItemCollectCompanyBinding
import com.quavoro.activity.job.buildCompanyInfo
import com.quavoro.baselibrary.extension.loadInto
import com.quavoro.baselibrary.extension.resize
import com.quavoro.baselibrary.glide.Options
import com.quavoro.baselibrary.paging.withHolder
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dp
import com.quavoro.ktutils.view.onClick
import com.quavoro.model.http.response.CompanyCollectionModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class MineCompanyFragment : BaseViewBindingFragment<FragmentMinePosition2Binding>() {

    /**
     * The factory passes mode into the view model, so creating the view model reads the fragment
     * arguments; it must not be first accessed before the arguments exist.
     */
    private val viewModel: MineCompanyViewModel by viewModels(factoryProducer = {
        viewModelFactory { initializer { MineCompanyViewModel(mode) } }
    })
    private val daPage = DAHelper.DAPage()

    // 0: favourites, 1: browsing history
    private val mode: Int by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt("mode") }
    /**
     * Created once per fragment instance, so it outlives view recreation; its mode fixes the item
     * layout for every holder it creates.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { CompanyCollectionAdapter(mode) }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentMinePosition2Binding.inflate(inflater, container, false)

    override fun initListener() {
        with(viewModel) { observeViewModel(this) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed,
            // and the spinner shows only while a refresh load is in progress.
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.refreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
                // A finished refresh with no items shows the empty page instead of a blank list.
                if (loadStates.refresh is LoadState.NotLoading) {
                    if (adapter.itemCount == 0) binding.stateLayout.showEmpty() else binding.stateLayout.showContent(true)
                }
            }
        }
        // A swipe reloads from the first page; the removed-uuid filter in initData still applies
        // to the reloaded data.
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        adapter.onItemClick = { viewModel.openCompanyDetail(requireContext(), it) }
        // Nothing is removed here directly: the row disappears only if the view model emits its
        // uuid on removedUuids, which initData filters out.
        adapter.onItemLongClick = { viewModel.removeCompany(it) }
    }

    override fun initView(savedInstanceState: Bundle?) = with(binding) {
        // Bottom padding equals the navigation bar inset so the last row can scroll clear of the
        // bar. The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        if (mode == 0) stateLayout.setManager(
            DefaultStatePageManager().apply {
                drawableRes = R.drawable.ic_empty_favor
                message = "暂无收藏记录哦~"
            }
        ) else stateLayout.setManager(
            DefaultStatePageManager().apply {
                drawableRes = R.drawable.ic_empty_browsing_history
                message = "暂无浏览记录哦~"
            }
        )
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorWhiteBlue))
        if (mode == 1) tvHistoryNotice.isVisible = true
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter.withHolder()
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // combine re-emits whenever either flow changes, so a new removal re-filters the
            // latest PagingData without a network reload. collectLatest cancels a pending
            // submitData when a newer value arrives.
            viewModel.companies
                .combine(viewModel.removedUuids) { data, removedUuids ->
                    // Hide companies that were removed locally
                    data.filter { !removedUuids.contains(it.uuid) }
                }
                .collectLatest { adapter.submitData(it) }
        }
    }

    companion object

    class CompanyCollectionAdapter(private val mode: Int) :
        PagingDataAdapter<CompanyCollectionModel, CompanyCollectionAdapter.VH>(Differ()) {

        class VH(val binding: ItemCollectCompanyBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Rows match by uuid and are rebound only when the whole model differs by equals.
         */
        class Differ : DiffUtil.ItemCallback<CompanyCollectionModel>() {
            override fun areItemsTheSame(oldItem: CompanyCollectionModel, newItem: CompanyCollectionModel) =
                oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: CompanyCollectionModel, newItem: CompanyCollectionModel) =
                oldItem == newItem
        }

        var onItemClick: ((CompanyCollectionModel) -> Unit)? = null
        var onItemLongClick: ((CompanyCollectionModel) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
            ItemCollectCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            // Layout is fixed at creation because mode never changes per adapter. History rows
            // hide the job count and push tvInfo down 25dp to fill the gap.
            if (mode == 0) {
                binding.tvPositionNum.isVisible = true
            } else {
                binding.tvPositionNum.isGone = true
                (binding.tvInfo.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp(25)
            }
            itemView.onClick {
                // Clicks during a layout pass (NO_POSITION) or on a not-yet-loaded placeholder
                // (null item) are ignored.
                val position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@onClick
                onItemClick?.invoke(getItem(position) ?: return@onClick)
            }
            itemView.setOnLongClickListener {
                val position = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?: return@setOnLongClickListener false
                // Returns false when there is no item, so the long press is not consumed.
                // Otherwise it returns true even when no callback is set.
                onItemLongClick?.invoke(getItem(position) ?: return@setOnLongClickListener false)
                true
            }
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val model = getItem(position) ?: return
            val ivCompany = holder.binding.ivCompany
            // A missing layout param gives 0 for that dimension; the values are passed to resize
            // unchanged.
            val url = model.url.resize(
                ivCompany.layoutParams?.width ?: 0,
                ivCompany.layoutParams?.height ?: 0,
                90,
            )
            val options = Options<Drawable>()
            // The cross-fade transition is added only when the default options enable it.
            val request = Glide.with(ivCompany).asDrawable().let {
                if (options.crossFade) it.transition(Options.crossFadeTransition()) else it
            }
            request.loadInto(url, options, ivCompany)
            holder.binding.tvName.text = model.name
            holder.binding.tvInfo.text =
                buildCompanyInfo(holder.binding.root.context, model.city, model.industry, model.scale)
            // The cancellation label appears only when companyStatus is exactly "destroy".
            holder.binding.tvCancellation.isVisible = model.companyStatus == "destroy"

            if (mode == 0) {
                holder.binding.ivLabelLovedHirer.isVisible =
                    model.jobLabel?.isHirer ?: false
                // Example: keyJob "ABCDEFGHIJ" and internNum 3 give "ABCDEFGH...等3个在招职位", with the
                // first 11 characters coloured. A null keyJob gives "3个在招职位", and internNum 0
                // gives the fixed no-openings text.
                holder.binding.tvPositionNum.text = if (model.internNum > 0) {
                    SpannableStringBuilder().apply {
                        val color = ForegroundColorSpan(0xFFF66C6C.toInt())
                        val start = length
                        val keyJob = model.keyJob
                        if (keyJob != null && keyJob.length > 8) {
                            append(keyJob.substring(0, 8) + "...")
                        } else {
                            append(keyJob.orEmpty())
                        }
                        // The span runs from start to the current end, so it covers only the key
                        // job text. An empty keyJob leaves a zero-length span.
                        setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        // A blank but non-null keyJob is still appended, but it gets no "等"
                        // suffix.
                        if (keyJob != null && !keyJob.isBlank()) append("等") else append("")
                        append("${model.internNum}个在招职位")
                    }
                } else "该公司无在招职位"
            }
        }
    }
}
