/*
 * Shows a pull-to-refresh task list under a title bar whose background and title fade in as the
 * list's first item scrolls out of view. The list is one ConcatAdapter holding a header, the task
 * adapters kept in taskAdapters, or an empty-state adapter in their place. HomeViewModel does all
 * loading, and initListener hooks each of its LiveData streams to its own HomeEventHandler, whose
 * integer tag tells the handlers apart. initView must run before initListener because it assigns
 * the lateinit rewardButton and redImageView. onResume runs any pendingAction once and then asks
 * for the red-dot data again.
 */
package com.quavoro.tasksystem.ui.home

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import android.widget.Button
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import com.quavoro.baselibrary.router.convertRouterUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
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
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlin.LazyThreadSafetyMode

@RouterAnno(
    host = "task",
    path = "main"
)
class HomeActivity : StudentBindingActivity<TaskActivityHomeBinding>() {

    /**
     * Opens a task's page. When it has been opened, the jump is reported to the server (tasks that
     * ask for it) and the task is reloaded when the user comes back. A blank URL, or one starting
     * with "task/home" or "task/main", returns without navigating, so this page never opens another
     * copy of itself.
     */
    fun forwardToRoute(taskId: String, route: String, openDirectly: Boolean) {
        // The check is on prefixes only, so "task/mainlist" is also rejected, while "/task/main"
        // or any other prefix would still navigate.
        if (route.isBlank() || route.startsWith("task/home") || route.startsWith("task/main")) {
            return
        }
        // TaskJumpAction runs only once the target activity has started, so nothing is recorded
        // for a route that fails to open.
        Router.with(this)
            .url(convertRouterUrl(route))
            .afterStartActivityAction(TaskJumpAction(openDirectly, this, taskId))
            .forward()
    }

    /** Reloads one task (after the user comes back from doing it). */
    fun dispatchTaskAction(taskId: String) {
        // Nothing is returned here; the loaded task reaches this screen through the taskDetail
        // observer registered in initListener.
        viewModel.getTaskDetail(taskId)
    }

    lateinit var redImageView: AppCompatImageView
    lateinit var rewardButton: Button
    /**
     * Runs at most once, on the next onResume, and is then cleared so a later resume does not
     * repeat it.
     */
    var pendingAction: (() -> Unit)? = null
    val viewModel: HomeViewModel by viewModels()
    /**
     * Adapter order is display order: the header is added first in initView, so task or empty
     * adapters added later always sit below it.
     */
    val concatAdapter = ConcatAdapter()
    val taskAdapters = arrayListOf<TaskAdapter>()
    /**
     * Built only the first time an empty message is shown, then reused. NONE skips locking, so it
     * must only be read from one thread.
     */
    val emptyAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { EmptyAdapter() }

    /**
     * Internal properties get mangled JVM getter names; JvmName keeps the getter callable as
     * getDaPage from Java.
     */
    @get:JvmName("getDaPage")
    internal val daPage = DAHelper.DAPage().apply { pageName = "wdrw" }

    /** The click listeners every task section shares (ClickListenerFactory kinds). */
    @Suppress("UNCHECKED_CAST")
    private fun listener(kind: Int) = lazy(LazyThreadSafetyMode.NONE) { ClickListenerFactory(this, kind).invoke() as (TaskModel.Task) -> Unit }
    val unfinishedListenerLazy = listener(0)
    val signClaimListenerLazy = listener(1)
    val taskActionListenerLazy = listener(2)
    val signRetryListenerLazy = listener(3)
    val signInListenerLazy = listener(4)
    val signExtraListenerLazy = listener(5)

