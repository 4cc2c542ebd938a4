/*
 * Shows a paged, pull-to-refresh list of companies that can be narrowed by city and industry, and
 * hands the chosen filters back to the caller when the screen closes. initView copies the city and
 * industry lists from the launching intent into the view model's filterGroups and filterItems,
 * sets the header labels, and wires insets, the list and the title bar. initListener ties the
 * adapter's refresh state to the spinner and the empty or content page. It also feeds the adapter
 * a Pager over the view model's paging source, with items in viewModel.companies removed. The
 * popup callbacks restyle the filter labels from cityCount and industryCount, and finish returns
 * both lists as the activity result.
 */
package com.quavoro.job.ui.home.campus.morecompany

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.ktutils.core.enableEdgeToEdge
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobActivityMoreCompanyListBinding
import com.quavoro.job.ui.home.campus.morecompany.adapter.MoreCompanyAdapter
import com.quavoro.job.ui.home.campus.morecompany.adapter.MoreCompanyItemDecoration
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

@RouterAnno(host = "job", path = "company/more")
class MoreCompanyActivity : StudentBindingActivity<JobActivityMoreCompanyListBinding>() {

    /**
     * Created in initView with this activity's lifecycle and the list, and dropped in onDestroy.
     */
    private var rvPlayHelper: RvPlayHelper? = null
    /**
     * Number of selected cities. The city popup reads it on dismiss to decide whether the label
     * stays activated. It is internal, so other code in this module can read or set it.
     */
    internal var cityCount = 0
    internal var industryCount = 0

    internal val viewModel: MoreCompanyViewModel by viewModels()

    /**
     * It is built on first use without locking, so all access must stay on one thread. Here every
     * access comes from lifecycle callbacks or lifecycleScope, which run on the main thread.
     */
    internal val adapter by lazy(LazyThreadSafetyMode.NONE) { MoreCompanyAdapter(MoreCompanyAdapter.Differ()) }
    /**
     * Read once from the launching intent; an absent extra gives an empty list.
     */
    private val cityNames by lazy(LazyThreadSafetyMode.NONE) { loadCityNames() }
    private val industryNames by lazy(LazyThreadSafetyMode.NONE) { loadIndustryNames() }

    override fun inflateBinding(): JobActivityMoreCompanyListBinding =
        JobActivityMoreCompanyListBinding.inflate(layoutInflater)

    override fun initListener() {
        bindAdapterState()
        bindFilterSelection()
    }

