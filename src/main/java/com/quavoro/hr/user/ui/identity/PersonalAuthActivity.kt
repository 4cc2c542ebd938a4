/*
 * Screen where a user confirms their enterprise master account. On setup it wires the view model's
 * three LiveData streams, the submit button and the title-bar "more" button into one
 * PersonalAuthAction handler, each tagged with an integer code. It pads the root for the system
 * bars and shows the master account from the cached user when present. Otherwise it asks the view
 * model to fetch it.
 */
package com.quavoro.hr.user.ui.identity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginActivityPersonalAuthBinding
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick

class PersonalAuthActivity : HRBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalAuthActivity::class.java))
        }
    }

    internal val daPage = DAHelper.DAPage().apply { pageName = "ygrz" }

    internal val binding: HrLoginActivityPersonalAuthBinding by viewBinding(HrLoginActivityPersonalAuthBinding::inflate)

    internal val viewModel: PersonalAuthVM by viewModels()

    override fun initView() {
        // 返回键由此回调消费
        onBackPressedDispatcher.addCallback { }
        viewModel.initUIStateObserver()
        // The integer tells PersonalAuthAction which source fired: 0 submit click, 1 fetched
        // master info, 2 load error, 3 master-auth check result, 4 title-bar button.
        viewModel.userInfoData.observe(this, PersonalAuthAction(this, 1))
        viewModel.errorData.observe(this, PersonalAuthAction(this, 2))
        viewModel.masterAuthData.observe(this, PersonalAuthAction(this, 3))

        binding.submitButton.onClick(PersonalAuthAction(this, 0))
        // Long-pressing the tip text, which holds the master account line, is handled by
        // CopyMainAccountListener.
        binding.tipText.setOnLongClickListener(CopyMainAccountListener(this))
    }

    override fun initData(bundle: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val root = binding.root
        // 按系统栏的上下高度设置内边距
        if (root.rootWindowInsets == null) {
            // rootWindowInsets stays null until the view is attached to a window, so the padding
            // is deferred to a posted runnable. If insets are still null when it runs, it does
            // nothing and the listener below handles them later.
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            // When the root is already attached, the padding is applied at once.
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Reapplies top and bottom padding whenever the insets change, keeping the left and right
        // padding. It returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        binding.titleBar.addRightImageButton(R.drawable.hr_login_ic_more).onClick(
            PersonalAuthAction(
                this,
                4
            )
        )

        val userInfo = HrUserManager.userInfo
        // For example, a cached masterInfo of "X" shows the content at once with the label prefix
        // and makes no request. A blank value triggers loadUserInfo, whose result arrives through
        // observer code 1.
        if (userInfo.masterInfo.isNotBlank()) {
            binding.stateLayout.showContent()
            binding.tipText.text = "企业主账号：" + userInfo.masterInfo
        } else {
            viewModel.loadUserInfo()
        }
    }

}
