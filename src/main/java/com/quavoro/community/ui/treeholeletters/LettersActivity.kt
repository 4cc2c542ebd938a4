/*
 * Builds the letter box from two adapters joined by a ConcatAdapter: a one-row HeaderAdapter fed
 * by the view model's LiveData, and a paged LettersAdapter fed by listFlow with a load-more
 * footer. One load-state listener ends the pull-to-refresh spinner and picks the error, empty or
 * content state. ActivityLazyInit receives both the results of screens opened from here and the
 * pull-to-refresh.
 */
package com.quavoro.community.ui.treeholeletters

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.community.databinding.CommunityActivityTreeHoleLettersBinding
import com.quavoro.community.ui.dialog.CreateRoleDialog
import com.quavoro.community.ui.posttreehole.PostLetterActivity
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The tree hole's letter box: the letters I received, newest first, with the unread and missed counts;
 * a letter opens its detail, and the letters read there show as read on return. The buttons below go back
 * to the tree hole or write a letter (a persona is asked for first).
 */
@RouterAnno(host = "community", path = "treehole/letters", desc = "树洞信箱")
class LettersActivity : StudentBindingActivity<CommunityActivityTreeHoleLettersBinding>() {

    val viewModel: LettersViewModel by viewModels()

    /**
     * Exposed as the Lazy object itself, so callers read it through .value; the first .value
     * builds it.
     */
    val headerAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { LettersActionProvider(this, 2).invoke() as HeaderAdapter }
    val adapter by lazy(LazyThreadSafetyMode.NONE) { LettersActionProvider(this, 3).invoke() as LettersAdapter }

    /** The persona dialog, shown when a letter is to be written without a persona. */
    val pendingLazy = lazy(LazyThreadSafetyMode.NONE) { LettersActionProvider(this, 4).invoke() as CreateRoleDialog }

    private val lazyInit = ActivityLazyInit(this)
    /**
     * Registered while the activity is being constructed, since result launchers must be
     * registered before the activity is started.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), lazyInit)

    override fun inflateBinding() = CommunityActivityTreeHoleLettersBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel.initUIStateObserver()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SystemBarInsetsListener(this))
        binding.titleBar.addBackButton().onClick(LettersActivityLambda(this, 3))
        binding.titleBar.title = "我的信箱"
        binding.titleBar.addTextButton(null, "设置").onClick(LettersActivityLambda(this, 4))
        binding.stvTreeHoleBtn.onClick(LettersActivityLambda(this, 5))
        binding.stvPostLetterBtn.onClick(LettersActivityLambda(this, 6))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The header comes first, so inside the ConcatAdapter the letters start at position 1,
        // while the header's own position stays 0, which notifyItemChanged(0) targets.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapterLazy.value, adapter.withLoadMoreFooter())
        binding.recyclerView.addOnScrollListener(ButtonsScrollListener(binding))
        binding.refreshLayout.setOnRefreshListener(lazyInit)
    }

    override fun initData() {
        viewModel.listLiveData.observe(this, LettersActivityObserverAdapter(LettersActivityLambda(this, 2)))
        // Toggles the tips row of the header; only that single row is redrawn.
        viewModel.pendingLiveData.observe(this) {
            headerAdapterLazy.value.showNewBadge = it
            headerAdapterLazy.value.notifyItemChanged(0)
        }
        adapter.addLoadStateListener {
            // Every refresh state other than Loading stops the spinner, whether the load succeeded
            // or failed.
            if (it.refresh !is LoadState.Loading) binding.refreshLayout.isRefreshing = false
            when {
                it.refresh is LoadState.Error -> binding.stateFrame.showErrorState("加载失败") { adapter.retry() }
                // itemCount counts only the paged letters, not the header or footer, so an empty
                // first page shows the empty state even though the header row is there.
                it.refresh is LoadState.NotLoading && adapter.itemCount == 0 ->
                    binding.stateFrame.showEmptyState("你还没有收到任何来信哟~")
                it.refresh is LoadState.NotLoading -> binding.stateFrame.showContent()
            }
        }
        lifecycleScope.launch {
            // submitData suspends for as long as one PagingData is in use, so it runs in
            // lifecycleScope; collectLatest cancels it once a newer PagingData is emitted.
            viewModel.listFlow.collectLatest { adapter.submitData(it) }
        }
    }

    fun navigateToPost() {
        startActivity(Intent(this, PostLetterActivity::class.java))
    }
}
