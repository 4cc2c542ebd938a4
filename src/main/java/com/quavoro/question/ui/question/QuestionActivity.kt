/*
 * Runs a screen for writing a question, with a title field of up to 50 characters, a content field
 * of up to 1000 characters and a list of similar questions driven by the title text. The title
 * watcher puts the trimmed text into viewModel.keyword and signals recommendationsData, whose
 * observer refreshes that list, while onStart builds a paging flow from the view model's page
 * source and submits each page to it. The publish button is enabled only when there is both a
 * title and at least one topic, and it is rechecked whenever either changes. Back navigation
 * compares the fields and topics with the view model's cached draft and then either finishes or
 * asks whether to keep the edit. initListener uses pubButton, which initView assigns, so initView
 * has to run first.
 */
package com.quavoro.question.ui.question

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaActivityQuestionBinding
import com.quavoro.question.model.CacheQuestionObject
import com.quavoro.question.model.TopicModel
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.question.utils.Utils
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@RouterAnno(
    desc = "写提问页",
    path = "publish_question",
    host = "qa",
    interceptors = [CompleteUserNameInterceptor::class]
)
class QuestionActivity : StudentActivity() {

    /**
     * The factory comes from QuestionValueProvider invoked with this activity, and a result that
     * is not a ViewModelProvider.Factory throws ClassCastException on first access.
     */
    val viewModel by viewModels<QuestionViewModel> { QuestionValueProvider(this, 0)() as ViewModelProvider.Factory }

    val viewBinding by viewBinding(QaActivityQuestionBinding::inflate)

    private lateinit var pubButton: Button

    /**
     * Empty when the extra is absent; the lazy is unsynchronized, so it must be read from a single
     * thread.
     */
    val internUuid by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_intern_uuid").orEmpty() }

    // Text carried in by the caller, shown in the title input on open
    val carryText by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_carry_str").orEmpty() }

    /**
     * The safe cast makes this null whenever the provider returns something other than a
     * TopicModel.
     */
    val topic by lazy(LazyThreadSafetyMode.NONE) { QuestionValueProvider(this, 3)() as? TopicModel }

    /**
     * One-shot flag: while true, the next title change still updates the counter and button but
     * skips the keyword update and recommendation reload, then resets to false.
     */
    var suppressTextChange = false

    companion object {

        /**
         * When not logged in, the dialog's result calls this method again, so the login check
         * repeats and the dialog reappears if it still fails; the topic extra is added only when
         * topic is non-null.
         */
        fun startWithTopic(context: Context, topic: TopicModel?) {
            if (!Utils.isLoggedIn()) {
                CompleteUserNameDialog(context).let { dialog ->
                    dialog.setOnResultListener {
                        startWithTopic(context, topic)
                    }
                    dialog.show()
                }
                return
            }

            val intent = Intent(context, QuestionActivity::class.java).apply {
                topic?.let {
                    putExtra("key_topic", it)
                }
            }
            context.startActivity(intent)
        }

        /**
         * The intent is built before the login check so that doAction receives the same intent
         * either at once or from the dialog's result; unlike startWithTopic, the login state is
         * not checked again after the dialog.
         */
        fun start(context: Context, internUuid: String, content: String, doAction: (Intent) -> Unit) {
            val intent = Intent(context, QuestionActivity::class.java).apply {
                putExtra("key_intern_uuid", internUuid)
                putExtra("key_carry_str", content)
            }
            if (!Utils.isLoggedIn()) {
                CompleteUserNameDialog(context).let { dialog ->
                    dialog.setOnResultListener {
                        doAction(intent)
                    }
                    dialog.show()
                }
                return
            }
            doAction(intent)
        }

        /**
         * The title and content passed in are the values captured at the back press; discarding
         * clears the shared cache and empties the topics before finishing.
         */
        private fun showSaveDraftDialog(activity: QuestionActivity, titleContent: String, inputContent: String) {
            TipsCommonDialog(activity).apply {
                setTitleText("提示")
                setMessage("将此次编辑保留？")
                setSecondaryButton("不保留") {
                    dismiss()
                    QuestionViewModel.clearCache()
                    activity.viewModel.topicsData.postValue(emptyList())
                    activity.finish()
                }
                setCancelButton("保留") {
                    activity.viewModel.saveCache(titleContent, inputContent)
                    dismiss()
                    activity.finish()
                }
            }.show()
        }

    }

