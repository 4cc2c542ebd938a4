/*
 * Hosts the student home screen, where a bottom navigation bar switches between five tab
 * fragments. Each fragment is looked up by tag in the fragment manager or, the first time, fetched
 * from a component service. The tab can come from the launching intent's "tab" extra, from
 * onNewIntent or from bar clicks, and every path ends in setTab, which updates pageCode and calls
 * replaceFragment with an animation direction. The view model's live-status and dialog-ad data
 * drive an EventBus post and a bubble guide whose daily limit is kept in
 * SpOperationHolder.preferences. onResume sends logged-out users to login and otherwise refreshes
 * live status and runs deferred work after layout.
 */
package com.quavoro.activity.home

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityHomeBinding
import com.quavoro.activity.home.widget.BottomNavigationView
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.message_export.MsgService
import com.quavoro.module_course_export.EduService
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.StudentAuthService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.ParameterSupport
import java.util.Date
import kotlinx.coroutines.launch

/**
 * 首页
 */
class HomeActivity : StudentBindingActivity<ActivityHomeBinding>(), HomeAction {

    // 消息服务
    private val msgService: MsgService? = ServiceManager.get(MsgService::class)

    /**
     * Scoped to this activity, so its LiveData survives configuration changes and feeds the
     * observers set in initListener.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Each setTab branch sets this to a code for the current tab, and it starts with the same
     * value as the CHANCE branch.
     */
    var pageCode = "sxssy"

    /**
     * 请求通知权限~
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Re-queries live status; the answer arrives through haveLiveData, which initListener reposts
     * on EventBus.
     */
    override fun onRefresh() {
        viewModel.inquireHaveLive()
    }

    /**
     * Goes through the bar's own click handling, which ends in setCurrentTab for TV.
     */
    override fun onRetry() {
        viewBinding.bottomNavigation.clickTab(BottomNavigationView.TabType.TV)
    }

