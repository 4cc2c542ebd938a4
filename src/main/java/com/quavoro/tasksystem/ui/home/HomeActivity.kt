package com.quavoro.tasksystem.ui.home

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.dispatch.DispatchRunnable
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import com.quavoro.baselibrary.utils.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dp2px
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.setOnDebounceClickListener
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskActivityHomeBinding
import com.quavoro.tasksystem.model.RewardModel
import com.quavoro.tasksystem.model.TaskModel
import com.quavoro.tasksystem.ui.dialog.AwardLinkCodeDialog
import com.quavoro.tasksystem.ui.dialog.AwardPicDialog
import com.quavoro.tasksystem.ui.home.adapter.EmptyAdapter
import com.quavoro.tasksystem.ui.home.adapter.HeaderAdapter
import com.quavoro.tasksystem.ui.home.adapter.TaskAdapter
import com.quavoro.baselibrary.router.toRouterUrl
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlin.LazyThreadSafetyMode

@RouterAnno(
    host = "task",
    path = "main"
)
class HomeActivity : StudentBindingActivity<TaskActivityHomeBinding>() {

    companion object {

        internal fun forwardToRoute(
            activity: HomeActivity,
            taskId: String,
            url: String,
            reward: Boolean
        ) {
            // A blank URL, or one starting with "task/home", returns without navigating, so this
            // page never opens another copy of itself.
            if (url.isBlank() || url.startsWith("task/home")) {
                return
            }
            Router.with(activity)
                .url(url.toRouterUrl())
                .afterStartActivityAction {
                    // Only reward-carrying routes queue a reload. The reload of taskId is deferred
                    // to the next resume, which is when the user comes back from the opened page.
                    if (reward) {
                        activity.pendingAction = DispatchRunnable(
                            type = DispatchRunnable.RunnableType.RESUME,
                            owner = activity,
                            runOnMainThread = DispatchRunnable.RunOnMainThread.YES,
                            runnable = {
                                activity.viewModel.loadTaskList(taskId)
                            }
                        )
                    }
                }
                .forward()
        }
    }

    internal lateinit var rewardIcon: AppCompatImageView
    internal lateinit var rewardButton: Button
    internal var pendingAction: DispatchRunnable? = null
    internal val viewModel: HomeViewModel by viewModels()
    internal val concatAdapter = ConcatAdapter()
    internal val taskAdapters = arrayListOf<TaskAdapter>()
    /**
     * Kept as a Lazy so it is only built when an empty state is first shown. It uses no
     * synchronization, so it must only be touched from the main thread.
     */
    internal val emptyAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { EmptyAdapter() }

    internal val daPage = DAHelper.DAPage().apply { pageName = "wdrw" }

    /**
     * Each task adapter is created lazily without synchronization and is meant for main-thread use
     * only.
     */
    internal val noviceTaskAdapter by lazy(LazyThreadSafetyMode.NONE) { TaskAdapter(this) }
    internal val dailyTaskAdapter by lazy(LazyThreadSafetyMode.NONE) { TaskAdapter(this) }
    internal val weeklyTaskAdapter by lazy(LazyThreadSafetyMode.NONE) { TaskAdapter(this) }
    internal val growthTaskAdapter by lazy(LazyThreadSafetyMode.NONE) { TaskAdapter(this) }
    internal val limitedTaskAdapter by lazy(LazyThreadSafetyMode.NONE) { TaskAdapter(this) }
    internal val activityTaskAdapter by lazy(LazyThreadSafetyMode.NONE) { TaskAdapter(this) }