    private fun bindAdapterState() {
        lifecycleScope.launch {
            // Only changes in the refresh state pass through, so append and prepend state changes
            // never touch the spinner or the page state.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect { result ->
                    val state = result.refresh
                    when (state) {
                        is LoadState.NotLoading -> {
                            binding.refreshLayout.isRefreshing = false
                            // The count is taken after the companies filter, so a page whose items
                            // are all hidden also shows the empty state.
                            val isEmpty = adapter.itemCount == 0
                            if (isEmpty) {
                                binding.stateFrameLayout.showEmptyState()
                            } else {
                                binding.stateFrameLayout.showContent()
                            }
                        }

                        is LoadState.Error -> {
                            // Only the toast and the spinner react to an error; the page keeps
                            // whatever state it showed before.
                            showToast(state.error.message)
                            binding.refreshLayout.isRefreshing = false
                        }

                        is LoadState.Loading -> {
                            binding.refreshLayout.isRefreshing = true
                        }
                    }
                }
        }
        // adapter.refresh invalidates the current source, so the Pager calls createPagingSource
        // again and the filters in the view model take effect.
        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
        // The listener only overrides the activity, which it gets from this screen.
        adapter.clickListener = object : MoreCompanyAdapter.OnItemClickListener {
            override val activity = this@MoreCompanyActivity
        }
    }

    private fun bindFilterSelection() {
        // Each handler gets this activity and an index: 1 for the city label, 2 for the industry
        // label, and 0 for the search button.
        binding.headerFilterBinding.secondFilterText.onClick(MoreCompanyActionHandler(this, 1))
        binding.headerFilterBinding.thirdFilterText.onClick(MoreCompanyActionHandler(this, 2))
        lifecycleScope.launch {
            // Pages hold 20 items, and prefetchDistance 0 asks for the next page only when the
            // last item is reached. maxSize 50 makes Paging drop pages once more are held; for
            // example, a third page brings 60 items, so the page farthest from view is dropped.
            val pager = Pager(
                PagingConfig(pageSize = 20, prefetchDistance = 0, initialLoadSize = 20, maxSize = 50),
                initialKey = null,
            ) { viewModel.createPagingSource() }
            // Caching in lifecycleScope keeps loaded pages while this screen lives, and lets
            // combine re-filter them without fetching again.
            val flow = pager.flow.cachedIn(lifecycleScope)
            // Hide companies that are listed by the view model
            flow.combine(viewModel.companies) { data, companies ->
                data.filter { item ->
                    !companies.contains(item)
                }
            }.collectLatest { data ->
                adapter.submitData(data)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val rootLayout = binding.root
        // Status-bar placeholder takes the top inset, the list the bottom one
        val applyInsets = { inset: Insets ->
            binding.placeholderView.updateLayoutParams<ViewGroup.LayoutParams> { height = inset.top }
            binding.recyclerView.updatePadding(bottom = inset.bottom)
        }
        // Root insets are null until the view is attached. The posted block runs after attachment,
        // and the listener below catches later inset changes.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets != null) {
                    applyInsets(
                        WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                            .getInsets(WindowInsetsCompat.Type.systemBars())
                    )
                }
            }
        } else {
            applyInsets(
                WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
            )
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, compat ->
            applyInsets(compat.getInsets(WindowInsetsCompat.Type.systemBars()))
            // The insets are returned unconsumed, so child views still receive them.
            compat
        }
        // These are default labels; the city text is replaced below when cities were passed in.
        binding.headerFilterBinding.secondFilterText.text = "全国"
        binding.headerFilterBinding.thirdFilterText.text = "行业"
        // This page filters by city and industry only: the shared filter row's list label and title stay hidden.
        binding.headerFilterBinding.firstFilterText.visibility = View.GONE
        binding.headerFilterBinding.titleText.visibility = View.GONE
        binding.headerFilterBinding.firstArrowImage.visibility = View.GONE
        // The preselected cities go into filterGroups, which finish sends back, so an untouched
        // screen returns its input unchanged.
        cityNames.forEach{ viewModel.filterGroups.add(it) }
        if(cityNames.isNotEmpty()){
            binding.headerFilterBinding.secondFilterText.apply {
                // For example, two cities give "城市(2)".
                text = formatCityLabel(cityNames)
                isActivated = true
            }
        }
        // Set here, before any popup can be dismissed and read it.
        cityCount = cityNames.size

        industryNames.forEach{ viewModel.filterItems.add(it) }
        if(industryNames.isNotEmpty()){
            binding.headerFilterBinding.thirdFilterText.apply {
                // The industry label keeps its default text and only shows as activated.
                isActivated = true
            }
        }
        industryCount = industryNames.size
        val itemDecoration = MoreCompanyItemDecoration()
        binding.recyclerView.addItemDecoration(itemDecoration)
        // The footer wraps the adapter, but load states are still read from the inner adapter.
        binding.recyclerView.adapter = adapter.withLoadMoreFooter()
        rvPlayHelper = RvPlayHelper(lifecycle, binding.recyclerView)
        binding.titleBar.apply {
            addBackButton().setOnClickListener { onBackPressed() }
            addRightImageButton(R.mipmap.job_ic_title_search).onClick {
                // The handler is invoked directly with the clicked view, as a function.
                MoreCompanyActionHandler(this@MoreCompanyActivity, 0)(it)
            }
        }

        binding.stateFrameLayout.setManager(
            DefaultStatePageManager(
            ).also { it.setDefaultEmptyText("暂无相关数据～") }
        )
    }

    override fun finish() {
        // This analytics event is recorded on every finish, including the back button.
        DAHelper.addEvent(
            "xzgsy",
            "Homepage",
            "sy_1000012",
        )
        val intent = Intent().apply {
            putStringArrayListExtra(
                "KEY_BUNDLE_CITY_LIST",
                viewModel.filterGroups.mapTo(ArrayList()) { it as String },
            )
            putStringArrayListExtra(
                "KEY_BUNDLE_INDUSTRY_LIST",
                viewModel.filterItems.mapTo(ArrayList()) { it as String },
            )
        }
        // RESULT_OK is set on every exit, so the caller always receives the current filters.
        setResult(RESULT_OK, intent)
        super.finish()
    }

    private fun loadCityNames(): List<String> =
        intent.getStringArrayListExtra("KEY_BUNDLE_CITY_LIST").orEmpty()

    private fun loadIndustryNames(): List<String> =
        intent.getStringArrayListExtra("KEY_BUNDLE_INDUSTRY_LIST").orEmpty()

    override fun onDestroy() {
        super.onDestroy()
        rvPlayHelper = null
    }

    companion object {
        /**
         * With one city the label is its name, with three it is "城市(3)", and with none it is "全国".
         */
        internal fun formatCityLabel(selectedCities: List<String>): String {
            return when (selectedCities.size) {
                1 -> selectedCities[0]
                else -> if (selectedCities.size > 1) {
                    "城市(${selectedCities.size})"
                } else {
                    "全国"
                }
            }
        }
    }

    internal class CityPopupCallback(
        private val activity: MoreCompanyActivity,
    ) : SimpleCallback() {
        override fun onShow() {
            // The label stays selected while the city popup is open.
            activity.binding.headerFilterBinding.secondFilterText.isSelected = true
        }

        override fun onDismiss() {
            activity.binding.headerFilterBinding.secondFilterText.apply {
                isSelected = false
                // When cityCount is 0 the label returns to its plain look; otherwise it stays
                // activated.
                isActivated = activity.cityCount > 0
            }
        }
    }

    internal class IndustryPopupCallback(
        private val activity: MoreCompanyActivity,
    ) : SimpleCallback() {
        override fun onShow() {
            // The label stays selected while the industry popup is open.
            activity.binding.headerFilterBinding.thirdFilterText.isSelected = true
        }

        override fun onDismiss() {
            activity.binding.headerFilterBinding.thirdFilterText.apply {
                isSelected = false
                // Same rule as the city label, using industryCount.
                isActivated = activity.industryCount > 0
            }
        }
    }
}
