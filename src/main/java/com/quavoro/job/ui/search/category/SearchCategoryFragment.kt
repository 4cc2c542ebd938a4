/*
 * Shows a searchable category picker. It has a list of industries, and beside it the category
 * groups of the selected industry, where each group holds a two-column grid of keyword details.
 * initView must run before any LiveData update arrives, because it creates the lateinit adapters
 * that the observers fill. The industries LiveData shows the content, selects the first industry
 * and fills both lists. An industry click moves the selection and swaps the group list, while a
 * detail click writes its keyword to the activity-scoped SearchViewModel.
 */
package com.quavoro.job.ui.search.category

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.base.adapter.BaseAdapterViewHolder
import com.quavoro.base.adapter.ClickListenerBinder
import com.quavoro.base.selectSingle
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.StatePageManager
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.job.ui.search.SearchViewModel
import databinding.CategoryDetailBinding
import databinding.CategoryGroupBinding
import databinding.IndustryItemBinding
import databinding.SearchCategoryBinding

class SearchCategoryFragment : BaseViewBindingFragment<SearchCategoryBinding>() {

    /**
     * Holds the industries as IndustryItem rows; its selected item decides what categoryAdapter
     * shows.
     */
    private lateinit var industryAdapter: MultiTypeAdapter
    /**
     * Holds the CategoryGroup rows of whichever industry is currently selected.
     */
    private lateinit var categoryAdapter: MultiTypeAdapter
    private val viewModel by viewModels<CategoryViewModel>()
    /**
     * Scoped to the host activity, so the keyword set here is seen by anything else observing that
     * same SearchViewModel.
     */
    private val activityVM by activityViewModels<SearchViewModel>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SearchCategoryBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        with(mViewBinding) {
            stateLayout.setManager(StatePageManager.Builder().build())
            industryList.let {
                industryAdapter = MultiTypeAdapter().apply {
                    register(IndustryItem::class.java, IndustryAdapter())
                    it.adapter = this
                }
                it.layoutManager = LinearLayoutManager(it.context)
            }
            categoryList.let {
                categoryAdapter = MultiTypeAdapter().apply {
                    register(IndustryItem.CategoryGroup::class.java, GroupAdapter())
                    it.adapter = this
                }
                it.layoutManager = LinearLayoutManager(it.context)
            }
        }
    }

    override fun observeViewModel() {
        // The emitted string is shown as the error message of the state layout, and its retry
        // action calls reload.
        viewModel.keywordEvent.observe(this) { onKeywordChanged(it) }
        viewModel.industries.observe(this) { onIndustriesLoaded(it) }
    }

    override fun onRetry() {
        reload()
    }

    /**
     * Shows loading first; the result comes back through the industries observer, which switches
     * the layout to content.
     */
    private fun reload() {
        mViewBinding.stateLayout.showLoading()
        viewModel.loadIndustries()
    }

    private fun setKeyword(name: String?) {
        activityVM.keyword.value = name
    }

    private fun onKeywordChanged(s: String) {
        mViewBinding.stateLayout.showError(s) { reload() }
    }

    private fun onIndustriesLoaded(list: List<IndustryItem>) {
        mViewBinding.stateLayout.showContent()
        // Expects a non-empty list whose first item has non-null groups, so the first industry
        // starts selected and its groups fill the second list.
        list[0].isSelected = true
        industryAdapter.items = list
        industryAdapter.notifyDataSetChanged()

        categoryAdapter.items = list[0].groups!!
        categoryAdapter.notifyDataSetChanged()
    }

    private class IndustryViewHolder(
        val binding: IndustryItemBinding
    ) : BaseAdapterViewHolder<IndustryItem>(binding.root)

    private class DetailViewHolder(
        val binding: CategoryDetailBinding
    ) : BaseAdapterViewHolder<IndustryItem.CategoryDetail>(binding.root)

    /**
     * Each group row owns a nested detail adapter, created once in onCreateViewHolder and refilled
     * on every bind, so recycled rows reuse it.
     */
    private class GroupViewHolder(
        val binding: CategoryGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        lateinit var detailAdapter: MultiTypeAdapter
    }

    private inner class DetailAdapter
        : ItemViewBinder<IndustryItem.CategoryDetail, DetailViewHolder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): DetailViewHolder {
            val binding = CategoryDetailBinding.inflate(inflater, parent, false)
            return DetailViewHolder(binding).apply {
                // The binder is made once per holder and re-bound to the current item in
                // onBindViewHolder, so a click passes the detail now shown rather than the one
                // first bound.
                clickBinder = ClickListenerBinder.create { onDetailClick(it) }
                itemView.setOnClickListener(clickBinder)
            }
        }

        private fun onDetailClick(item: IndustryItem.CategoryDetail) {
            // Records the detail click before the keyword is published.
            TrackingSdk.trackEvent("ssy", "Search", "sxs_1000121")
            setKeyword(item.keyword)
        }

        override fun onBindViewHolder(holder: DetailViewHolder, item: IndustryItem.CategoryDetail) {
            holder.binding.name.text = item.keyword
            holder.clickBinder.bind(item)
        }
    }

    private inner class GroupAdapter : ItemViewBinder<IndustryItem.CategoryGroup, GroupViewHolder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): GroupViewHolder {
            val binding = CategoryGroupBinding.inflate(inflater, parent, false)
            val holder = GroupViewHolder(binding).apply {
                binding.detailList.let {
                    // A new DetailAdapter per group holder; it is an inner class so its click can
                    // reach setKeyword on this fragment.
                    detailAdapter = MultiTypeAdapter().apply {
                        register(
                            IndustryItem.CategoryDetail::class.java,
                            DetailAdapter()
                        )
                        it.adapter = this
                    }
                    // Lays the group's details out two per row.
                    it.layoutManager = GridLayoutManager(it.context, 2)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: GroupViewHolder, item: IndustryItem.CategoryGroup) {
            holder.binding.title.text = item.name
            // A group must have non-null details; the whole nested list is replaced and redrawn on
            // each bind.
            holder.detailAdapter.items = item.details!!
            holder.detailAdapter.notifyDataSetChanged()
        }
    }

    private inner class IndustryAdapter : ItemViewBinder<IndustryItem, IndustryViewHolder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): IndustryViewHolder {
            val binding = IndustryItemBinding.inflate(inflater, parent, false)
            return IndustryViewHolder(binding).apply {
                clickBinder = ClickListenerBinder.create { onIndustryClick(it) }
                itemView.setOnClickListener(clickBinder)
            }
        }

        // Marks the clicked industry as selected and shows its category groups
        private fun onIndustryClick(item: IndustryItem) {
            TrackingSdk.trackEvent("ssy", "Search", "sxs_1000120")
            // adapter here is the industry list's adapter, so selectSingle acts on the same items
            // that industryAdapter shows.
            adapter.items.selectSingle(item)
            categoryAdapter.items = item.groups!!
            // Both lists are fully refreshed, so every industry row re-reads isSelected and the
            // category list shows the clicked industry's groups.
            industryAdapter.notifyDataSetChanged()
            categoryAdapter.notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: IndustryViewHolder, item: IndustryItem) {
            // The selected state drives the row's state-dependent drawables, while the bold
            // typeface below marks it in text.
            holder.itemView.isSelected = item.isSelected
            holder.binding.name.run {
                text = item.name
                paint.typeface = when (item.isSelected) {
                    true -> Typeface.DEFAULT_BOLD
                    false -> Typeface.DEFAULT
                }
            }
            holder.clickBinder.bind(item)
        }
    }
}