    override fun initListener() {
        viewModel.initUIStateObserver()
        // Every stream gets a new HomeEventHandler tagged with a different number, and observing
        // with this activity ties delivery to its lifecycle.
        viewModel.taskListData.observe(this, HomeActivityObserver(HomeEventHandler(this, 2)))
        viewModel.taskListError.observe(this, HomeActivityObserver(HomeEventHandler(this, 3)))
        viewModel.redData.observe(this, HomeActivityObserver(HomeEventHandler(this, 4)))
        viewModel.rewardReceived.observe(this, HomeActivityObserver(HomeEventHandler(this, 5)))
        viewModel.rewardError.observe(this, HomeActivityObserver(HomeEventHandler(this, 6)))
        viewModel.taskReceived.observe(this, HomeActivityObserver(HomeEventHandler(this, 7)))
        viewModel.taskDetail.observe(this, HomeActivityObserver(HomeEventHandler(this, 8)))
        viewModel.rewardDetail.observe(this, HomeActivityObserver(HomeEventHandler(this, 9)))

        // The listener drops rapid repeat taps on the reward button.
        rewardButton.onClick(HomeEventHandler(this, 1))

        with(binding) {
            refreshLayout.setOnRefreshListener(RefreshListener(this@HomeActivity))
            // The fade distance in pixels, so the effect covers the same on-screen distance at any
            // screen density.
            val threshold = 90.dpToPx(this@HomeActivity)
            // Fade the title bar's background and title in while the header scrolls out of view
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A title bar without a background has nothing to fade, so the listener does
                    // nothing.
                    val titleBackground = titleBar.background ?: return
                    val offset = recyclerView.computeVerticalScrollOffset()
                    if (offset == 0) {
                        titleBackground.alpha = 0
                        titleBar.titleView.alpha = 0f
                        return
                    }
                    val layoutManager = recyclerView.layoutManager ?: return
                    // Null means the first item has scrolled out of view or is not laid out, so
                    // the bar is made fully opaque.
                    val targetView = layoutManager.findViewByPosition(0)
                    if (targetView == null) {
                        titleBackground.alpha = 255
                        titleBar.titleView.alpha = 1f
                        return
                    }
                    // The first item's y goes negative as it scrolls up. With threshold 180 px, y
                    // = -90 gives t = 90 and fraction 0.5, so the background alpha becomes 127.
                    val t = -targetView.y
                    val fraction = if (t <= threshold) t / threshold else 1f
                    titleBackground.alpha = (fraction * 255).toInt()
                    titleBar.titleView.alpha = fraction
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        registerPageInOutDaWithSection("task", "main", null)
        window.decorView.setBackgroundColor(getColor(R.color.it_bg_f5))
        // API 30 and later read the status bar inset from window metrics. Older versions use the
        // system's status_bar_height dimension, or 0 when that resource is not found.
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
        // Insets are null before the view is attached, so the same work is posted to run later. If
        // they are still null then, it gives up and leaves the job to the listener set below.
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
                            // The title bar drops below the status bar, and the list gets bottom
                            // padding for the navigation bar, because edge-to-edge lets content
                            // draw under both.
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

        // Handles any later inset change, such as rotation. Returning the insets unconsumed lets
        // child views still receive them.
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
            titleView.alpha = 0f
            // The same numeric id is passed to addRedDot below, which links the dot to this
            // button.
            rewardButton = addTextButton(
                2131364444,
                "我的奖励"
            )
            redImageView = addRedDot(
                2131232406,
                2131364444,
                binding.dpToPx(10),
                binding.dpToPx(4)
            )
            // The dot starts hidden. onResume calls getRed, whose result comes back through the
            // redData observer.
            redImageView.visibility = View.GONE
        }
        with(binding.refreshLayout) {
            setColorSchemeColors(
                getColor(R.color.it_01b38c)
            )
            // The refresh spinner stops below the status bar: its height plus the circle's
            // diameter plus 5 dp.
            setProgressViewEndTarget(
                false,
                statusBarHeight + progressCircleDiameter + binding.dpToPx(5)
            )
        }
        // The header is sized by the status bar height measured above.
        concatAdapter.addAdapter(HeaderAdapter(statusBarHeight))
        with(binding.recyclerView) {
            adapter = concatAdapter
            addItemDecoration(ItemOffsetDecoration(this@HomeActivity.binding))
        }
        daPage.addEvent("Task", "task_1000014")
    }

    override fun initData() {
        viewModel.getTaskList()
    }

