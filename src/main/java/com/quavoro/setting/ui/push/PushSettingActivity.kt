/*
 * Shows the push-notification settings screen as one list and keeps its switches in step with the
 * system. initView forwards each loaded settings value to PushSettingDispatcher. initData fits the
 * title bar and list around the system bars, logs whether notifications are on, and attaches the
 * adapter and a PartItemDecoration fed by the shared settingInfos list. Each onResume reads the
 * app-wide notification state and every notification channel's importance, then pushes them into
 * the adapter as switch states. On MIUI, only channels whose ids carry a fixed prefix are read,
 * and the prefix is removed first.
 */
package com.quavoro.setting.ui.push

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.setting.databinding.SetActivityPushSettingBinding
import com.quavoro.setting.model.PushSettingQuest
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import android.content.res.Resources

/**
 * The router registers this screen under host "setting" and path "push", so navigation to that
 * route opens it.
 */
@RouterAnno(host = "setting", path = "push", desc = "推送设置")
class PushSettingActivity : StudentBindingActivity<SetActivityPushSettingBinding>() {

    /**
     * viewModels() creates the view model on first access and keeps it scoped to this activity, so
     * it outlives configuration changes.
     */
    internal val viewModel: PushSettingViewModel by viewModels()

    var settingQuest: PushSettingQuest? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the adapter must only be touched on the main
     * thread. The factory instance is the initializer, and it runs on the first adapter.value, in
     * initData or onResume, whichever comes first.
     */
    internal val adapter = lazy(LazyThreadSafetyMode.NONE, PushSettingAdapterFactory(this))

    override fun initView() {
        // Runs before settingInfo is read and observed on the next lines.
        viewModel.initUIStateObserver()
        val settingInfo = viewModel.settingInfo
        // The loaded settings become settingQuest and the rows' switches.
        val applySettings = PushSettingDispatcher(this, 0)
        // Observing with the activity as owner delivers values only while it is started and drops
        // the observer on destroy.
        settingInfo.observe(this) { applySettings(it) }
    }