    companion object {
        const val defaultTab = 0
        /**
         * FLAG_ACTIVITY_NEW_TASK is added only for an Application context, because Android
         * requires a new task when an activity is started from one.
         */
        fun start(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Delegates to createIntent so the "tab" extra matches the key that selectTab later reads.
         */
        fun start(context: Context, tabString: String?) {
            val intent = createIntent(context, tabString)
            context.startActivity(intent)
        }

        /**
         * A null or unrecognised tab is stored as it is, and selectTab then keeps the bar's
         * current tab.
         */
        fun createIntent(context: Context, tab: String?): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("tab", tab)
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Because content is drawn behind the system bars, the bottom bar needs the inset padding
        // set below.
        enableEdgeToEdge()

        // 底部导航栏让出系统栏的高度
        val bottomNavigation = viewBinding.bottomNavigation
        // Before the view is attached there are no root insets, so a post requests an inset pass
        // that reaches the listener below; once attached, the current bottom inset is applied at
        // once.
        if (bottomNavigation.rootWindowInsets == null) {
            bottomNavigation.post {
                ViewCompat.requestApplyInsets(bottomNavigation)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(bottomNavigation.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            bottomNavigation.setPadding(
                bottomNavigation.paddingLeft,
                bottomNavigation.paddingTop,
                bottomNavigation.paddingRight,
                insets.bottom
            )
        }
        // Keeps bottom padding equal to the system-bar bottom inset on every later change; for
        // example, an inset of 48 px gives 48 px of padding, and left, top and right padding stay
        // unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom)
            // Returned unconsumed so that child views still receive the insets.
            windowInsets
        }

        val tab: String? = ParameterSupport.getString(intent, "tab")
        // On recreation the fragment manager restores the tab fragments itself, so selecting again
        // would commit them a second time.
        if (savedInstanceState == null) {
            selectTab(tab)
        }

        // 本地存储
        SpOperationHolder.preferences =
            getSharedPreferences("HomeActivity", Context.MODE_PRIVATE)

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, and the empty callback
        // ignores the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun initListener() {
        // If JJobPresenter.onBackPressed returns true, the press counts as handled; false or null
        // closes the activity.
        onBackPressedDispatcher.addCallback {
            JJobPresenter.onBackPressed(supportFragmentManager)?.let {
                if (it) {
                    return@addCallback
                }
            }
            finish()
        }

        // 底部导航栏
        viewBinding.bottomNavigation.setOnChanceClick { _, _ ->
            setCurrentTab(BottomNavigationView.TabType.CHANCE)
        }
        viewBinding.bottomNavigation.setOnCourseClick { _, _ ->
            setCurrentTab(BottomNavigationView.TabType.COURSE)
        }
        viewBinding.bottomNavigation.setOnMessageClick { _, _ ->
            setCurrentTab(BottomNavigationView.TabType.MESSAGE)
        }
        viewBinding.bottomNavigation.setOnTvClick { _, _ ->
            setCurrentTab(BottomNavigationView.TabType.TV)
        }
        viewBinding.bottomNavigation.setOnMineClick { _, _ ->
            setCurrentTab(BottomNavigationView.TabType.MINE)
        }

        msgService?.observerMessageTotalNum(this) { count ->

        }

        viewModel.haveLiveData.observe(this) {
            EventBus.getDefault().post(it)
        }
        // A null or empty list still runs the dialog chain but shows no bubble; otherwise only the
        // first item's total, ext and openUrl are used.
        viewModel.dialogAdData.observe(this) {
            // 启动弹窗链：更新、插屏广告、完善资料
            HomeActivityLambda(this, 1).invoke(it)
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // 气泡引导
            val ext = it[0]?.ext
            // 使用open_url作为标识符，用于判断一个目标只显示一次
            val timestamp2 = it[0]?.openUrl?.toLong() ?: 0L
            // For example, total 3 with openUrl "1700" shows ext as the text with target 1700,
            // while total 0 shows nothing.
            showBubble(it[0]?.total ?: 0, ext, timestamp2)
        }

        // Launched in lifecycleScope, so the observing coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            EventBus.getDefault().observerEvent(needStop = true) { event: DAIEvent ->
                GrowingHelper.handleEvent(this@HomeActivity, event)
            }
        }
    }

    private fun setCurrentTab(tab: BottomNavigationView.TabType) {
        // True when the target comes at or after the current tab in TabType declaration order,
        // which picks the slide-from-right animation; clicking the current tab again also gives
        // true.
        val hasFocus = tab.ordinal >= viewBinding.bottomNavigation.currentTab.ordinal
        viewBinding.bottomNavigation.selectTab(tab, false)
        setTab(tab, hasFocus)
    }

    /**
     * Called from initView and onNewIntent, and it always passes false, so the slide-from-left
     * animation is used whatever the direction.
     */
    internal fun selectTab(tabString: String?){
        val type: BottomNavigationView.TabType = when(tabString){
            "main" ->{
                BottomNavigationView.TabType.CHANCE
            }
            "course" ->{
                BottomNavigationView.TabType.COURSE
            }
            "msg" ->{
                BottomNavigationView.TabType.MESSAGE
            }
            "tv" ->{
                BottomNavigationView.TabType.TV
            }
            "mine" ->{
                BottomNavigationView.TabType.MINE
            }
            else -> {
                // Null or an unknown string keeps whatever tab the bar shows, and that tab's
                // fragment is committed again.
                viewBinding.bottomNavigation.currentTab
            }
        }
        viewBinding.bottomNavigation.selectTab(type, false)
        setTab(type, false)
    }

