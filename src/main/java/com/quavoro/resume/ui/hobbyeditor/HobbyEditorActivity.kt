package com.quavoro.resume.ui.hobbyeditor

import com.quavoro.ktutils.view.onClick
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.message.ui.chat.ChatLazyProvider
import com.quavoro.question.ui.question.adapter.ClickLambda
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityHobbyEditorBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyListAdapter
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyWithDelListAdapter
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlin.LazyThreadSafetyMode

class HobbyEditorActivity :
    StudentBindingActivity<ResumeActivityHobbyEditorBinding>() {
    companion object {
        const val defaultCount = 0
    }

    private val viewModel: HobbyEditorViewModel by viewModels()
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { HobbyWithDelListAdapter() }
    val selectedHobbies = mutableSetOf<HobbyInfo>()
    private val maxSelectCount = 6
    var hasChanges = false

    val hobbyListAdapter: HobbyListAdapter = HobbyListAdapter().apply {
        onItemClick = ClickLambda(13, this@HobbyEditorActivity, this)
    }

    /**
     * If the HobbyList extra is absent, this becomes an empty list rather than null.
     */
    val defaultHobbiesLazy = lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableArrayListExtra<HobbyInfo>(HobbyEditorActivityExtras.HobbyList)
            .orEmpty()
    }

    val stateLazy =
        lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(HobbyEditorActivityExtras.State) }

    private val languageLazy =
        lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(HobbyEditorActivityExtras.Language) }

    private val titleBarRightBindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        ResumeViewTitleBarRightBtnBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }

    private val deferredLazy = lazy(LazyThreadSafetyMode.NONE, ChatLazyProvider(20))

    override fun createViewBinding(): ResumeActivityHobbyEditorBinding =
        ResumeActivityHobbyEditorBinding.inflate(layoutInflater)

    override fun onDataObserver() {
        viewModel.initUIStateObserver()

        // System back goes through the same check as the title-bar back button.
        onBackPressedDispatcher.addCallback(onBackPressed = {
            checkToFinishActivity()
        })

        // Every save result is passed to completeSave first. The screen finishes only on success;
        // on failure it stays open with the edits kept.
        viewModel.saveResult.observe(this) {
            getHobbyViewModel().completeSave(it.code)
            if (!it.isSuccess) {
                fun onJumpChat() = RouterPath.navigation(MESSAGE_CHAT) {
                    "curUserType" withValue 2
                    "again" withValue true
                }

                // For SspError, confirming the dialog opens the chat screen only for content codes
                // 20002 and 20022. Code 3815 and any other code just close the dialog.
                if (it is SspError) {
                    DialogUtil.showAlert(
                        supportFragmentManager,
                        "提交失败，请重试",
                        it.msg,
                        onPositiveClick = {
                            when (it.contentCode) {
                                3815 -> {}
                                20002 -> onJumpChat()
                                20022 -> onJumpChat()
                            }
                        }
                    )
                } else {
                    ToastUtils.showShort("修改失败")
                }
            } else {
                // Returns the adapter's current items under the same HobbyList key the screen was
                // opened with, and echoes the incoming State extra back unchanged.
                setResult(
                    RESULT_OK,
                    Intent().putParcelableArrayListExtra(
                        HobbyEditorActivityExtras.HobbyList,
                        ArrayList(getAdapter().items)
                    ).putExtra(HobbyEditorActivityExtras.State, stateLazy.value)
                )
                finish()
            }
        }

        viewModel.hobbyList.observe(this) { items ->
            getBinding().textOne.isVisible = !items.isNullOrEmpty()
            getBinding().textTwo.isVisible = !items.isNullOrEmpty()
            getBinding().imageView.isVisible = !items.isNullOrEmpty()

            // The three views above follow only the list, while the recycler also requires the
            // Chinese locale.
            getBinding().recycler.isVisible = isChineseLocale && !items.isNullOrEmpty()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()

        // Pad the root by the system bars, waiting for the insets if they are not attached yet
        val root = getBinding().root
        // Before the view is attached, rootWindowInsets is null, so padding is deferred to a post;
        // if the view is still unattached then, this pass is skipped and the listener below
        // applies the insets once they are dispatched.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Reapplies top and bottom system-bar padding whenever insets change, keeping the existing
        // left and right padding.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            // Returned unconsumed, so child views still receive the same insets.
            windowInsets
        }
        getBinding().textFour.text = if (isChineseLocale) "兴趣/特长" else "Interest"

        getBinding().titleBar.addBackButton()
            .onClick { checkToFinishActivity() }

        getBinding().titleBar.addRightText(titleBarRightBindingLazy.value.rootLayout, null)

        getBinding().recyclerTwo.setLayoutManager(flexLayoutManager)
        getBinding().recyclerTwo.adapter = getAdapter()

        getAdapter().addLabel = if (isChineseLocale) "自定义" else "Custom"
        getBinding().textOne.text = if (isChineseLocale) "猜你想选" else "Recommend"
        getBinding().textTwo.text = if (isChineseLocale) "换一换" else "Another Group"
        getBinding().textOne.isVisible = isChineseLocale
        getBinding().textTwo.isVisible = isChineseLocale
        getBinding().imageView.isVisible = isChineseLocale

        // The selection set and the adapter both start from the same incoming list.
        selectedHobbies.addAll(defaultHobbiesLazy.value)
        getAdapter().submitList(defaultHobbiesLazy.value)

        // Recommendations are only wired up and fetched in the Chinese locale.
        if (isChineseLocale) {
            getBinding().recycler.adapter = hobbyListAdapter

            // The text and the icon share one listener, and each click fetches a new group.
            val onAnotherGroupClick = View.OnClickListener {
                getHobbyViewModel().fetchHobbyList()
            }
            getBinding().textTwo.onClick(onAnotherGroupClick)
            getBinding().imageView.onClick(onAnotherGroupClick)

            getHobbyViewModel().fetchHobbyList()
        }
    }

    private fun checkToFinishActivity() {
        // With no changes, back exits at once. With changes, "save" leaves only after a successful
        // save result, and "quit" discards the edits.
        if (hasChanges) {
            val title = if (isChineseLocale) "是否保存简历？" else "Whether to save resume or not？"
            val content = if (isChineseLocale) "放弃保存，内容修改将不会生效！" else "Quit, won't take effect！"
            val saveText = if (isChineseLocale) "保存并退出" else "Save and exit"
            val quitText = if (isChineseLocale) "退出" else "Quit"
            DialogUtil.showConfirm(
                supportFragmentManager, title, content,
                positiveText = saveText,
                negativeText = quitText,
                onPositiveClick = { saveToServer() },
                onNegativeClick = { finish() }
            )
        } else {
            finish()
        }
    }

    private fun saveToServer() {
        // A missing State extra is null here, so it falls to the labels save.
        when (stateLazy.value) {
            RESUMETYPE1 -> getHobbyViewModel().modifyToInternal(
                this, getAdapter().items
            )

            RESUMETYPE2 -> getHobbyViewModel().modifyToExternal(
                this, getAdapter().items
            )

            else -> getHobbyViewModel().modifyToLabels(
                this, getAdapter().items
            )
        }
    }

    /**
     * For a list of 3 this shows "已选（3/6）", with the count in red. An empty list hides the text.
     */
    fun updateCountText(list: List<HobbyInfo>) {
        getBinding().textThree.isVisible = list.isNotEmpty()
        getBinding().textThree.text = buildSpannedString {
            bold {
                color(getColor(R.color.font_9)) {
                    append("已选")
                }
            }
            color(Color.parseColor("#999999")) {
                append("（")
            }
            color(getColor(R.color.app_red_2)) {
                append(list.size.toString())
            }
            color(Color.parseColor("#999999")) {
                append("/${maxSelectCount}）")
            }
        }
    }

    private fun getHobbyViewModel() = viewModel

    private fun getAdapter() = bindingLazy.value

    /**
     * A missing Language extra makes this false, so every label falls back to English.
     */
    val isChineseLocale
        get() = languageLazy.value == "chinese"

    private val flexLayoutManager = FlexboxLayoutManager(this)
}
