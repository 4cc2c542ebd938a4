/*
 * Runs the settings screen: it wires switches, text rows and two ViewModel LiveData streams to
 * listener and handler objects that each receive this activity and an integer code, adapts the
 * layout to edge-to-edge display, and shows the app version and cache size. onResume re-reads
 * login state and cache size on every return to the screen. cleanCache and logout are internal so
 * those handlers, in the same module, can call back into the activity.
 */
package com.quavoro.setting.ui.home

import android.app.ActivityManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.cacheclean.CacheType
import com.quavoro.cacheclean.SxsCacheMan
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.getAppVersionName
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivitySettingBinding
import com.quavoro.setting_export.SettingConfig
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user_export.StudentAuthService
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置首页
 */
@RouterAnno(
    desc = "设置首页",
    path = "main",
    host = "setting",
)
class SettingActivity : StudentBindingActivity<SetActivitySettingBinding>() {

    /**
     * Page descriptor for data reporting; the name "setup" is set once, at construction, through
     * also.
     */
    val daPage = DAHelper.DAPage().also {
        it.pageName = "setup"
    }

    /**
     * Created lazily and scoped to this activity, so it survives configuration changes.
     */
    val viewModel: SettingViewModel by viewModels()

    override fun initView() {
        viewModel.initUIStateObserver()
        /*设置各个控件监听事件*/
        with(binding){
            // One handler class serves many controls; only the integer code tells the instances
            // apart, so each code must match what that class expects.
            secondSwitch.setOnSwitchTouchListener(SettingActivityListener(this@SettingActivity, 3))
            thirdSwitch.setOnSwitchTouchListener(SettingActivityListener(this@SettingActivity, 1))
            firstSwitch.setOnSwitchChangeListener(SettingActivityListener(this@SettingActivity, 2))
            ninthText.onClick(SettingActionHandler(this@SettingActivity, 2))
            eighthText.onClick(SettingActionHandler(this@SettingActivity, 3))
            eleventhText.onClick(SettingActionHandler(this@SettingActivity, 4))
            secondText.onClick(SettingActionHandler(this@SettingActivity, 5))
            firstLayout.onClick(SettingActionHandler(this@SettingActivity, 0))
            fifthText.onClick(SettingActionHandler(this@SettingActivity, 6))
            seventhText.onClick(SettingActionHandler(this@SettingActivity, 7))
            thirdText.onClick(SettingActionHandler(this@SettingActivity, 10))
            twelfthText.onClick(SettingActionHandler(this@SettingActivity, 11))
            firstText.onClick(SettingActionHandler(this@SettingActivity, 12))
            sixthText.onClick(SettingActionHandler(this@SettingActivity, 13))
            tenthText.onClick(SettingActionHandler(this@SettingActivity, 14))
            //观察ViewModel数据变化
            viewModel.systemInviteSwitch.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 15))
            // Observed with the activity as lifecycle owner, so updates arrive only while it is
            // started and observers are removed on destroy.
            viewModel.resumeStatus.observe(this@SettingActivity, SettingActionHandler(this@SettingActivity, 16))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        /*全面屏适配*/
        enableEdgeToEdge()
        // Content draws behind the system bars after enableEdgeToEdge, so the root view receives
        // window insets through this listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root,
            SettingActivityListener(this@SettingActivity, 0)
        )
        /*设置APP事件上报页面埋点*/
        registerPageInOutDaWithSection("setting", "main", null)
        /*设置各个控件*/
        binding.apply {
            titleBar.addBackButton().setOnClickListener(SettingCloseClickListener(this@SettingActivity))
            //显示版本名称
            thirteenthText.text = getAppVersionName(packageName)
            //根据配置设置开关初始状态
            val status = SettingConfig.Video.getMobileNetworkAutoPlay()
            // Sets the switch from the stored setting each time the screen is built, so the UI
            // matches the persisted value.
            if(status){
                firstSwitch.switchOn(false)
            }else{
                firstSwitch.switchOff(false)
            }
        }
    }

    override fun inflateBinding(): SetActivitySettingBinding = SetActivitySettingBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        //根据登录状态显示或隐藏控件，已登录时加载数据
        ServiceManager.get(StudentUserManagerService::class)?.let {
            binding.seventhText.isVisible = it.isLogin
            if (it.isLogin) {
                viewModel.loadResumeStatus()
                viewModel.loadSystemInviteSwitch()
            }
        }
        //获取缓存大小
        lifecycleScope.launch {
            // The size is measured on the IO dispatcher, and the text is assigned back on the main
            // thread where lifecycleScope runs; the job is cancelled when the activity is
            // destroyed.
            binding.fourthText.text = withContext(Dispatchers.IO) {
                getCacheSize()
            }
        }
    }

    /**
     * 清空缓存
     */
    internal fun cleanCache() {
        lifecycleScope.launch {
            // Clearing and measuring happen in one IO block, so the shown size is read after the
            // clear finishes.
            binding.fourthText.text = withContext(Dispatchers.IO) {
                SxsCacheMan.clearCache(CacheType.APP)
                getCacheSize()
            }
        }
    }

    private companion object {

        /*获取缓存大小*/
        fun SettingActivity.getCacheSize(): String {
            // Bytes become megabytes, for example 5242880 / 1024 / 1024 = 5.00, shown as "5.00
            // MB"; the default locale may use a comma as decimal separator.
            val length = SxsCacheMan.getCacheSize(CacheType.APP)
            return String.format(
                Locale.getDefault(),
                "%.2f MB",
                length / 1024.0F / 1024.0F,
            )
        }

    }

    /**
     * 退出登录错误
     */
    internal fun onLogoutError(e: Throwable) {
        showToast(e.message)
    }

    /**
     * 退出登录
     */
    internal suspend fun logout() {
        applicationContext?.getSystemService(ActivityManager::class.java)?.appTasks?.forEach {
            // From Android Q the task id is read from taskId; older versions fall back to the
            // deprecated id field.
            val taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.taskInfo.taskId
            } else {
                @Suppress("DEPRECATION")
                it.taskInfo.id
            }
            //关闭除当前任务外的其他任务
            if (taskId != getTaskId()) {
                it.finishAndRemoveTask()
            }
        }
        /*退出登录并关闭当前界面*/
        ServiceManager.get(StudentAuthService::class)?.logout(this)
        // The toast and finish run even when the auth service is missing, because the logout call
        // is null-safe.
        showToast("退出成功")
        finish()
    }
}
