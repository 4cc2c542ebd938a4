/*
 * Shows paged search results in a grid, with a state page that displays an empty-result message
 * and a bottom padding that keeps the list above the navigation bar. Each change of the shared
 * view model's searchText cancels the running collection and starts a new one that feeds the view
 * model's pagingFlow into pagingAdapter. Because pagingAdapter is lateinit, it has to be assigned
 * before the first searchText emission reaches collectPagingData. RvDecoration spreads the gutter
 * between grid cells, and RvAdapter binds each result, loading its images through Coil at sizes
 * taken from the views' layout params.
 */
package com.quavoro.tv.ui.search

import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvFragmentSearchResultCompanyBinding
import com.quavoro.tv.databinding.TvItemHomeNormalBinding
import com.quavoro.tv.model.TvLiveSearchModel
import com.quavoro.tv.model.TvState
import com.quavoro.tv.model.toTvState
import kotlinx.coroutines.flow.collectLatest

class TvSearchResultFragment : BaseViewBindingFragment<TvFragmentSearchResultCompanyBinding>() {

    /**
     * activityViewModels scopes this view model to the host activity, so searchText and pagingFlow
     * are the same instances that other fragments of that activity use.
     */
    internal val viewModel: TvSearchViewModel by activityViewModels()

    internal val daPage = DAHelper.DAPage().apply { pageName = "kxss" }

    internal var initialized = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var pagingAdapter: RvAdapter

    /**
     * Holds the coroutine that collects the current pagingFlow, so the next searchText change can
     * cancel it; it stays null until the first emission.
     */
    private var collectJob: Job? = null

    override fun initData() {
        bindViewModel(viewModel)
        observeData()
    }

    override fun initListener() {
        TvSearchResultAction(this, 0).invoke(null)
    }

