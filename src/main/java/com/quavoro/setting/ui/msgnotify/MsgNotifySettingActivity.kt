/*
 * Renders the message-notification settings screen and keeps it in step with the system
 * notification permission and with the per-type notification state held by MsgNotifySettingVM.
 * initData makes the window edge-to-edge, shifts the title bar and content clear of the system
 * bars, wires the back button and draws the permission tip. initView starts the view model's
 * observers and forwards each msgNotifyState value to MsgNotifyActionHandler. Each onResume
 * redraws the tip and reloads the per-type state, so values changed elsewhere show up when the
 * screen returns to the foreground.
 */
package com.quavoro.setting.ui.msgnotify

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.R
import com.quavoro.setting.databinding.SetActivityMsgNotifySettingBinding
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.quavoro.switchbutton.SwitchButton
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    host = "setting",
    path = "notify",
    desc = "消息通知"
)
class MsgNotifySettingActivity : StudentActivity() {

    companion object {
        // Moves the switch to the given state.
        @JvmStatic
        fun setSwitchState(button: SwitchButton, checked: Boolean) {
            if (checked) {
                button.switchOn(false)
            } else {
                button.switchOff(false)
            }
        }
    }

    val binding by viewBinding(SetActivityMsgNotifySettingBinding::inflate)
    /**
     * The view model is created on the first read of value and comes from this activity's
     * ViewModelStore, so every later read returns the same instance, which also survives
     * configuration changes.
     */
    val viewModelLazy = ViewModelLazy(
        MsgNotifySettingVM::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override fun initView() {
        viewModelLazy.value.initUIStateObserver()
        val msgNotifyState = viewModelLazy.value.msgNotifyState
        // Binding the observer to this activity's lifecycle means values arrive only while it is
        // at least started, and the observer is removed on destroy.
        msgNotifyState.observe(this, Observer(MsgNotifyActionHandler(this, 1)))
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val rootLayout: LinearLayout = binding.rootLayout
        // System bar insets: title bar below the status bar, content above the navigation bar
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets == null) return@post
                val newPlatformRootInset = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                val vTop = binding.titleBar
                val vTopLayoutParams = vTop.layoutParams as ViewGroup.MarginLayoutParams
                // For example, a 63px status bar and a 48px navigation bar give the title bar a
                // 63px top margin and the content a 48px bottom padding.
                vTopLayoutParams.topMargin = newPlatformRootInset.top
                // Setting layoutParams again, instead of only mutating the object, makes the view
                // request a new layout so the margin takes effect.
                vTop.layoutParams = vTopLayoutParams
                val vBottom: View = binding.contentLayout
                vBottom.setPadding(vBottom.paddingLeft, vBottom.paddingTop, vBottom.paddingRight, newPlatformRootInset.bottom)
            }
        } else {
            val platformRootInset = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val vTop = binding.titleBar
            val vTopLayoutParams = vTop.layoutParams as ViewGroup.MarginLayoutParams
            vTopLayoutParams.topMargin = platformRootInset.top
            vTop.layoutParams = vTopLayoutParams
            val vBottom: View = binding.contentLayout
            vBottom.setPadding(vBottom.paddingLeft, vBottom.paddingTop, vBottom.paddingRight, platformRootInset.bottom)
        }
        // Runs on every inset dispatch, such as rotation or a system bar change, and returns the
        // insets unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, insets ->
            val rootWindowInsets = insets
            val newPlatformRootInset = rootWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val vTop = binding.titleBar
            val vTopLayoutParams = vTop.layoutParams as ViewGroup.MarginLayoutParams
            vTopLayoutParams.topMargin = newPlatformRootInset.top
            vTop.layoutParams = vTopLayoutParams
            val vBottom: View = binding.contentLayout
            vBottom.setPadding(vBottom.paddingLeft, vBottom.paddingTop, vBottom.paddingRight, newPlatformRootInset.bottom)
            rootWindowInsets
        }
        binding.titleBar.addBackButton().onClick(MsgNotifyActionHandler(this, 0))
        refreshUi()
    }

    /**
     * Chooses between two looks from the system notification permission; it runs from both
     * initData and onResume.
     */
    fun refreshUi() {
        val binding: SetActivityMsgNotifySettingBinding = this.binding
        val isSystemNotifyEnabled = viewModelLazy.value.isNotificationEnabled(this)
        if (isSystemNotifyEnabled) {
            binding.hintText.text = "自定义你想接收的消息类型"
            binding.hintText.setTextColor(0xffb6b7b8.toInt())
            binding.actionText.text = "已开启"
            binding.actionText.setTextColor(0xff9b9b9b.toInt())
            // The right drawable's size is set before the drawable itself, so the new image is
            // drawn at 22dp.
            binding.actionText.helper.rightWidth = dpToPx(22)
            binding.actionText.helper.rightHeight = dpToPx(22)
            binding.actionText.helper.applyCompoundDrawables()
            binding.actionText.helper.setNormalRightDrawable(getDrawable(R.drawable.set_switch_on))
            binding.tipLayout.onClick(MsgNotifyActionHandler(this, 2))
        }else{
            binding.hintText.text = "你可能错误过HR反馈，点击去“设置”开启通知"
            binding.hintText.setTextColor(0xffff5340.toInt())
            binding.actionText.text = "去开启"
            binding.actionText.helper.rightWidth = dpToPx(22)
            binding.actionText.helper.rightHeight = dpToPx(22)
            binding.actionText.helper.applyCompoundDrawables()
            binding.actionText.helper.setNormalRightDrawable(null)
            binding.actionText.setTextColor(0xff2684ff.toInt())
            binding.tipLayout.onClick(MsgNotifyActionHandler(this, 3))
        }

        // setOnTouchListener replaces any earlier listener, so rebuilding these on each refresh
        // leaves one listener per switch, each tied to its own key.
        binding.switch2.setOnTouchListener(MsgNotifyTouchListener(binding.switch2, this, "today_opportunity"))
        binding.switch4.setOnTouchListener(MsgNotifyTouchListener(binding.switch4, this, "tv_newspaper"))
        binding.switch1.setOnTouchListener(MsgNotifyTouchListener(binding.switch1, this, "qa"))
        binding.switch3.setOnTouchListener(MsgNotifyTouchListener(binding.switch3, this, "tree_hole"))
    }

    override fun onResume() {
        super.onResume()
        // refreshUi runs first so the permission tip matches the current system setting, while the
        // reloaded state arrives later through the observer registered in initView.
        refreshUi()
        viewModelLazy.value.loadMsgNotifyState()
    }

}
