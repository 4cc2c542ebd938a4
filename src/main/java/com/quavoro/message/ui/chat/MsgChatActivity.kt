/*
 * Runs the chat detail screen: a message list in a RecyclerView, an input box, header buttons and
 * keyboard-aware layout. initView sets up insets, click handlers and the list, whose adapter and
 * QuickAdapterHelper ChatLazyInitializer builds on first read. initListener connects the view
 * model's LiveData and state flow to MsgChatActionHandler instances told apart by an integer, and
 * initData starts the first message load. Below API 30 the keyboard is followed by a global-layout
 * listener attached from ON_START to ON_STOP; from API 30 a window insets animation callback on
 * chatContainer gets the changes. On pause the draft is saved, and leaving may hand tipText back
 * to the caller.
 */
package com.quavoro.message.ui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.KeyboardLayoutListener
import com.quavoro.ktutils.core.getKeyboardHeight
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.inputMode
import com.quavoro.ktutils.core.launchOnIo
import com.quavoro.ktutils.core.softInputCallback
import com.quavoro.ktutils.core.softInputListener
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.databinding.MsgActivityMsgChatBinding
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.MsgChatModel
import com.quavoro.message.model.InterviewOperationModel
import com.quavoro.message.api.msgApi
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@RouterAnno(
    host = "message",
    path = "details",
    desc = "会话详情页",
)
class MsgChatActivity : StudentBindingActivity<MsgActivityMsgChatBinding>() {
    /**
     * Event page object; showWithdrawDialog adds its withdraw event to it.
     */
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "hrlt"
    }
    /**
     * Assigned in initView, so calling smoothScrollToBottom before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smoothScroller: RecyclerView.SmoothScroller
    val viewModel: MsgChatViewModelViewModel by viewModels { MsgChatViewModelFactory(this) }

    /**
     * Enabled from the start, so every back press goes through finishWithResult and can return
     * tipText.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult()
        }
    }
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must not race between threads;
     * ChatLazyInitializer is invoked with the argument 1 to build the value.
     */
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE, ChatLazyInitializer(this, 1))
    /**
     * The result of ChatLazyInitializer with argument 2 is cast, so any other returned type fails
     * with ClassCastException on first read.
     */
    val quickAdapterHelperLazy = lazy(LazyThreadSafetyMode.NONE) { ChatLazyInitializer(this, 2)() as QuickAdapterHelper }
    /**
     * Both getters cast the same lazy value, so the first read of either one creates it;
     * chatAdapter also requires it to be a MsgAdapter.
     */
    val adapter: BaseMultiItemAdapter<*> get() = adapterLazy.value as BaseMultiItemAdapter<*>
    val chatAdapter: MsgAdapter get() = adapterLazy.value as MsgAdapter

    companion object {

        /**
         * Serves both as the lower bound in the item-count checks and as the scroll offset.
         */
        private const val DEFAULT_INDEX = 0

        /**
         * Reads the extra that finishWithResult writes; gives null for a null intent or when no
         * tip was returned.
         */
        fun getCopyText(intent: Intent?) = intent?.getStringExtra("key_score_copy")

        /**
         * The chat id goes under "id" and the type under "key_type"; the other factory methods
         * pass a null type.
         */
        fun createIntent(context: Context?, dUuid: String, type: HomeMessageListModel.SType?): Intent {
            return Intent(context, MsgChatActivity::class.java).apply {
                putExtra("id", dUuid)
                putExtra("key_type", type)
            }
        }

        fun createIntent(context: Context?, dUuid: String): Intent {
            return createIntent(context, dUuid, null)
        }

        fun start(context: Context, dUuid: String) {
            val intent = createIntent(context, dUuid, null)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, dUuid: String) {
            start(context, dUuid)
        }
    }


    override fun inflateBinding(): MsgActivityMsgChatBinding {
        return MsgActivityMsgChatBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Below API 30 an observer is built that attaches the keyboard listener on ON_START and
        // detaches it on ON_STOP, so it is active only while the activity is started; from API 30
        // the value is null and nothing is registered.
        val onApplyWindowInsetsListener = if (Build.VERSION.SDK_INT < 30) {
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            val callback = ChatActivityListener(this@MsgChatActivity)
                            val flags = window.attributes.flags
                            if (flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                            }
                            val layoutContainer =
                                findViewById<ViewGroup>(android.R.id.content) ?: return
                            inputMode = getKeyboardHeight(this@MsgChatActivity)
                            softInputCallback = callback
                            softInputListener = KeyboardLayoutListener(this@MsgChatActivity)
                            layoutContainer.viewTreeObserver.addOnGlobalLayoutListener(softInputListener)
                        }

                        Lifecycle.Event.ON_STOP -> {
                            // The same listener instance must still be held when it is removed, so
                            // the fields are nulled only after removal; the next ON_START then
                            // builds new ones.
                            val layoutContainer = findViewById<View>(android.R.id.content) ?: return
                            layoutContainer.viewTreeObserver.removeOnGlobalLayoutListener(softInputListener)
                            softInputCallback = null
                            softInputListener = null
                        }

                        else -> {}
                    }
                }
            }
        } else {
            null
        }
        if (onApplyWindowInsetsListener != null) {
            lifecycle.addObserver(onApplyWindowInsetsListener)
        }
        // Every source gets its own handler instance; the integer picks its behaviour inside
        // MsgChatActionHandler.
        viewModel.msgChat.observe(this, Observer(MsgChatActionHandler(this, 3)))
        // flowOn(Dispatchers.Main) applies to the upstream, ChatStateCollector included, so states
        // are handled on the main thread. catch handles anything thrown there, after which the
        // flow ends and no later states are collected. launchIn ties collection to lifecycleScope,
        // so it stops when the activity is destroyed.
        viewModel.chatModelState
            .onEach(ChatStateCollector(this))
            .flowOn(Dispatchers.Main)
            .catch { ChatStateErrorHandler()(it) }
            .launchIn(lifecycleScope)
        viewModel.sendMsgResult.observe(this, Observer(MsgChatActionHandler(this, 6)))
        viewModel.deliverBackResult.observe(this, Observer(MsgChatActionHandler(this, 11)))
        viewModel.deliverDeleteResult.observe(this, Observer(MsgChatActionHandler(this, 13)))
        viewModel.reCallResult.observe(this, Observer(MsgChatActionHandler(this, 14)))
        viewModel.errorMessage.observe(this, Observer(MsgChatActionHandler(this, 15)))
        viewModel.operationResult.observe(this, Observer(MsgChatActionHandler(this, 16)))
    }

    override fun initView(savedInstanceState: Bundle?) {
        Component.inject(this)
        enableEdgeToEdge()
        // When the root is not yet attached, rootWindowInsets is null, so the first padding is set
        // in a posted action. Otherwise it is applied at once, e.g. a 24 px status bar gives 24 px
        // of top padding and a 48 px navigation bar makes dividerView 48 px tall. The listener
        // registered after that handles later inset changes.
        binding.root.also { rootLayout ->
            if (rootLayout.rootWindowInsets == null) {
                rootLayout.post(SystemBarPostAction(rootLayout, this))
            } else {
                val insets: Insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                rootLayout.setPadding(rootLayout.paddingLeft, insets.top, rootLayout.paddingRight, rootLayout.paddingBottom)
                binding.dividerView.updateLayoutParams {
                    height = insets.bottom
                }
            }
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, SystemBarInsetsListener(this))
        }
        // Uses the same "message" and "details" strings as the route's host and path.
        registerPageInOutDaWithSection("message", "details", null)
        // Runs ChatInitViewAction on an IO coroutine in lifecycleScope, so it is cancelled when
        // the activity is destroyed.
        lifecycleScope.launchOnIo { ChatInitViewAction(this@MsgChatActivity).run() }
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.chatContainer,
            ChatInsetsAnimationCallback(this)
        )
        // From API 30 the window is not resized, and IME inset changes reach the animation
        // callback on chatContainer; below 30 the window resizes, which the global-layout listener
        // from initListener observes.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // SNAP_TO_ANY scrolls only as far as needed to show the target fully, so scrolling down to
        // the last item leaves it at the bottom edge instead of the top.
        smoothScroller = object : LinearSmoothScroller(this@MsgChatActivity) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_ANY
            }
        }
        binding.leftIcon.onClick(MsgChatActionHandler(this, 5))
        // Reading the helper here creates it, and the list is given the helper's adapter, not the
        // lazy adapter itself.
        binding.recyclerView.adapter = quickAdapterHelperLazy.value.adapter
        binding.recyclerView.setOnTouchListener(KeyboardHideOnTouchListener(this))
        binding.inputEditText.addTextChangedListener(InputStatusWatcher(binding))
        binding.statusText.onClick(SendMessageAction(this))
        binding.timeText.onClick(MsgChatActionHandler(this, 7))
        binding.titleText.onClick(MsgChatActionHandler(this, 8))
        binding.rightIcon.onClick(MsgChatActionHandler(this, 0))
        binding.nameText.onClick(MsgChatActionHandler(this, 9))
        binding.rightContainer.onClick(MsgChatActionHandler(this, 10))
        binding.tagText.onClick { lifecycleScope.launch { showChatOptions() } }
        binding.inputEditText.onClick { showSoftInput(0, it) }
    }

    /**
     * Loads with the view model's default arguments, unlike the top-of-list listener, which passes
     * an item count as pageNum.
     */
    override fun initData() {
        // The chat's id must be read from the intent before the view model is first built.
        Component.inject(this)
        viewModel.loadMsgList()
    }

    /** The chat's id (the application's uuid), set from the "id" extra; drafts are stored under it. */
    var draftText: String = ""
    var sType: HomeMessageListModel.SType? = null
    /**
     * Blank until assigned; while it is blank, onPause skips saving the draft.
     */
    var chatId: String = ""
    var extraValue: String? = null

    /**
     * Needs at least two items: with 1 item, 0 > 0 fails and the result is false. With 5 items it
     * is true only when position 4 is completely visible. The hard cast throws if the list has no
     * LinearLayoutManager.
     */
    fun isLastItemVisible(): Boolean {
        return if (adapter.itemCount - 1 > DEFAULT_INDEX) {
            (binding.recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1
        } else {
            false
        }
    }

    /**
     * A blank tipText leaves the result unset, so the caller receives the default RESULT_CANCELED
     * and no copy text.
     */
    fun finishWithResult() {
        if (viewModel.tipText.isNotBlank()) {
            val intent = Intent()
            intent.putExtra("key_score_copy", viewModel.tipText)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * internUuid is null when msgChat has no value yet. The primary button first dismisses the
     * dialog and then runs handler 1 with a null argument.
     */
    fun showWithdrawDialog() {
        daPage.addEvent(
            "Msg",
            "sxs_1000594",
            viewModel.msgChat.value?.internUuid,
            extValue = "撤回简历"
        )
        TipsCommonDialog(this).apply {
            setTitleText("确定撤回？")
            setMessage("撤回后该记录将从列表中删除，Hr不会看到你的投递记录，你可以继续投递该职位")
            setCancelButton()
            setPrimaryButton(listener = { dialog -> dialog.dismiss(); MsgChatActionHandler(this@MsgChatActivity, 1)(null) })
        }.show()
    }

    /**
     * onResume clears this on every resume, so a value set before resuming causes at most one
     * check.
     */
    var needsRefresh = false

    /** Accepts the interview the HR proposed in this chat. */
    suspend fun acceptInterview() {
        // Any Exception is caught and its message shown, which may be null; the success toast
        // appears only when confirmInterview returns without throwing.
        try {
            msgApi.confirmInterview(InterviewOperationModel(ctype = "accept", duuid = viewModel.getChatId()))
            showToast("操作成功")
        } catch (e: Exception) {
            showToast(e.message)
        }
    }

    fun scrollToBottom() {
        // runCatching drops any failure silently, including a layout manager that is not a
        // LinearLayoutManager; it jumps without animation.
        runCatching {
            if (adapter.itemCount - 1 > DEFAULT_INDEX) {
                val lm = binding.recyclerView.layoutManager as LinearLayoutManager
                lm.scrollToPositionWithOffset(adapter.itemCount - 1, DEFAULT_INDEX)
            }
        }
    }
    /**
     * Same two-item minimum as isLastItemVisible, but the safe cast makes it do nothing without a
     * LinearLayoutManager, instead of throwing.
     */
    fun smoothScrollToBottom() {
        if (adapter.itemCount - 1 > DEFAULT_INDEX) {
            smoothScroller.targetPosition = adapter.itemCount - 1
            (binding.recyclerView.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden before the draft is read.
        hideSoftInputFromView(binding.inputEditText)
        if (chatId.isNotBlank()) {
            val text = binding.inputEditText.text
            // The Editable itself is passed on, and the save runs on a Dispatchers.IO thread after
            // onPause has returned.
            Dispatchers.IO.asExecutor().execute(ChatDraftSaveTask(text, this))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when msgChat holds a value whose duuid is an empty string; a null value or
        // null duuid makes the comparison false, so nothing is loaded.
        if (needsRefresh
            && viewModel.msgChat.value?.duuid?.isEmpty() == true
            ) {
            viewModel.loadMsgList()
        }
        needsRefresh = false
    }
}
