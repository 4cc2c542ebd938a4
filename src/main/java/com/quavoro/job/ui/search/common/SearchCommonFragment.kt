/*
 * Builds the search landing screen, which stacks up to three sections (search history, recommended
 * keywords and hot companies) in one RecyclerView through a ConcatAdapter, with a
 * FlexboxLayoutManager wrapping the items into rows. Each section adapter owns an AsyncListDiffer
 * that is fed by LiveData observers set up in initListener. Each adapter also keeps position 0 for
 * a title header, so a shared ItemListUpdateCallback shifts every diff position by one. A section
 * is added to the ConcatAdapter once its list is non-empty and removed when the list is null or
 * empty, so a header never shows without items. Tapping a history or recommend item writes the
 * keyword into the activity-scoped SearchVM, and tapping a hot company opens its detail screen.
 */
package com.quavoro.job.ui.search.common

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import coil3.load

import com.google.android.flexbox.FlexboxLayoutManager
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentSearchCommonBinding
import com.quavoro.job.databinding.JobItemCommonTitleBinding
import com.quavoro.job.databinding.JobItemSearchCommonBinding
import com.quavoro.job.ui.search.SearchActivity
import com.quavoro.job.ui.search.SearchActivityEventHandler
import com.quavoro.job.ui.search.SearchVM
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.job.ui.company.v2.CompanyDetailV2Activity
import com.quavoro.ktutils.view.onClick

class SearchCommonFragment : BaseViewBindingFragment<JobFragmentSearchCommonBinding>() {

    /**
     * Scoped to this fragment. It supplies hotInfoView, the source for both the recommend and hot
     * company sections.
     */
    private val viewModel by viewModels<SearchCommonVM>()
    /**
     * Scoped to the activity, so this is the same SearchVM instance the hosting activity and its
     * other fragments see. History and the selected keyword live here.
     */
    private val searchVM by activityViewModels<SearchVM>()

