/*
 * Shows the saved search history as wrapping tags that follow the Room table as it changes.
 * initData observes the DAO's getAll and hands each emitted list to HistoryAdapter. The adapter
 * diffs each list with HistoryDiff, which compares text alone. The view model is taken from the
 * activity, so this fragment shares state with the search screen that hosts it.
 */
package com.quavoro.tv.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvFragmentSearchHintBinding
import com.quavoro.tv.room.TvDatabase
import com.quavoro.tv.room.search.TVSearchHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TvSearchHintFragment : BaseViewBindingFragment<TvFragmentSearchHintBinding>() {
    internal val viewModel: TvSearchViewModel by activityViewModels()
    internal val historyAdapter = HistoryAdapter(HistoryDiff())

    fun onDeleteAllAction() {
        // Room calls run off the main thread here. The emptied table reaches the list only through
        // the getAll observer, which then submits an empty list.
        lifecycleScope.launch(Dispatchers.IO) {
            with(TvDatabase.instanceLazy.value.tvSearchHistoryDao()) {
                deleteAll()
            }
        }
    }

    override fun initData() {
        TvDatabase.instanceLazy.value.tvSearchHistoryDao().getAll().observe(viewLifecycleOwner) {
            historyAdapter.submitList(it)
        }

        historyAdapter.itemClickListener = TvSearchHintFragmentAction(this, 2)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // Vertical scrolling is turned off and nested scrolling is disabled, so the tags lay
            // out at full height instead of scrolling inside their own list.
            val lm = object : FlexboxLayoutManager(requireActivity()) {
                override fun canScrollVertically(): Boolean = false
            }.apply {
                flexDirection = 0
                // Wrap lets tags that overflow a row move onto a new line.
                flexWrap = 1
                justifyContent = 0
            }
            recyclerView.setHasFixedSize(false)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = lm
            recyclerView.addItemDecoration(FlexboxItemDecoration(requireActivity()).apply {
                setDrawable(requireActivity().getDrawable(R.drawable.tv_shape_transparency))
                setOrientation(1)
            })
            recyclerView.adapter = historyAdapter

            imageView.onClick(TvSearchHintFragmentAction(this@TvSearchHintFragment, 1))
        }
    }

    override fun initListener() {}
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TvFragmentSearchHintBinding {
        return TvFragmentSearchHintBinding.inflate(inflater, container, false)
    }

    companion object

    class HistoryDiff : DiffUtil.ItemCallback<TVSearchHistoryModel>() {
        override fun areItemsTheSame(oldItem: TVSearchHistoryModel, newItem: TVSearchHistoryModel): Boolean {
            // Items are matched by their text only, so two entries with equal content count as the
            // same item, and a change in any other field does not rebind the row.
            return oldItem.content == newItem.content
        }

        override fun areContentsTheSame(oldItem: TVSearchHistoryModel, newItem: TVSearchHistoryModel): Boolean {
            return oldItem.content == newItem.content
        }
    }

    class HistoryAdapter(callback: DiffUtil.ItemCallback<TVSearchHistoryModel>) : ListAdapter<TVSearchHistoryModel, HistoryAdapter.VH>(callback) {
        class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
        var itemClickListener: TvSearchHintFragmentAction? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val holder = VH(LayoutInflater.from(parent.context).inflate(R.layout.tv_item_search_history, parent, false))
            // The listener is attached once per holder and gets the holder and adapter rather than
            // a position, so recycled holders need no new listener on bind.
            holder.itemView.onClick(TvSearchAdapterAction(0, holder, this))
            return holder
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // getOrNull leaves the text null instead of throwing if the position is outside the
            // current list.
            holder.itemView.findViewById<TextView>(R.id.textView).text = currentList.getOrNull(position)?.content
            holder.itemView.layoutParams.run {
                if (this is FlexboxLayoutManager.LayoutParams) {
                    // A shrink of zero keeps each tag at its full width, so a tag too wide for the
                    // row wraps instead of being squeezed.
                    flexShrink = 0.0f
                }
            }
        }
    }
}