    override fun initListener() {
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        viewModel.initUIStateObserver()
        viewBinding.sv.initView(lifecycleScope)
        viewBinding.sv.setOnHideImeListener {
            hideSoftInput()
            viewBinding.editInput.clearFocus()
        }
        viewModel.recommendationsData.observe(this) {
            viewBinding.sv.refresh()
        }
        // The filter caps the title at 50 characters, so the counter never reads past 50/50.
        viewBinding.editInput.filters = arrayOf(InputFilter.LengthFilter(50))
        viewBinding.editInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // For example, a length of 44 hides the counter, 45 shows "45/50", and 50 also marks
            // it activated.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0

                updatePublishButton()
                viewBinding.submitText.visibility = if (length >= 45) View.VISIBLE else View.INVISIBLE
                viewBinding.submitText.isActivated = length >= 50
                viewBinding.submitText.text = "$length/50"

                // This check comes after the counter and button updates, so those run even for
                // suppressed changes.
                if (suppressTextChange) {
                    suppressTextChange = false
                    return
                }

                // Surrounding spaces are dropped, so "  abc " searches for "abc".
                viewModel.keyword = (s ?: "").trim().toString()
                viewModel.recommendationsData.postValue(true)
            }
        })
        viewBinding.editInput.setOnFocusChangeListener { _, hasFocus ->
            val length = viewBinding.editInput.text?.length ?: 0
            // Gaining focus reloads the similar questions for the current title. Losing focus
            // refreshes the counter.
            if (hasFocus) {
                // Unlike the watcher, this keyword is not trimmed.
                viewModel.keyword = viewBinding.editInput.text.toString()
                viewBinding.sv.refresh()
            } else {
                viewBinding.submitText.visibility = if (length >= 45) View.VISIBLE else View.INVISIBLE
                viewBinding.submitText.text = "$length/50"
            }
        }
        // Only the key-up of Enter is consumed; it moves focus to the content field, and every
        // other event returns false.
        viewBinding.editInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                updatePublishButton()
                viewBinding.editContent.requestFocus()
                return@setOnKeyListener true
            }
            false
        }
        viewBinding.editContent.filters = arrayOf(InputFilter.LengthFilter(1000))
        viewBinding.editContent.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter appears at 950 characters and is marked activated at the 1000 limit.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                viewBinding.countText.visibility =
                    if (length >= 950) View.VISIBLE else View.INVISIBLE
                viewBinding.countText.isActivated = length >= 1000
                viewBinding.countText.text = "$length/1000"
            }
        })
        // Any focus change on the content field, gained or lost, hides the similar questions and
        // hides the title counter.
        viewBinding.editContent.setOnFocusChangeListener { _, _ ->
            viewBinding.sv.hide()
            viewBinding.submitText.visibility = View.INVISIBLE
        }
        pubButton.onClick(QuestionActionHandler(this, 0))
        viewBinding.hintText.onClick(QuestionActionHandler(this, 3))
        viewBinding.sv.setOnItemClick(QuestionActionHandler(this, 4))
        // A topic change rechecks the publish button first, and a null list reaches the handler as
        // empty.
        viewModel.topicsData.observe(this) {
            updatePublishButton()

            QuestionActionHandler(this, 10)(it.orEmpty())
        }
        viewModel.writeResultData.observe(this) {
            QuestionActionHandler(this, 2)(it)
        }
        viewModel.contentData.observe(this) { QuestionActionHandler(this, 6)(it) }
        viewModel.titleData.observe(this) {
            QuestionActionHandler(this, 5)(it)
            // This check needs both the title text and a topic.
            updatePublishButton()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        with(viewBinding.root) {
            // rootWindowInsets is null until the view is attached, so padding is retried once in a
            // post and skipped if still null; the listener below covers later inset changes.
            if (rootWindowInsets == null) {
                post {
                    if (rootWindowInsets == null) {
                        return@post
                    }
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    // Only top and bottom take the system bar insets; the left and right padding
                    // are kept.
                    setPadding(paddingLeft, insets.top, paddingRight, insets.bottom)
                }
            } else {
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                setPadding(paddingLeft, insets.top, paddingRight, insets.bottom)
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        viewBinding.titleBar.addBackButton().onClick {
            onBackPressedDispatcher.onBackPressed()
        }
        // Starts disabled until updatePublishButton finds both a title and a topic.
        pubButton = viewBinding.titleBar.addTextButton(null, "发布").apply { isEnabled = false }

        window?.run {
            // From API 30 the window is not resized for the keyboard and a
            // WindowInsetsAnimationCallback is attached to the root instead; older versions resize
            // the window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                viewBinding.root.setWindowInsetsAnimationCallback(InitViewInsetsCallback(this@QuestionActivity))
            } else {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        viewBinding.editInput.requestFocus()
        // Posted so that the runnable runs after the focused field has been laid out.
        viewBinding.editInput.post(ShowInputRunnable(this))
        if (carryText.isNotEmpty()) {
            // setText fires the title watcher, so the carried text also sets the counter and
            // keyword, and text over 50 characters is cut by the length filter.
            viewBinding.editInput.setText(carryText)
        }
        DAHelper.addEvent("QandA_twt", "QandA", "sxs_1000161")
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput()
    }

    private var pagerJob: Job? = null

    override fun onStart() {
        super.onStart()
        // Any previous collection is cancelled so that only one collector feeds the list after
        // each onStart.
        pagerJob?.cancel()
        pagerJob = lifecycleScope.launch {
            val model = viewModel
            // Pages of 20 with no placeholders; the factory lambda is called for every new
            // PagingSource, such as after a refresh.
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
                QuestionValueProvider(model, 5)() as QuestionViewModel.PageSource
            }.flow.cachedIn(this).collect {
                viewBinding.sv.submitData(it)
            }
        }
    }

    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val titleContent = viewBinding.editInput.text.toString()
            val inputContent = viewBinding.editContent.text.toString()
            // With no title, no content and no topics there is nothing to keep, so the cache is
            // cleared and the screen closes without a dialog.
            if (
                titleContent.isEmpty() &&
                inputContent.isEmpty() &&
                viewModel.isTopicsEmpty()
            ) {
                // Disabled before finishing so that any further back press goes to the default
                // handling.
                isEnabled = false
                QuestionViewModel.clearCache()
                finish()
                return
            }

            // The draft counts as unchanged when the title and description match the cache and the
            // topic lists have equal size with every cached topic present; cache [A,B] against
            // [B,A] finishes, while [A,A] against [A,B] shows the dialog; a null cache always
            // shows it.
            viewModel.cache?.run {
                if (titleContent == title &&
                    inputContent == description
                ) {
                    val topicDiff = viewModel.topicsData.value.orEmpty()
                    val neverChange = viewModel.cache?.topic.orEmpty().size == topicDiff.size &&
                            viewModel.cache?.topic.orEmpty().all {
                                topicDiff.contains(it)
                            }
                    if (neverChange) {
                        isEnabled = false
                        finish()
                        return
                    }
                }
            }
            showSaveDraftDialog(this@QuestionActivity, titleContent, inputContent)
        }
    }

    /**
     * For example, the title "abc" with no topics leaves the button disabled, and it becomes
     * enabled once a topic is added.
     */
    fun updatePublishButton() {
        val hasTitle = !viewBinding.editInput.text.isNullOrEmpty()
        val hasTopic = !viewModel.isTopicsEmpty()
        pubButton.isEnabled = hasTitle && hasTopic
    }
}
