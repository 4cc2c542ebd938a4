/*
 * Shows a settings screen with two switches, a black-users count and a state frame, all driven by
 * LiveData from TreeHoleSettingVM. Data is fetched on every resume, and the black-users list is
 * also fetched whenever an activity started through activityResultLauncher returns. Each switch
 * handler builds the pair of switch states and compares it with the view model's saved setting.
 * Only when the pair differs does the handler update the views, send the pair to the view model
 * and mark the setting changed. Inflation checks that every required child view exists before it
 * builds the binding.
 */
package com.quavoro.community.ui.treeholesetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityTreeHoleSettingBinding
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeConstraintLayout
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.switchbutton.SwitchButton

class TreeHoleSettingActivity :
    StudentBindingActivity<CommunityActivityTreeHoleSettingBinding>() {
    companion object {
        /**
         * Builds an explicit intent to this screen with no extras, and start launches that intent.
         */
        fun createIntent(context: Context) =
            Intent(context, TreeHoleSettingActivity::class.java)

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }

    /**
     * The view model is scoped to this activity, so it survives configuration changes.
     */
    private val viewModel by viewModels<TreeHoleSettingVM>()

    /**
     * Becomes true after any switch change has been sent to the view model.
     */
    private var isSettingChanged = false

    /**
     * The launcher is registered during construction because the result API requires registration
     * before the activity starts. Any result reloads the black-users list, whatever its result
     * code.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.getBlackUsersList()
        }

    override fun initData() {
        viewModel.initUIStateObserver()
        // Either the list or the user info arriving ends the loading state that is set at the end
        // of this method.
        viewModel.blackUsers.observe(this) {
            binding.stateFrame.showContent()
        }
        viewModel.blackUsersCount.observe(this) {
            // A null count shows as 0. For example, 3 gives "3人".
            binding.infoText.text = "${it ?: 0}人"
        }
        viewModel.userInfo.observe(this) {
            binding.stateFrame.showContent()
            TreeHoleSettingCallback(this, 2).invoke(it)
        }
        viewModel.settingInfo.observe(this) {
            // A null setting leaves the switches as they are.
            if (it != null) updateSwitchState(it.isInteractive, it.isReceiveDeliver)
        }
        binding.stateFrame.showLoadingState()
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Pad the root by the system bars, now if insets are known, else once the view is attached
        val rootLayout = binding.root
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                // If the insets are still unknown after the post, the listener below sets the
                // padding instead.
                if (rootLayout.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, insets.bottom)
        }
        // This keeps the padding current whenever insets are dispatched again, for example on
        // rotation. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }
        binding.titleBar.addBackButton().onClick {
            finish()
        }
        binding.shapeLayout.onClick {
            TreeHoleSettingCallback(this, 5).invoke(null)
        }
        // switchButton holds isReceiveDeliver and secondSwitch holds isInteractive. A pair equal
        // to the saved setting is ignored and nothing is sent. For example, with a saved setting
        // of (true, false), turning switchButton on gives (true, true), which is sent. When
        // settingInfo is null, neither comparison matches, so every change is sent.
        binding.switchButton.setOnSwitchChangeListener { isChecked ->
            if (viewModel.settingInfo.value?.isInteractive == binding.secondSwitch.isCheck && viewModel.settingInfo.value?.isReceiveDeliver == isChecked) {
                return@setOnSwitchChangeListener
            }
            // The views update at once, before the view model is told about the change.
            updateSwitchState(binding.secondSwitch.isCheck, isChecked)
            viewModel.updateSetting(binding.secondSwitch.isCheck, isChecked)
            isSettingChanged = true
        }
        // This is the mirror of the handler above, with the new value now taken as isInteractive.
        binding.secondSwitch.setOnSwitchChangeListener { isChecked ->
            if (viewModel.settingInfo.value?.isInteractive == isChecked && viewModel.settingInfo.value?.isReceiveDeliver == binding.switchButton.isCheck) {
                return@setOnSwitchChangeListener
            }
            updateSwitchState(isChecked, binding.switchButton.isCheck)
            viewModel.updateSetting(isChecked, binding.switchButton.isCheck)
            isSettingChanged = true
        }
        // Logs an event through DAHelper each time the views are set up.
        DAHelper.addEvent("sdszy", "bbs", "bbs_1000020")
    }

    override fun inflateBinding(): CommunityActivityTreeHoleSettingBinding {
        // The view is inflated without a parent. Its root must be a LinearLayout, because the
        // binding constructor below casts it to one.
        val view = layoutInflater.inflate(2131558551, null, false)
        // Every required view must be present; otherwise report the first missing one
        var missingId = 2131361883
        // Each step sets missingId before its lookup, so an early return leaves the id of the view
        // that failed for use in the error.
        run {
            // The first seven lookups only check that the view is present; the binding keeps none
            // of them.
            if (ViewBindings.findChildViewById<View>(view, 2131361883) as AppCompatImageView? == null) return@run
            missingId = 2131361886
            if (ViewBindings.findChildViewById<View>(view, 2131361886) as AppCompatImageView? == null) return@run
            missingId = 2131361892
            if (ViewBindings.findChildViewById<View>(view, 2131361892) as AppCompatImageView? == null) return@run
            missingId = 2131361896
            if (ViewBindings.findChildViewById<View>(view, 2131361896) as AppCompatImageView? == null) return@run
            missingId = 2131361990
            if (ViewBindings.findChildViewById<View>(view, 2131361990) as AppCompatTextView? == null) return@run
            missingId = 2131361997
            if (ViewBindings.findChildViewById<View>(view, 2131361997) as AppCompatTextView? == null) return@run
            missingId = 2131362012
            if (ViewBindings.findChildViewById<View>(view, 2131362012) as AppCompatTextView? == null) return@run
            missingId = 2131362049
            val blacklistCountText = ViewBindings.findChildViewById<View>(view, 2131362049) as AppCompatTextView? ?: return@run
            missingId = 2131363966
            val switchButton = ViewBindings.findChildViewById<View>(view, 2131363966) as SwitchButton? ?: return@run
            missingId = 2131363967
            val secondSwitch = ViewBindings.findChildViewById<View>(view, 2131363967) as SwitchButton? ?: return@run
            missingId = 2131363997
            val shapeLayout = ViewBindings.findChildViewById<View>(view, 2131363997) as ShapeConstraintLayout? ?: return@run
            missingId = 2131364065
            val stateFrame = ViewBindings.findChildViewById<View>(view, 2131364065) as StateFrameLayout? ?: return@run
            missingId = 2131364090
            // These two lookups are also presence-only checks.
            if (ViewBindings.findChildViewById<View>(view, 2131364090) as ShapeConstraintLayout? == null) return@run
            missingId = 2131364091
            if (ViewBindings.findChildViewById<View>(view, 2131364091) as ShapeConstraintLayout? == null) return@run
            missingId = 2131364498
            val titleBar = ViewBindings.findChildViewById<View>(view, 2131364498) as CustomTitleBar? ?: return@run
            missingId = 2131365051
            val firstText = ViewBindings.findChildViewById<View>(view, 2131365051) as AppCompatTextView? ?: return@run
            missingId = 2131365052
            val secondText = ViewBindings.findChildViewById<View>(view, 2131365052) as AppCompatTextView? ?: return@run
            // This is reached only when every lookup succeeded, and returning here skips the throw
            // below.
            return CommunityActivityTreeHoleSettingBinding(
                view as LinearLayout,
                blacklistCountText, switchButton, secondSwitch, shapeLayout, stateFrame,
                titleBar, firstText, secondText
            )
        }
        // The id is turned into its resource name so the error message names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Both requests repeat on every resume, so coming back from another screen refreshes the
        // list and the user info.
        viewModel.getBlackUsersList()
        viewModel.getUserInfo()
    }

    /**
     * isAnonymous drives secondSwitch and firstText, and isFirstOpen drives switchButton and
     * secondText. Callers pass isInteractive and isReceiveDeliver in that order.
     */
    fun updateSwitchState(isAnonymous: Boolean, isFirstOpen: Boolean) {
        if (isAnonymous) {

            binding.secondSwitch.switchOn(false)
            binding.firstText.setText(R.string.anonymous_open)
        } else {
            binding.secondSwitch.switchOff(false)
            binding.firstText.setText(R.string.anonymous_close)
        }
        if (isFirstOpen) {
            binding.switchButton.switchOn(false)
            binding.secondText.setText(R.string.treehole_title_open)
        } else {
            binding.switchButton.switchOff(false)
            binding.secondText.setText(R.string.treehole_title_close)
        }
    }
}