    /**
     * Starts empty. addAdapter appends to the end, so the on-screen section order follows the
     * order in which each section last became non-empty, not the order the adapters are declared.
     * All three adapters reuse view types 1 and 2, and the ConcatAdapter's default isolated view
     * types keep their holders apart.
     */
    private val concatAdapter = ConcatAdapter()
    /**
     * Lazy without locking, because it is only touched from main-thread callbacks. The first
     * lambda receives a tapped history keyword and the second handles the header arrow.
     */
    private val historyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HistoryAdapter(
            { keyword ->
                searchVM.searchHistory.value = keyword
            },
            {
                searchVM.clearSearchHistory()
            }
        )
    }
    /**
     * A tapped recommendation becomes the search keyword. A null name becomes an empty string.
     */
    private val recommendAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RecommendAdapter { data ->
            searchVM.searchHistory.value = data.name.orEmpty()
        }
    }
    private val hotCompanyAdapter by lazy(LazyThreadSafetyMode.NONE) {
        HotCompanyAdapter()
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun initListener() {
        // The recommend and hot company sections read the same hotInfoView through two separate
        // observers, and each one submits only its own field.
        viewModel.hotInfoView.observe(viewLifecycleOwner) { info ->
            val list = info?.recommendSearchKey
            // A null list is submitted as-is and clears the differ. The adapter is then detached
            // just below, so its lone header disappears too.
            recommendAdapter.differ.submitList(list)
            if (list.isNullOrEmpty()) {
                concatAdapter.removeAdapter(recommendAdapter)
            } else if (recommendAdapter !in concatAdapter.adapters) {
                concatAdapter.addAdapter(recommendAdapter)
            }
        }
        // History comes from the shared SearchVM, so clearing it there also empties and removes
        // this section.
        searchVM.history.observe(viewLifecycleOwner) { list ->
            historyAdapter.differ.submitList(list)
            if (list.isNullOrEmpty()) {
                concatAdapter.removeAdapter(historyAdapter)
            } else if (historyAdapter !in concatAdapter.adapters) {
                concatAdapter.addAdapter(historyAdapter)
            }
        }
        viewModel.hotInfoView.observe(viewLifecycleOwner) { info ->
            val list = info?.hotCompany
            hotCompanyAdapter.differ.submitList(list)
            if (list.isNullOrEmpty()) {
                concatAdapter.removeAdapter(hotCompanyAdapter)
            } else if (hotCompanyAdapter !in concatAdapter.adapters) {
                concatAdapter.addAdapter(hotCompanyAdapter)
            }
        }
        // Clears history in the same way as the history header's arrow.
        binding.imageView.onClick {
            searchVM.clearSearchHistory()
        }
        binding.roundImage.onClick {
            //后退
            SearchActivityEventHandler(requireActivity() as SearchActivity, 2)(it)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        //处理inset
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = bars.bottom)
            // Returns the insets unconsumed so other views still receive them.
            insets
        }
        binding.recyclerView.adapter = concatAdapter
        // Flexbox lays items out in wrapping rows, which gives the items their chip-like
        // arrangement.
        binding.recyclerView.layoutManager = FlexboxLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(SimpleDecoration())
    }

    /**
     * Starts the loads that the observers in initListener react to. Results arrive through
     * LiveData, not as return values.
     */
    override fun initData() {
        searchVM.loadSearchHistory()
        viewModel.getHotInfo()
        viewModel.getAd()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentSearchCommonBinding {
        return JobFragmentSearchCommonBinding.inflate(layoutInflater)
    }

    /**
     * Adds 15dp of right and bottom spacing only to ItemViewHolder items, so section titles get no
     * extra gap.
     */
    class SimpleDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val viewHolder = parent.getChildViewHolder(view)
            if (viewHolder is ItemViewHolder) {
                outRect.right = 15.dpToPx(parent)
                outRect.bottom = 15.dpToPx(parent)
            }
        }
    }

    /**
     * Maps differ positions to adapter positions past the header. For example, inserting 3 items
     * at list index 0 becomes notifyItemRangeInserted(1, 3).
     */
    class ItemListUpdateCallback(val adapter: RecyclerView.Adapter<*>) : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position + 1, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(position + 1, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition + 1, toPosition + 1)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position + 1, count, payload)
        }
    }

    class HotCompanyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val differ = AsyncListDiffer(
            ItemListUpdateCallback(this),
            AsyncDifferConfig.Builder(Differ()).build()
        )

        override fun getItemViewType(position: Int): Int {
            // Position 0 is always the title header (type 1), and every other position is an item
            // (type 2).
            return if (position == 0) 1 else 2
        }

        override fun getItemCount(): Int {
            // Counts the header, so a list of 3 companies gives 4 rows. An empty list still
            // reports 1, which is why the fragment detaches empty sections.
            return differ.currentList.size + 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (viewType == 1) {
                return TitleVH(parent).also {
                    it.binding.title.text = "热门企业"
                }
            } else {
                return ItemViewHolder(parent).also {
                    // Set once at creation, so every company name is capped at 8 ems and cut off
                    // with an ellipsis.
                    it.binding.titleText.maxEms = 8
                    it.binding.titleText.ellipsize = TextUtils.TruncateAt.END
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                // Subtracts one for the header. getOrNull skips binding if the list has shrunk
                // under a stale position.
                val hotResponse = differ.currentList.getOrNull(position - 1) ?: return
                holder.binding.run {
                    titleText.text = hotResponse.name
                    // The listener is rebound on every bind, so it always captures the current
                    // company. The event is recorded before the detail screen opens.
                    root.onClick {
                        DAHelper.addEvent(
                            "ssy", "search", "search_1000015",
                            hotResponse.adId,
                            extValue = titleText.text.toString()
                        )
                        CompanyDetailV2Activity.start(root.context, hotResponse.companyUuid)
                    }
                }
            }
        }

        class Differ : DiffUtil.ItemCallback<HotCompanyResponse>() {
            override fun areItemsTheSame(
                oldItem: HotCompanyResponse,
                newItem: HotCompanyResponse
            ): Boolean {
                // Items are matched by adId, so two entries with the same adId count as one moving
                // or changing item.
                return oldItem.adId == newItem.adId
            }

            override fun areContentsTheSame(
                oldItem: HotCompanyResponse,
                newItem: HotCompanyResponse
            ): Boolean {
                // Relies on the response type's equals to decide whether a rebind is needed.
                return oldItem == newItem
            }
        }
    }

    class HistoryAdapter(
        val clickListener: (String) -> Unit,
        val headerListener: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val differ = AsyncListDiffer(
            ItemListUpdateCallback(this),
            AsyncDifferConfig.Builder(Differ()).build()
        )

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) 1 else 2
        }

        override fun getItemCount(): Int {
            return differ.currentList.size + 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (viewType == 1) {
                return TitleVH(parent).also {
                    it.binding.title.text = "历史记录"
                    // Only the history header shows the arrow, and tapping it runs headerListener.
                    it.binding.arrow.isVisible = true
                    it.binding.arrow.onClick {
                        headerListener()
                    }
                }
            } else {
                return ItemViewHolder(parent).also { holder ->
                    holder.itemView.onClick {
                        // Reads the keyword from the displayed text instead of the list. This
                        // works because onBindViewHolder writes the keyword into titleText.
                        clickListener(holder.binding.titleText.text.toString())
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val hotResponse = differ.currentList.getOrNull(position - 1) ?: return
                holder.binding.run {
                    titleText.text = hotResponse
                }
            }
        }

        class Differ : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                // DiffUtil only asks this after areItemsTheSame has returned true, which for
                // strings means the text is equal, so there is nothing left to compare.
                return true
            }
        }

    }

    /**
     * 猜你要搜
     */
    class RecommendAdapter(
        val clickListener: (RecommendSearchKeyResponse) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val differ = AsyncListDiffer(
            ItemListUpdateCallback(this),
            AsyncDifferConfig.Builder(Differ()).build()
        )

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) 1 else 2
        }

        override fun getItemCount(): Int {
            return differ.currentList.size + 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                TitleVH(parent).also {
                    it.binding.title.text = "猜你要搜"
                }
            } else {
                // The return here exits onCreateViewHolder directly, so the outer return only ever
                // yields the TitleVH branch.
                return ItemViewHolder(parent).also { holder ->
                    holder.itemView.onClick {
                        // bindingAdapterPosition is relative to this adapter, not the
                        // ConcatAdapter. Subtracting one for the header gives the list index, and
                        // NO_POSITION is skipped while an update is pending.
                        val position = holder.bindingAdapterPosition
                        if(position != RecyclerView.NO_POSITION ){
                            val data = differ.currentList.getOrNull(position - 1)?: return@onClick
                            clickListener(data)
                        }
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                val hotResponse = differ.currentList.getOrNull(position - 1) ?: return
                // Stores adId on the view so onViewAttachedToWindow, which receives no position,
                // can report it.
                holder.itemView.tag = hotResponse.adId
                holder.binding.run {
                    titleText.text = hotResponse.name
                    iconImage.run {
                        val icon = hotResponse.icon
                        if (!icon.isNullOrBlank()) {
                            // Requests an image sized to the icon's layout params, passing 0 for a
                            // side when there are no params.
                            load(
                                buildOssUrl(
                                    layoutParams?.width ?: 0,
                                    layoutParams?.height ?: 0,
                                    icon
                                )
                            )
                            isVisible = true
                        } else {
                            // Hidden when the icon is blank, so a recycled holder does not show
                            // the icon from an earlier item.
                            isVisible = false
                        }
                    }
                }
            }
        }

        /**
         * Fires each time an item view is attached, including when it scrolls back into view, so
         * one card can be reported many times. The values come from the tag and text set during
         * binding.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder is ItemViewHolder) {
                //热词卡片
                DAHelper.addEvent(
                    "ssy", "ads", "ads_1000029",
                    holder.itemView.tag?.toString(),
                    extValue1 = holder.binding.titleText.text.toString(),
                )
            }
        }

        class Differ : DiffUtil.ItemCallback<RecommendSearchKeyResponse>() {
            override fun areItemsTheSame(
                oldItem: RecommendSearchKeyResponse,
                newItem: RecommendSearchKeyResponse
            ): Boolean {
                // Matched by adId, like the hot companies. Contents are compared with the type's
                // equals.
                return oldItem.adId == newItem.adId
            }

            override fun areContentsTheSame(
                oldItem: RecommendSearchKeyResponse,
                newItem: RecommendSearchKeyResponse
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The header row shared by all three sections. Each adapter sets its own title text when it
     * creates this holder.
     */
    class TitleVH(val binding: JobItemCommonTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            binding = JobItemCommonTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The item row shared by all three sections. Each adapter configures it and attaches its own
     * listeners when it creates the holder.
     */
    class ItemViewHolder(val binding: JobItemSearchCommonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            binding = JobItemSearchCommonBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    }
}
