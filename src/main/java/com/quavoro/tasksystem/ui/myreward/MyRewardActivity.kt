/*
 * Shows the user's rewards as a paged list with pull-to-refresh and a load-more footer. initView
 * pads the root for the system bars and attaches the adapter, wrapped with a footer, to the
 * RecyclerView. initData feeds the view model's paging flow into that adapter. initListener sends
 * load-state, item-click and item-action events to separate MyRewardActionListener instances.
 */
package com.quavoro.tasksystem.ui.myreward

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.baselibrary.router.appPath
import com.xiaojinzi.component.impl.Router
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskActivityMyRewardBinding
import com.quavoro.tasksystem.ui.myreward.adapter.RewardAdapter
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 我的奖励
 *
 */
@RouterAnno(host = "task", path = "award")
class MyRewardActivity : StudentBindingActivity<TaskActivityMyRewardBinding>(){

    companion object {
        private const val INITIAL_PAGE = 0
    }

    /**
     * Internal members get a mangled JVM getter name, so this pins it to getDaPage for Java
     * callers.
     */
    @get:JvmName("getDaPage")
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "wdjl"
    }

    private val viewModel: MyRewardViewModel by viewModels()
    val rewardAdapter = RewardAdapter()


    override fun inflateBinding() = TaskActivityMyRewardBinding.inflate(layoutInflater)



    override fun initListener() {
        // Each registration gets its own listener with a distinct int, 0, 1 or 2, alongside this
        // activity.
        rewardAdapter.addLoadStateListener(MyRewardActionListener(this,0))
        // A swipe reloads the whole list from the paging source, not just the next page.
        binding.refreshLayout.setOnRefreshListener { rewardAdapter.refresh() }
        rewardAdapter.setItemClickListener(MyRewardActionListener(this,1))
        rewardAdapter.setItemActionListener(MyRewardActionListener(this,2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.decorView.setBackgroundColor(getColor(R.color.background_weak))
        enableEdgeToEdge()
        val root = binding.root
        // Pad the root by the system bars once the window insets are available
        if (root.rootWindowInsets == null) {
            // Insets are not attached yet, so padding is retried after layout; if they are still
            // missing, the listener below pads later.
            root.post {
                if (root.rootWindowInsets == null) {
                    return@post
                }
                // Uses the same inset mask as the listener, so both paths give the same padding.
                val bar = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null).getInsets(7)
                root.setPadding(root.paddingLeft, bar.top, root.paddingRight, bar.bottom)
            }
        } else {
            val bar = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null).getInsets(7)
            root.setPadding(root.paddingLeft, bar.top, root.paddingRight, bar.bottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val bar = insets.getInsets(7)
            v.setPadding(v.paddingLeft, bar.top, v.paddingRight, bar.bottom)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        binding.titleBar.addBackButton().setOnClickListener { finish() }

        val refreshColors = intArrayOf(getColor(R.color.primary_color))
        binding.refreshLayout.setColorSchemeColors(*refreshColors)
        // The RecyclerView gets the combined adapter, so the footer follows the reward items.
        val concatAdapter = rewardAdapter.withLoadMoreFooter()
        binding.recyclerView.adapter = concatAdapter
    }

    override fun initData() {
        lifecycleScope.launch {
            // collectLatest drops an unfinished submit when newer paging data arrives, and
            // lifecycleScope stops collection on destroy.
            viewModel.rewardPagingFlow.collectLatest { pagingData: androidx.paging.PagingData<Any> ->
                rewardAdapter.submitData(pagingData)
            }
        }
    }


    /** The empty list's button: back to the task centre, where rewards are earned. */
    fun jumpToGetReward() {
        Router.with(this).host("task").path("main").forward()
        // Finishing keeps this screen out of the back stack once the task centre opens.
        finish()
    }
}