    override fun initListener() {
        initUIStateObserver(viewModel)
        viewModel.taskList.observe(this, HomeEventHandler<List<TaskModel>?>(this, Event.TASK_LIST))
        viewModel.taskListError.observe(this, HomeEventHandler<String>(this, Event.TASK_LIST_ERROR))
        viewModel.red.observe(this, HomeEventHandler<Boolean>(this, Event.RED))
        viewModel.rewardReceived.observe(
            this,
            HomeEventHandler<RewardModel?>(this, Event.REWARD_RECEIVED)
        )
        viewModel.rewardError.observe(this, HomeEventHandler<String>(this, Event.REWARD_ERROR))
        viewModel.taskReceived.observe(
            this,
            HomeEventHandler(this, Event.TASK_RECEIVED)
        )
        viewModel.taskDetail.observe(
            this,
            HomeEventHandler<TaskModel.Task?>(this, Event.TASK_DETAIL)
        )
        viewModel.rewardDetail.observe(
            this,
            HomeEventHandler<TaskModel.Task?>(this, Event.REWARD_DETAIL)
        )

        // The debounced listener ignores rapid repeat taps on the reward button.
        rewardButton.setOnDebounceClickListener(HomeEventHandler<View>(this, Event.REWARD))

        with(binding) {
            // Pull-to-refresh is handled by RefreshListener, which holds a reference to this
            // activity.
            swipeRefresh.setOnRefreshListener(RefreshListener(this@HomeActivity))
            val threshold = dp2px(90, this@HomeActivity)
            // Fade the title background and title in while the header scrolls out of view
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val offset = recyclerView.computeVerticalScrollOffset()
                    // An offset of 0 means the list is at its very top, so the title is hidden.
                    if (offset == 0) {
                        // The alpha checks skip redundant writes on every scroll event.
                        if (titleBackground.alpha != 0f) {
                            titleBackground.alpha = 0f
                            titleBar.titleView.alpha = 0f
                        }
                        return
                    }
                    // A missing layout manager leaves the alphas unchanged.
                    val layoutManager = recyclerView.layoutManager ?: return
                    val targetView = layoutManager.findViewByPosition(0)
                    // Position 0 is the header. When it is not laid out, it has scrolled fully out
                    // of view and the title is fully opaque.
                    if (targetView == null) {
                        if (titleBackground.alpha != 1f) {
                            titleBackground.alpha = 1f
                            titleBar.titleView.alpha = 1f
                        }
                        return
                    }
                    // The distance the header has moved above the list top. For example, with a
                    // threshold of 90dp, a header 45dp above the top gives alpha 0.5.
                    val t = -targetView.y
                    if (t <= threshold) {
                        titleBackground.alpha = t / threshold
                        titleBar.titleView.alpha = t / threshold
                    } else {
                        if (titleBackground.alpha != 1f) {
                            titleBackground.alpha = 1f
                            titleBar.titleView.alpha = 1f
                        }
                    }
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        cn.jiguang.ah.OooO00o_2.OooOOOo(window, window.decorView, false)
        registerPageInOutDaWithSection(this, "task", "main", null)
        setBackgroundColor(getColor(R.color.it_bg_f5))
        // On API 30 and above, the status bar height comes from the window metrics. Older versions
        // read the system dimen resource, falling back to 0 when it is absent.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }
        val rootView = binding.root
        // rootWindowInsets stays null until the view is attached. Posting defers the read until
        // after attach. If it is still null then, the callback does nothing and the insets
        // listener below applies the values later.
        if (rootView.rootWindowInsets == null) {
            val callback = object : Runnable {
                override fun run() {
                    if (rootView.rootWindowInsets == null) {
                        return
                    }
                    val insetsCompat =
                        WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                    val insets = insetsCompat.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    )
                    with(binding) {
                        titleBar.updateLayoutParams<MarginLayoutParams> {
                            topMargin = insets.top
                        }
                        recyclerView.updatePadding(
                            bottom = insets.bottom
                        )
                    }
                }
            }
            rootView.post(callback)
        } else {
            val insetsCompat =
                WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
            val insets = insetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            binding.titleBar.updateLayoutParams<MarginLayoutParams> {
                topMargin = insets.top
            }
            binding.recyclerView.updatePadding(
                bottom = insets.bottom
            )
        }

        // Keeps the title margin and the list's bottom padding in step with later inset changes.
        // The insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            binding.titleBar.updateLayoutParams<MarginLayoutParams> {
                topMargin = insets.top
            }
            binding.recyclerView.updatePadding(
                bottom = insets.bottom
            )
            windowInsets
        }
        with(binding.titleBar) {
            addBackButton().setOnClickListener(FinishClickListener(this@HomeActivity))
            // The title starts transparent, and the scroll listener fades it in.
            titleView.alpha = 0f
            rewardButton = addTextButton(
                2131364444,
                "我的奖励"
            )
            rewardIcon = addRedDotImage(
                2131232406,
                2131364444,
                binding.dpToPx(10),
                binding.dpToPx(4)
            )
            // The red dot stays hidden until the red observer reports otherwise.
            rewardIcon.visibility = View.GONE
        }
        with(binding.swipeRefresh) {
            setColorSchemeColors(
                getColor(R.color.it_01b38c)
            )
            // Stops the refresh indicator below the status bar rather than under it: status bar
            // height plus the circle diameter plus 5dp.
            setProgressViewEndTarget(
                false,
                statusBarHeight + progressCircleDiameter + binding.dpToPx(5)
            )
        }
        // The header is added first so it sits at position 0, which the scroll listener looks up.
        concatAdapter.addAdapter(HeaderAdapter(statusBarHeight))
        with(binding.recyclerView) {
            adapter = concatAdapter
            addItemDecoration(HomeItemDecoration(this@HomeActivity.binding))
        }
        daPage.track("Task", "task_1000014")
    }

    override fun initData() {
        viewModel.loadTaskList()
    }

    /**
     * Every task adapter is taken out of the concat adapter before the empty adapter is shown. The
     * empty adapter is created on first use only.
     */
    internal fun showEmptyMessage(message: String) {
        taskAdapters.forEach {
            concatAdapter.removeAdapter(it)
        }
        concatAdapter.addAdapter(emptyAdapterLazy.value)
        emptyAdapterLazy.value.setEmptyText(message)
    }

    override fun inflateBinding(): ViewBinding {
        return TaskActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Replaces the first item whose id matches, in the first adapter that holds it. An unknown id
     * changes nothing.
     */
    internal fun replaceTask(task: TaskModel.Task) {
        taskAdapters.forEach {
            val index = it.items.indexOfFirst { item ->
                item.id == task.id
            }
            if (index > -1) {
                // A new list is handed to updateItems rather than mutating the adapter's current
                // items.
                val list = ArrayList(it.items)
                list[index] = task
                it.updateItems(list)
                return
            }
        }
    }

    internal fun showReward(rewardModel: RewardModel) {
        // The tracking event is sent for every reward type, including ones that open no dialog.
        daPage.track("Task", "task_1000049", rewardModel.id)

        when(val rewardFormat = rewardModel.rewardType) {
            RewardModel.RewardType.LINK -> {
                AwardLinkCodeDialog.newInstance(
                    rewardModel.name,
                    rewardModel.url,
                    null,
                    rewardModel.desc,
                    rewardFormat
                ).apply {
                    setLeftCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.link_btn_1
                        )
                    )
                    setRightCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.link_btn_2
                        )
                    )
                }.show(supportFragmentManager, "link")
            }
            RewardModel.RewardType.CODE -> {
                AwardLinkCodeDialog.newInstance(
                    rewardModel.name,
                    rewardModel.code,
                    null,
                    rewardModel.desc,
                    rewardFormat
                ).apply {
                    setLeftCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.coupon_btn_1
                        )
                    )
                    setRightCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.coupon_btn_2
                        )
                    )
                }.show(supportFragmentManager, "coupon")
            }
            RewardModel.RewardType.CERTIFICATE -> {
                AwardPicDialog.newInstance(
                    rewardModel.certificateUrl,
                    rewardModel.desc
                ).apply {
                    showUserName(rewardModel.userName)
                    setOnDismissCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.ce_confirm_btn_3
                        )
                    )
                    setOnCancelCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.ce_cancel_btn_2
                        )
                    )
                    setOnSaveCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.ce_save_btn_3
                        )
                    )
                }.show(supportFragmentManager, "certificate")
            }
            RewardModel.RewardType.IMAGE -> {
                AwardPicDialog.newInstance(
                    rewardModel.imageUrl,
                    rewardModel.desc
                ).apply {
                    showRewardName(rewardModel.name)
                    setOnDismissCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.confirm_btn_3
                        )
                    )
                    setOnCancelCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.confirm_btn_1
                        )
                    )
                    setOnSaveCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.confirm_btn_2
                        )
                    )
                }.show(supportFragmentManager, "img")
            }
            // PAN is the only type that passes a password; LINK and CODE pass null in that slot.
            RewardModel.RewardType.PAN -> {
                AwardLinkCodeDialog.newInstance(
                    rewardModel.name,
                    rewardModel.url,
                    rewardModel.password,
                    rewardModel.desc,
                    rewardFormat
                ).apply {
                    setLeftCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.drive_btn_1
                        )
                    )
                    setRightCallback(
                        TrackPageEventAction(
                            this@HomeActivity,
                            rewardModel.id,
                            TrackPageEvent.drive_btn_2
                        )
                    )
                }.show(supportFragmentManager, "pan")
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // The queued action runs once and is cleared, so later resumes do not repeat the reload.
        pendingAction?.run()
        pendingAction = null

        // The red dot state is reloaded on every resume, not only on first load.
        viewModel.loadRed()
    }

}
