/*
 * Shows the account settings screen and routes its interactions to AccountSettingCallback
 * instances, each built with this activity and a fixed integer code. The back button, the action
 * view and the view model's write-off result each get their own callback. The view model's
 * UI-state observer is started before the click and result hooks are attached. On setup the root
 * view is padded for the system bars, both immediately or after attachment and again whenever
 * insets change.
 */
package com.quavoro.hr_double_push.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr_double_push.databinding.HrPushActivityAccountSettingBinding
import com.quavoro.hr_double_push.ui.viewmodel.AccountViewModel
import com.quavoro.ktutils.view.onClick

class AccountSettingActivity : HRBaseActivity() {

    private val binding by viewBinding(HrPushActivityAccountSettingBinding::inflate)
    internal val viewModel: AccountViewModel by viewModels()

    companion object {}

    override fun initListener() {
        viewModel.initUIStateObserver()

        binding.actionView.onClick(AccountSettingCallback(this, 1))
        
        val callback = AccountSettingCallback(this, 2)
        // The observer is tied to this activity's lifecycle, so results arrive only while it is
        // started and stop after destroy; the callback is invoked with each emitted value.
        viewModel.writeOffResult.observe(this, callback::invoke)
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val rootView = binding.root
        // Window insets are null until the view is attached, so the padding is deferred with post
        // and checked again, because the view may still be unattached when the posted block runs.
        if (rootView.rootWindowInsets == null) {
            rootView.post {
                if (rootView.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Only top and bottom padding take the system-bar insets; left and right padding
                // are kept as they were.
                rootView.setPadding(rootView.paddingLeft, insets.top, rootView.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootView.setPadding(rootView.paddingLeft, insets.top, rootView.paddingRight, insets.bottom)
        }
        // Applies the padding again on later inset changes, such as a rotation or bars being shown
        // or hidden. Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        binding.titleBar.addBackButton().onClick(
            AccountSettingCallback(this, 0)
        )
        
    }
}
