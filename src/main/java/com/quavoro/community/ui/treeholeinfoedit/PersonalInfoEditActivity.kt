/*
 * Shows a profile edit screen with the initial nickname and avatar, and routes view-model
 * LiveData, back presses and clicks to PersonalInfoEditActionHandler instances picked by an
 * integer code. For edge-to-edge drawing, the title bar's top margin and the root's bottom padding
 * follow the system-bar insets. They are applied once in initView, at once or after a post, and
 * again on every later insets dispatch. avatarUrl starts as the initial avatar URL. The submit
 * button starts disabled, and confirmExit reads its enabled state to decide whether leaving needs
 * a save prompt.
 */
package com.quavoro.community.ui.treeholeinfoedit

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import coil3.load
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.buildOssUrl
import androidx.activity.enableEdgeToEdge
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityPersonalInfoEditBinding
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlin.LazyThreadSafetyMode.NONE

class PersonalInfoEditActivity :
    StudentBindingActivity<CommunityActivityPersonalInfoEditBinding>() {

    internal val viewModel by viewModels<PersonalInfoViewModel>()
    /**
     * Both values are computed on first access by PersonalInfoEditProvider, with selector 0 for
     * the nickname and 1 for the avatar; each may be null. Mode NONE means access from more than
     * one thread is not guarded.
     */
    private val nickname by lazy(NONE) { PersonalInfoEditProvider(this, 0).invoke() as String? }
    private val initialAvatarUrl by lazy(NONE) { PersonalInfoEditProvider(this, 1).invoke() as String? }
    /**
     * Set in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var avatarUrl: String

    override fun initData() {
        // Each observer uses this activity as lifecycle owner, so callbacks arrive only while it
        // is started and are removed on destroy.
        viewModel.initUIStateObserver()

        viewModel.nickName.observe(
            this,
            Observer(PersonalInfoEditActionHandler(this, 2))
        )
        viewModel.newName.observe(
            this,
            Observer(PersonalInfoEditActionHandler(this, 4))
        )
        viewModel.toastMessage.observe(
            this,
            Observer(PersonalInfoEditActionHandler(this, 5))
        )

        viewModel.getAvatarList()
    }

    override fun inflateBinding(): CommunityActivityPersonalInfoEditBinding {
        return CommunityActivityPersonalInfoEditBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // 等待系统栏等 view 初始化完成后在获取，否则可能拿到空值
        val rootLinearLayout = binding.root
        // rootWindowInsets is null until the view is attached to a window, so the work is deferred
        // with post. If the insets are still null then, the step is skipped and only the listener
        // below applies them.
        if (rootLinearLayout.rootWindowInsets == null) {
            rootLinearLayout.post {
                if (rootLinearLayout.rootWindowInsets == null) return@post
                val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(rootLinearLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Values are in pixels. For example, a 24px status bar gives a 24px top margin,
                // and a 48px navigation bar gives the root 48px of bottom padding; the other sides
                // keep their padding.
                binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = systemBarsInsets.top
                }
                rootLinearLayout.setPadding(
                    rootLinearLayout.paddingLeft,
                    rootLinearLayout.paddingTop,
                    rootLinearLayout.paddingRight,
                    systemBarsInsets.bottom
                )
            }
        } else {
            val systemBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(rootLinearLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBarsInsets.top
            }
            rootLinearLayout.setPadding(
                rootLinearLayout.paddingLeft,
                rootLinearLayout.paddingTop,
                rootLinearLayout.paddingRight,
                systemBarsInsets.bottom
            )
        }

        // Runs on every insets dispatch, such as a rotation, and repeats the same two updates.
        // Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLinearLayout) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBarsInsets.top
            }
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                systemBarsInsets.bottom
            )
            insets
        }

        // The callback is tied to this activity's lifecycle: it is active only while the activity
        // is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = PersonalInfoEditActionHandler(this, 6)
        )
        window.setBackgroundDrawableResource(R.drawable.community_bg_my_page_bottom_6_31)
        // A null initial URL becomes an empty string, so avatarUrl is always initialized after
        // this line.
        avatarUrl = initialAvatarUrl.orEmpty()

        with(binding) {
            titleBar.addBackButton().onClick(
                PersonalInfoEditActionHandler(this@PersonalInfoEditActivity, 7)
            )
            primaryText.onClick(
                PersonalInfoEditActionHandler(this@PersonalInfoEditActivity, 8)
            )
            secondaryText.onClick(
                PersonalInfoEditActionHandler(this@PersonalInfoEditActivity, 1)
            )
            submitButton.setOnClickListener(
                SaveClickListener(this@PersonalInfoEditActivity, binding)
            )
            // Starts disabled. While it stays disabled, confirmExit finishes the activity without
            // asking.
            submitButton.isEnabled = false
            avatarImage.run {
                // The avatar view's layout width and height, or 0 when layout params are missing,
                // are passed to buildOssUrl with the initial URL.
                load(
                    buildOssUrl(
                        layoutParams?.width ?: 0,
                        layoutParams?.height ?: 0,
                        initialAvatarUrl
                    )
                )
            }
            infoText.text = nickname
        }

        // Logs one analytics event each time initView runs.
        DAHelper.addEvent("sdgrzly", "bbs", "bbs_1000017")
    }

    /**
     * With submit enabled, a dialog asks whether to save this edit: "不保存" goes to handler code 3
     * and "保存" to code 0. Otherwise the activity finishes at once.
     */
    internal fun confirmExit() {
        if (binding.submitButton.isEnabled) {
            TipsCommonDialog(this).run {
                setTitleText("提示")
                setMessage("是否保存本次修改？")
                setCancelButton("不保存", PersonalInfoEditActionHandler(this@PersonalInfoEditActivity, 3))
                setPrimaryButton("保存", listener = PersonalInfoEditActionHandler(this@PersonalInfoEditActivity, 0))
                show()
            }
        } else finish()
    }

    companion object
}