    override fun initView(savedInstanceState: Bundle?) = with(binding) {
        stateFrameLayout.setManager(
            DefaultStatePageManager().apply {
                setDefaultEmptyImage()
                setDefaultEmptyText("暂时没有相应搜索结果哦～")
            }
        )

        val windowType = WindowTypeClass.fromActivity(requireActivity())
        // The grid shows half as many items per row as the window has layout columns; for example,
        // 12 columns give 6 items per row.
        val spanCount = windowType.columns / 2

        // Keep the list above the navigation bar
        val navigationBarHeight = activity?.let { hostActivity ->
            if (Build.VERSION.SDK_INT >= 30) {
                hostActivity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                val resources = hostActivity.resources
                val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (identifier != 0) {
                    resources.getDimensionPixelSize(identifier)
                } else {
                    0
                }
            }
        } ?: 0
        // The setPadding at the end of initView replaces left, top and right with
        // windowType.margin, so only the bottom value set here lasts.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            navigationBarHeight
        )
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Inside a ConcatAdapter, rows from RvAdapter take one span and rows from any
                    // other wrapped adapter take the full width. When the adapter is not a
                    // ConcatAdapter, the result is null and falls to else, giving every item one
                    // span.
                    val isWrappedAdapter = (binding.recyclerView.adapter as? ConcatAdapter)
                        ?.getWrappedAdapterAndPosition(position)
                        ?.let { wrapped -> wrapped.first is RvAdapter }
                    return when (isWrappedAdapter) {
                        false -> spanCount
                        else -> 1
                    }
                }
            }
        }
        // The gutter is split between neighbouring cells by RvDecoration, while the outer edges
        // get their space from the margin padding set below.
        recyclerView.addItemDecoration(
            RvDecoration(windowType.gutter, spanCount)
        )

        recyclerView.setPadding(
            windowType.margin, windowType.margin, windowType.margin, navigationBarHeight
        )
    }

    private fun observeData() {
        // Each searchText change replaces the running collection with one of the current pagingFlow.
        viewModel.searchText.observe(viewLifecycleOwner) {
            // Cancelling first means two collections never submit data to the same adapter at
            // once.
            collectJob?.cancel()
            // Launching in the view lifecycle scope stops collection when the fragment's view is
            // destroyed.
            collectJob = viewLifecycleOwner.lifecycleScope.launch { collectPagingData() }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TvFragmentSearchResultCompanyBinding =
        TvFragmentSearchResultCompanyBinding.inflate(inflater, container, false)

    private suspend fun collectPagingData() {
        // pagingFlow is read once when the job starts, so a flow swapped in later is only picked
        // up on the next searchText change. When it is null, nothing is collected and the job ends
        // at once. collectLatest cancels a submitData still running for older data when new data
        // arrives.
        viewModel.pagingFlow?.collectLatest { pagingData ->
            pagingAdapter.submitData(pagingData)
        }
    }

    class RvDecoration(private val spacing: Int, private val spanCount: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only views with grid layout params get offsets; any other view keeps zero offsets.
            when (val layoutParams = view.layoutParams) {
                is GridLayoutManager.LayoutParams -> {
                    // A full-width item only needs space below it, because nothing sits beside it.
                    if (layoutParams.spanSize == spanCount) {
                        // 全宽类型
                        outRect.bottom = spacing
                    } else {
                        val spanIndex = layoutParams.spanIndex
                        val spanSize = layoutParams.spanSize
                        // With spacing 24 and spanCount 3, column 0 gets left 0 and right 16,
                        // column 1 gets 8 and 8, and column 2 gets 16 and 0. Each inner gap
                        // therefore adds up to 24 and each outer edge gets 0.
                        val splitLeft = spacing * spanIndex / spanCount
                        val splitRight =
                            (spanCount - (spanIndex + spanSize - 1) - 1) * spacing / spanCount
                        outRect.left = splitLeft
                        outRect.right = splitRight
                        outRect.bottom = spacing
                    }
                }
            }
        }
    }

    /**
     * Items are matched by id, and their content is compared with TvLiveSearchModel's equals,
     * which decides whether a matched row is rebound.
     */
    class Differ : DiffUtil.ItemCallback<TvLiveSearchModel>() {
        override fun areItemsTheSame(oldItem: TvLiveSearchModel, newItem: TvLiveSearchModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TvLiveSearchModel, newItem: TvLiveSearchModel): Boolean {
            return oldItem == newItem
        }
    }

    class RvAdapter(differ: DiffUtil.ItemCallback<TvLiveSearchModel>) :
        PagingDataAdapter<TvLiveSearchModel, RecyclerView.ViewHolder>(differ) {

        /**
         * While this is null, clicks on items do nothing.
         */
        var itemClickListener: ((TvLiveSearchModel) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val vh = VH(
                TvItemHomeNormalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
            vh.binding.root.onClick {
                // The position is NO_POSITION while an adapter update is pending, and getItem
                // returns null for placeholders; both cases skip the click.
                val position = vh.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@onClick
                val item = getItem(position) ?: return@onClick
                itemClickListener?.invoke(item)
            }
            return vh
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates VH.
            holder as VH
            // For a placeholder, binding is skipped and the holder keeps what it showed before.
            val carouselModel = getItem(position) ?: return
            with(holder.binding) {
                avatarImage.loadFromUrl(carouselModel.companyLogo)
                priceText.text = carouselModel.title
                coverImage.loadFromUrl(carouselModel.img)
                titleText.text = carouselModel.state

                val tag = carouselModel.heatTag
                // An empty icon URL hides the icon entirely instead of loading nothing into a
                // visible view.
                if (tag.icon.isEmpty()) {
                    liveIcon.visibility = View.GONE
                } else {
                    liveIcon.visibility = View.VISIBLE
                    liveIcon.loadFromUrl(tag.icon)
                }
                // Color.parseColor throws IllegalArgumentException for unparseable strings. Since
                // views are recycled, the colour that stays may be the one from a previously bound
                // item.
                try {
                    tagText.setTextColor(Color.parseColor(tag.textColor))
                } catch (e: Exception) {
                    // An invalid colour string keeps the current text colour
                }
                tagText.text = tag.desc

                // Only the first brightSpot entry is shown. INVISIBLE keeps the text's space so
                // cards keep the same height.
                val statusText = carouselModel.brightSpot?.getOrNull(0)
                holder.binding.statusText.let {
                    if (statusText.isNullOrEmpty()) {
                        it.visibility = View.INVISIBLE
                    } else {
                        it.visibility = View.VISIBLE
                        it.text = statusText
                    }
                }

                // A LIVE item shows the animation with the aa background. A NONE item shows the
                // spacer with the 4a background. Every other state shows the spacer with the aa
                // background.
                when (carouselModel.stateCode.toTvState()) {
                    TvState.LIVE -> {
                        livingAnim.visibility = View.VISIBLE
                        spacer.visibility = View.GONE
                        infoLayout.setBackgroundResource(R.drawable.shape_bg_main_aa_tr20_bl20)
                    }
                    TvState.NONE -> {
                        livingAnim.visibility = View.GONE
                        spacer.visibility = View.VISIBLE
                        infoLayout.setBackgroundResource(R.drawable.shape_bg_main_4a_tr20_bl20)
                    }
                    else -> {
                        livingAnim.visibility = View.GONE
                        spacer.visibility = View.VISIBLE
                        infoLayout.setBackgroundResource(R.drawable.shape_bg_main_aa_tr20_bl20)
                    }
                }
            }
        }

        // Loads the image sized to the view's layout params
        private fun ImageView.loadFromUrl(url: String) {
            // Without layout params the size is 0. MATCH_PARENT and WRAP_CONTENT pass through as
            // their negative constants, -1 and -2.
            val width = layoutParams?.width ?: 0
            val height = layoutParams?.height ?: 0
            val imageLoader = SingletonImageLoader.get(context)
            val request = ImageRequest.Builder(context)
                .data(buildOssUrl(width, height, url))
                .target(this)
                .build()
            // enqueue loads the image asynchronously, and Coil then sets the result on this view
            // as the request's target.
            imageLoader.enqueue(request)
        }

        class VH(val binding: TvItemHomeNormalBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