    /**
     * Each branch reuses the fragment already registered under its tag, else asks a service for
     * one, else falls back to an empty Fragment; that fragment is then added under the tag and
     * reused on later visits. A null hasFocus commits with no custom animation.
     */
    private fun setTab(tab: BottomNavigationView.TabType, hasFocus: Boolean?) {
        when (tab) {
            // 机会
            BottomNavigationView.TabType.CHANCE -> {
                pageCode = "sxssy"
                // lazyJobFlag is read only when the job fragment is first created.
                replaceFragment(supportFragmentManager.findFragmentByTag("TabOneFragment") ?:
                    ServiceManager.get(JobService::class)?.getHomeFragment(lazyJobFlag.value) ?: Fragment(),
                    "TabOneFragment", hasFocus
                )
                //设置Android状态栏的字体颜色，状态栏为亮色的时候字体和图标是黑色，状态栏为暗色的时候字体和图标为白色
                val decorView: View = window.decorView
                // Dark status-bar icons are set here, and no other branch changes the status-bar
                // appearance.
                val controller = WindowInsetsControllerCompat(window, decorView)
                controller.isAppearanceLightStatusBars = true
                lifecycleScope.launch {
                    // The lobby list is requested only while JJobPresenter reports none loaded, so
                    // later visits to this tab don't fetch it again.
                    if (!JJobPresenter.haveLobbyList) {
                        JJobPresenter.getLobbyList(lifecycleScope)
                    }
                }
            }
            // 课程
            BottomNavigationView.TabType.COURSE -> {
                pageCode = "sxskcpd"
                replaceFragment(
                    supportFragmentManager.findFragmentByTag("EducationFragment") ?:
                    ServiceManager.get(EduService::class)?.getHomeFragment() ?: Fragment(),
                    "EducationFragment", hasFocus
                )
            }
            // 消息
            BottomNavigationView.TabType.MESSAGE -> {
                pageCode = "sxsxx"
                replaceFragment(supportFragmentManager.findFragmentByTag("MessageFragment") ?:
                    msgService?.getHomeFragment() ?: Fragment(),
                    "MessageFragment", hasFocus
                )
            }
            // 直播
            BottomNavigationView.TabType.TV -> {
                pageCode = "sxsTV"
                // Posted before the fragment is attached; a fragment result with no listener yet
                // is held until a listener registers for that key.
                supportFragmentManager.setFragmentResult("fragment_tab_clicked", Bundle().apply {
                    putBoolean("key_clicked", true)
                })
                replaceFragment(supportFragmentManager.findFragmentByTag("TVFragment") ?:
                ServiceManager.get(TvService::class)?.getHomeFragment() ?: Fragment(),
                    "TVFragment", hasFocus
                )
                // Each visit to the TV tab refreshes live status.
                viewModel.inquireHaveLive()
            }
            // 个人
            BottomNavigationView.TabType.MINE -> {
                pageCode = "sxsMY"
                replaceFragment(supportFragmentManager.findFragmentByTag("MineFragment") ?:
                StudentAuthService.getService()?.getMineFragment() ?: Fragment(),
                "MineFragment", hasFocus
                )
            }
        }
    }