    fun showEmptyMessage(message: String?) {
        // The adapters are taken off the screen but stay in taskAdapters, and the header stays in
        // place.
        taskAdapters.forEach {
            concatAdapter.removeAdapter(it)
        }
        // The text is set after the adapter is added, so the shared instance shows the latest
        // message.
        concatAdapter.addAdapter(emptyAdapterLazy.value)
        emptyAdapterLazy.value.setEmptyText(message)
    }

    override fun inflateBinding(): TaskActivityHomeBinding {
        return TaskActivityHomeBinding.inflate(layoutInflater)
    }

    fun replaceTask(task: TaskModel.Task) {
        taskAdapters.forEach {
            // Only the first adapter holding a matching taskId is changed. If no adapter matches,
            // nothing happens.
            val index = it.getItems().indexOfFirst { item ->
                item.taskId == task.taskId
            }
            if (index > -1) {
                // The adapter gets a new list, with only the matching position replaced, rather
                // than its own list edited in place.
                val list = ArrayList(it.getItems())
                list[index] = task
                it.updateItems(list)
                return
            }
        }
    }

    fun showReward(rewardModel: RewardModel) {
        // The event is logged before the type check, so it is recorded even when the type matches
        // no dialog.
        daPage.addEvent("Task", "task_1000049", rewardModel.taskId)
        val id = rewardModel.taskId

        // Each type uses its own fragment tag. Every dialog button reports a distinct
        // TrackPageEvent along with this reward's taskId.
        when (val rewardFormat = rewardModel.toRewardType()) {
            RewardModel.RewardType.LINK -> {
                AwardLinkCodeDialog.newInstance(
                    rewardModel.rewardName,
                    rewardModel.url,
                    null,
                    rewardModel.description,
                    rewardFormat
                ).apply {
                    leftCallback = TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.link_btn_1)::invoke
                    rightCallback = TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.link_btn_2)::invoke
                }.show(supportFragmentManager, "link")
            }
            RewardModel.RewardType.COUPON -> {
                AwardLinkCodeDialog.newInstance(
                    rewardModel.rewardName,
                    rewardModel.code,
                    null,
                    rewardModel.description,
                    rewardFormat
                ).apply {
                    leftCallback = TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.coupon_btn_1)::invoke
                    rightCallback = TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.coupon_btn_2)::invoke
                }.show(supportFragmentManager, "coupon")
            }
            RewardModel.RewardType.CERTIFICATE -> {
                // For a certificate, the image is backImg and the user's nickname is shown. The
                // IMG branch instead uses imgUrl and shows the reward name.
                AwardPicDialog.newInstance(
                    rewardModel.backImg,
                    rewardModel.description
                ).apply {
                    showUserName(rewardModel.nickName)
                    setOnShareCallback(TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.ce_confirm_btn_3)::invoke)
                    setOnCancelCallback(TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.ce_cancel_btn_2)::invoke)
                    setOnSaveCallback(TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.ce_save_btn_3)::invoke)
                }.show(supportFragmentManager, "certificate")
            }
            RewardModel.RewardType.IMG -> {
                AwardPicDialog.newInstance(
                    rewardModel.imgUrl,
                    rewardModel.description
                ).apply {
                    showRewardName(rewardModel.rewardName)
                    setOnShareCallback(TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.confirm_btn_3)::invoke)
                    setOnCancelCallback(TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.confirm_btn_1)::invoke)
                    setOnSaveCallback(TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.confirm_btn_2)::invoke)
                }.show(supportFragmentManager, "img")
            }
            // PAN is the only type that passes a password; LINK and COUPON pass null in that slot.
            RewardModel.RewardType.PAN -> {
                AwardLinkCodeDialog.newInstance(
                    rewardModel.rewardName,
                    rewardModel.url,
                    rewardModel.password,
                    rewardModel.description,
                    rewardFormat
                ).apply {
                    leftCallback = TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.drive_btn_1)::invoke
                    rightCallback = TrackPageEventAction(this@HomeActivity, id, TrackPageEvent.drive_btn_2)::invoke
                }.show(supportFragmentManager, "pan")
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // Reading the action before clearing it means it runs exactly once, after super.onResume.
        pendingAction?.invoke()
        pendingAction = null

        // The red dot is requested on every resume, so it reflects changes made while the user was
        // on another screen.
        viewModel.getRed()
    }

}
