/*
 * Shows a paged list of positions with four filter tabs, lazily built popups and pull-to-refresh.
 * initView fits the layout to the system-bar insets, sets up the list and copies any non-blank
 * city or company argument into viewModel.filterParameter. initListener binds the tab clicks and
 * the refresh swipe to handlers, and initData feeds pages from the view model's PageSource into
 * the adapter. The checked flags below are read by the popup callbacks when their popups close.
 */
package com.quavoro.alumni.ui.positions

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.databinding.AlActivityPositionsListBinding
import com.quavoro.alumni.ui.positions.adapter.PositionsListAdapter
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PositionsListActivity : StudentBindingActivity<AlActivityPositionsListBinding>() {

    val viewModel by viewModels<PositionsListViewModel>()

    /**
     * The RecyclerView gets this adapter wrapped by withLoadMoreFooter, but data, load-state and
     * item listeners are all attached to this instance.
     */
    val adapter = PositionsListAdapter(PositionsListAdapter.Differ())

    /**
     * PositionsListPopupProvider builds each value on first read, using its own index. NONE mode
     * uses no locking, so read these from one thread only.
     */
    internal val mCompanyFilterPopupView = lazy(LazyThreadSafetyMode.NONE, PositionsListPopupProvider(this, 0))
    internal val mSortPopupView = lazy(LazyThreadSafetyMode.NONE, PositionsListPopupProvider(this, 1))
    internal val cityArgument = lazy(LazyThreadSafetyMode.NONE, PositionsListPopupProvider(this, 2))
    private val companyArgument = lazy(LazyThreadSafetyMode.NONE, PositionsListPopupProvider(this, 3))
    internal val extraArgument = lazy(LazyThreadSafetyMode.NONE, PositionsListPopupProvider(this, 4))
    internal val mCityListPopupView = lazy(LazyThreadSafetyMode.NONE, PositionsListPopupProvider(this, 5))
    internal val mInternFilterPopupView = lazy(LazyThreadSafetyMode.NONE, PositionsListPopupProvider(this, 6))
    internal var pendingFlag = false
    /** Set when an option of the sort popup is chosen. */
    @JvmField
    var sortChanged = false
    /**
     * All three start true. On dismiss, each popup callback leaves its tab activated only while
     * the matching flag is false.
     */
    internal var cityFilterChecked: Boolean = true
    internal var companyFilterChecked = true
    internal var internFilterChecked = true

    override fun inflateBinding(): AlActivityPositionsListBinding {
        return AlActivityPositionsListBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        // The four tabs get handlers with indexes 0, 3, 4 and 5; indexes 1 and 2 go to the
        // load-state and item listeners in initView.
        binding.firstTextView.onClick(PositionsListEventHandler(this, 0))
        binding.thirdTextView.onClick(PositionsListEventHandler(this, 3))
        binding.secondTextView.onClick(PositionsListEventHandler(this, 4))
        binding.fourthTextView.onClick(PositionsListEventHandler(this, 5))
        binding.refreshLayout.setOnRefreshListener (PositionsRefreshListener(this))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Keep the root below the status bar and offset the list by the system bar insets
        binding.root.apply {
            // rootWindowInsets is null before the view is attached, so the padding is retried once
            // after a post. If the insets are still null then, the listener below handles the
            // padding.
            if (rootWindowInsets == null) {
                post {
                    if (rootWindowInsets == null) return@post
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    // The root's top padding takes the system-bar top inset, and the list takes
                    // the left inset. For example, a 72px status bar gives the root 72px of top
                    // padding.
                    setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
                    binding.recyclerView.setPadding(insets.left, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, binding.recyclerView.paddingBottom)
                }
            } else {
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                setPadding(paddingLeft, insets.top, paddingRight, paddingBottom)
                binding.recyclerView.setPadding(insets.left, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, binding.recyclerView.paddingBottom)
            }

            ViewCompat.setOnApplyWindowInsetsListener(
                this,
            ) { v: View, windowInsets: WindowInsetsCompat ->
                val ins: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft, ins.top, v.paddingRight, v.paddingBottom)
                binding.recyclerView.setPadding(ins.left, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, binding.recyclerView.paddingBottom)
                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            }
        }

        binding.apply {

            titleBar.addBackButton().setOnClickListener(PositionsListClickListener(this@PositionsListActivity, 0))

            recyclerView.apply {
                addItemDecoration(ItemDecoration())
                adapter = this@PositionsListActivity.adapter.withLoadMoreFooter()
            }

            adapter.addLoadStateListener(PositionsListEventHandler(this@PositionsListActivity, 1))
            adapter.listener = PositionsListEventHandler(this@PositionsListActivity, 2)

            (cityArgument.value as String?).takeIf { !it.isNullOrBlank() }?.let {
                viewModel.filterParameter.category = cityArgument.value as String?
                secondTextView.isActivated = true
                companyFilterChecked = false
            }

            (companyArgument.value as String?).takeIf { !it.isNullOrBlank() }?.let {
                viewModel.filterParameter.setCompany(companyArgument.value as String?)
            }
        }
    }

    override fun initData() {
        binding.stateLayout.showLoadingState()
        lifecycleScope.launch {
                val model = viewModel
                // Loads pages of 20 items without placeholders. The factory builds a new
                // PageSource each time the source is invalidated, for example by adapter.refresh.
                val pager = Pager(
                    PagingConfig(
                        pageSize = 20,
                        enablePlaceholders = false,
                    ),
                    null
                ) { model.PageSource() }

                // cachedIn keeps loaded pages in lifecycleScope; collectLatest drops an older
                // PagingData once a newer one arrives.
                pager.flow.cachedIn(lifecycleScope).collectLatest {
                    adapter.submitData(it)
                }

        }
    }

    fun refresh() {
        // Shows the refresh spinner, then adapter.refresh invalidates the current PageSource so
        // the pager reloads from a new one.
        binding.refreshLayout.isRefreshing = true;
        adapter.refresh();
    }

    class ItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Adds a 15dp gap below every item, the last one included.
            outRect.bottom = 15.dpToPx(parent)

        }

    }

    companion object {
        /** Opens the alumni positions list; [from] is the alumni page's source code. */
        fun go(context: Context, from: String) {
            // The source value is passed as the string extra key_position_from.
            context.startActivity(
                Intent(context, PositionsListActivity::class.java).putExtra("key_position_from", from)
            )
        }
    }

}