    override fun initData(bundle: Bundle?) {
        //统一处理 EdgeToEdge 适配
        enableEdgeToEdge()

        val rootView = binding.root
        // rootWindowInsets stays null until the view is attached, so the first inset pass is
        // posted to run after attachment.
        if (rootView.rootWindowInsets == null) {
            rootView.post(object : Runnable {
                override fun run() {
                    // If insets are still missing after the post, this pass is skipped, and the
                    // listener set below still applies them on the next dispatch.
                    if (rootView.rootWindowInsets == null) {
                        return
                    }

                    // systemBars() merges status and navigation bars, so top is the status-bar
                    // height and bottom is the navigation-bar height.
                    val systemBarInsets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())

                    val titleBar = binding.titleBar
                    val titleLayoutParams = titleBar.layoutParams as ViewGroup.MarginLayoutParams
                    // The title bar's top margin equals the status-bar height, so it starts just
                    // below the bar.
                    titleLayoutParams.topMargin = systemBarInsets.top
                    titleBar.layoutParams = titleLayoutParams

                    // Bottom padding is 64dp plus the navigation-bar inset, so the last rows can
                    // scroll clear of the bar. For example, if 64dp converts to 192 px and the
                    // inset is 48 px, the padding is 240 px.
                    binding.recyclerView.setPadding(
                        binding.recyclerView.paddingLeft,
                        binding.recyclerView.paddingTop,
                        binding.recyclerView.paddingRight,
                        dpToPx(64, this@PushSettingActivity) + systemBarInsets.bottom
                    )
                }
            })
        } else {
            // Insets are already available, so the same layout is applied at once without posting.
            val systemBarInsets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            val titleBar = binding.titleBar
            val titleLayoutParams = titleBar.layoutParams as ViewGroup.MarginLayoutParams
            titleLayoutParams.topMargin = systemBarInsets.top
            titleBar.layoutParams = titleLayoutParams

            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                dpToPx(64, this) + systemBarInsets.bottom
            )
        }

        // Reapplies the same margin and padding each time insets change, such as on rotation or
        // when bar visibility changes.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val titleBar = binding.titleBar
            val titleLayoutParams = titleBar.layoutParams as ViewGroup.MarginLayoutParams
            titleLayoutParams.topMargin = systemBarInsets.top
            titleBar.layoutParams = titleLayoutParams
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                dpToPx(64, this) + systemBarInsets.bottom
            )
            // The insets are returned as received, not consumed.
            insets
        }

        // Read once on entry, so the event records the state at the moment the page opened, not
        // later toggles.
        val flag = viewModel.isNotificationEnabled(this)
        DAHelper.addEvent(
            pageName = "setup",
            eventType = "Setup",
            eventId = "sxs_1000407",
            extValue = if (flag) "推送开启" else "推送关闭"
        )

        binding.titleBar.addBackButton().setOnClickListener(PushSettingBackClickListener(this))
        // This is the first use of adapter.value here, which builds the adapter.
        binding.recyclerView.adapter = adapter.value
        // The decoration gets the same companion list that defines the rows, so its positions line
        // up with the adapter's.
        val partItemDecoration = PartItemDecoration(this, settingInfos)
        binding.recyclerView.addItemDecoration(partItemDecoration)

        // 接入统一上报
        registerPageInOutDaWithSection("setting", "push", null)
    }

    override fun initListener() {

    }

    companion object {
        /**
         * The list order is the row order on screen. The same list feeds the adapter rows and
         * PartItemDecoration. Channel rows start with switch = false until onResume reads the
         * real channel state. It lives in the companion, so every instance shares one list.
         */
        val settingInfos = arrayListOf<PushSettingAdapter.PushSettingInfo>(
            PushSettingAdapter.PushSettingInfo(
                0,
                "实习僧APP未打开时"
            ),
            PushSettingAdapter.PushSettingInfo(
                2,
                "新消息通知",
                "开启通知，及时获取HR反馈"
            ),

            //消息接收管理
            PushSettingAdapter.PushSettingInfo(
                1,
                "消息接收管理"
            ),
            PushSettingAdapter.PushSettingInfo(
                2,
                "HR消息",
                "建议开启，不错过投递反馈进度及HR的消息"
            ),
            PushSettingAdapter.PushSettingInfo(
                2,
                "平台推送",
                "包含互动消息及功能通知消息"
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "求职日历",
                channelId = "interview",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "空宣通知",
                channelId = "lecture",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "今日机遇",
                channelId = "toDayInfo",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "问答社区",
                channelId = "qa",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "树洞来信",
                channelId = "voice",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "僧僧小助手",
                channelId = "xiaoBao",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                2,
                "广告推送",
                "包含平台活动通知"
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "企业最新招聘资讯",
                channelId = "recruitment",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "活动推送",
                channelId = "activity",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "每日一题",
                channelId = "dailyQuestion",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "课程推送",
                channelId = "course",
                switch = false
            ),
            PushSettingAdapter.PushSettingInfo(
                3,
                "其他",
                channelId = "other",
                switch = false
            ),

            PushSettingAdapter.PushSettingInfo(
                0,
                "你希望休息时",
                // 20dp 换算为像素
                marginTop = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            ),
            PushSettingAdapter.PushSettingInfo(
                2,
                "夜间免打扰",
                "开启后，22:00-08:00不会收到消息通知",
                true
            ),
            PushSettingAdapter.PushSettingInfo(
                2,
                "午间免打扰",
                "开启后，12:30-14:00不会收到新消息通知",
                true
            ),
        )
    }

    /**
     * Inflated with no parent, so the base activity is expected to set binding.root as the content
     * view.
     */
    override fun inflateBinding(): SetActivityPushSettingBinding {
        return SetActivityPushSettingBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Rerun on every resume, so returning from the system notification settings refreshes the
        // global switch.
        adapter.value.setPushEnabled(viewModel.isNotificationEnabled(this))

        // 检查所有消息展示配置
        val notificationCompat = NotificationManagerCompat.from(this)
        // Below API 26 this list is empty, and the loop does nothing.
        val notificationChannels = notificationCompat.notificationChannels
        for (notificationChannel in notificationChannels) {
            // Channel id and importance exist only from API 26, so each channel is read only on O
            // or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var channelId = notificationChannel.id
                val importance = notificationChannel.importance
                // If is miUI,
                if (!PushSettingViewModel.getMiuiVersionCode().isNullOrEmpty()) {
                    // 去掉 miPush 渠道前缀，其余渠道跳过
                    if (channelId.contains("mipush|com.quavoro.activity|")) {
                        channelId = channelId.replace("mipush|com.quavoro.activity|", "")
                    } else {
                        // Channels without the prefix are ignored on MIUI, so they never change a
                        // switch.
                        continue
                    }
                }
                // If importance is not None then turn on, Otherwise turn off.
                val turnOnOff = importance != NotificationManagerCompat.IMPORTANCE_NONE
                // The switch state is matched to rows by channel id.
                adapter.value.setChannelSwitches(channelId, turnOnOff)
            }
        }
    }
}