    /**
     * 首页显示气泡引导
     */
    private fun showBubble(total: Int, text: String?, targetTimestamp: Long) {
        val fragment = supportFragmentManager.findFragmentByTag("TabOneFragment")
        // Nothing is shown unless the first tab's fragment is currently visible and total is
        // positive.
        if (fragment != null && fragment.isVisible && total > 0) {
            // 每天最多显示两次气泡，同一个目标不重复显示
            val sharedPreferences = SpOperationHolder.preferences ?: return
            // There are two daily slots: timestamp_1 and timestamp_2 record when the first and
            // second bubble of the day were shown.
            val timestamp = sharedPreferences.getLong("timestamp_1", 0L)
            if (!SpOperationHolder.isSameDay(timestamp)) {
                val lastTimestamp = sharedPreferences.getLong("lastTimestamp", 0L)
                // A target equal to the last one shown is skipped, even on a new day.
                if (lastTimestamp == targetTimestamp) {
                    return
                } else {
                    // Records the target and claims slot one with the current time.
                    sharedPreferences.edit().putLong("lastTimestamp", targetTimestamp).apply()
                    sharedPreferences.edit().putLong("timestamp_1", Date().time).apply()
                }
            } else {
                val timestamp_2 = sharedPreferences.getLong("timestamp_2", 0L)
                // When slot one is already used today, slot two is tried; with both used today the
                // bubble is skipped, so at most two bubbles show per day.
                if (!SpOperationHolder.isSameDay(timestamp_2)) {
                    val lastTimestamp = sharedPreferences.getLong("lastTimestamp", 0L)
                    if (lastTimestamp == targetTimestamp) {
                        return
                    } else {
                        sharedPreferences.edit().putLong("lastTimestamp", targetTimestamp).apply()
                        sharedPreferences.edit().putLong("timestamp_2", Date().time).apply()
                    }
                } else {
                    return
                }
            }
            // The bubble text is the first item's ext, and hideBubbleAfterDelay hides it five
            // seconds later.
            viewBinding.textView.text = text
            viewBinding.textView.post {
                lifecycleScope.launch {
                    hideBubbleAfterDelay()
                }
            }
            // 监控埋点
            DAHelper.addEvent("sxssy", "ads", "ads_1000021")
        }
    }

    /**
     * 切换Fragment
     */
    private fun replaceFragment(fragment: Fragment, tag: String, hasFocus: Boolean?) {
        // The whole switch happens in one transaction, so the exit and enter animations run
        // together.
        supportFragmentManager.commit {
            // true slides the new tab in from the right, false from the left, and null uses no
            // custom animation.
            if (hasFocus == true) {
                setCustomAnimations(
                    R.anim.right_in, R.anim.left_out
                )
            } else if (hasFocus == false) {
                setCustomAnimations(
                    R.anim.left_in, R.anim.right_out
                )
            }
            // Every other fragment is detached and capped at STARTED, so only the shown tab can
            // reach RESUMED.
            for (frag in supportFragmentManager.fragments) {
                if (frag != fragment) {
                    detach(frag)
                    setMaxLifecycle(frag, Lifecycle.State.STARTED)
                }
            }
            // A known fragment (shown, or detached by an earlier switch) is re-attached. A new one
            // is added under its tag so findFragmentByTag finds it next time.
            if (fragment.isAdded || fragment.isDetached) {
                // Lifts a reused tab back to RESUMED after an earlier switch capped it.
                attach(fragment)
                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                // Added into tabContainer under its tag so that setTab finds it next time.
                add(R.id.tabContainer, fragment, tag)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the same mapping as the first launch, so a missing tab extra keeps the current tab;
        // getIntent is not replaced here, so lazyJobFlag still reads the original intent.
        selectTab(ParameterSupport.getString(intent, "tab"))
    }

    override fun onResume() {
        super.onResume()
        // 清空未读消息数量
        JPushInterface.setBadgeNumber(KtUtilCode.getApplication(), 0)
        // A logged-out user is sent to login and this activity finishes; the return skips the live
        // query and the posted tasks below.
        if (!StudentUserManager.isLoggedIn) {
            LoginActivity.start(this)
            finish()
            return
        }
        viewModel.inquireHaveLive()
        // 启动页、推送、微信或快捷方式暂存的广告、链接或页面，在首页显示后打开
        viewBinding.root.post(HomeDeferredTask(this, 0))
        // Posted on the root view, so the IM login runs after the current layout pass rather than
        // inside onResume.
        viewBinding.root.post {
            msgService?.loginIm()
        }
    }

    /**
     * Read from the launching intent on first access and then cached; NONE skips locking, so it
     * must be read only on the main thread.
     */
    private val lazyJobFlag = lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra("JobFlag", false) }

    override fun inflateBinding() = ActivityHomeBinding.inflate(layoutInflater, null, false)

}
