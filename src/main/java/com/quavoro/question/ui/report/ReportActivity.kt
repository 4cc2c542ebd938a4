/*
 * Report screen where the user picks a reason from a two-column grid, types up to 500 characters
 * and submits through ReportVM. A success toast and finish follow once reportDone turns true. The
 * type, target id and user id arrive as Intent extras written by start, and initData copies them
 * into viewModel.request. Most of the code keeps the layout clear of the system bars and the
 * keyboard. On Android R and above, root padding follows the IME insets and their animation; older
 * versions fall back to adjustResize.
 */
package com.quavoro.question.ui.report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaActivityReportBinding
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

class ReportActivity : StudentActivity() {

    companion object {
        /**
         * These extra keys are shared by start and the lazy readers below, so each pair must agree
         * on key and value type.
         */
        const val KEY_TYPE = "key_type";
        const val KEY_TARGET_ID = "key_target_id"
        const val KEY_USER_ID = "key_user_id"
        /**
         * targetId is a nullable Long and goes in boxed. A null value reads back as -1 through
         * getLongExtra's default, which initData then skips. A null userId reads back as null.
         */
        fun start(context: Context, type: Int, targetId: Long? = null, userId: String? = null) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra(KEY_TARGET_ID, targetId)
            intent.putExtra(KEY_USER_ID, userId)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }

    val binding: QaActivityReportBinding by viewBinding(QaActivityReportBinding::inflate)
    val viewModel: ReportVM by viewModels()

    /**
     * Receives viewModel.request, the same property that initData writes the intent values into.
     */
    private val reasonAdapter: ResAdapterReason by lazy(LazyThreadSafetyMode.NONE) {
        ResAdapterReason(viewModel.request)
    }

    /**
     * getLongExtra never yields null: a missing or null extra gives -1, so -1 is the only absence
     * marker initData can see.
     */
    private val targetId: Long? by lazy(LazyThreadSafetyMode.NONE) { intent.getLongExtra(KEY_TARGET_ID, -1) }
    private val userId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(KEY_USER_ID) }
    /**
     * A missing type extra reads as 0.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(KEY_TYPE, 0) }
    /**
     * Set when the input is touched and cleared after the scroll view's delayed keyboard hide, so
     * lifting a finger off the scroll view hides the keyboard at most once per touch on the input.
     */
    private var initialized = false
    /**
     * True while the user drags the scroll view, so only scrolls made by the user hide the keyboard.
     */
    private var userScrolling = false

    override fun createContentView(): View = binding.root

    override fun initListener() {
        viewModel.initUIStateObserver()

        // Replaces the whole list and redraws every item, since the adapter is given no diff.
        viewModel.reasons.observe(this) {
            reasonAdapter.reasons = it
            reasonAdapter.notifyDataSetChanged()
        }
        viewModel.error.observe(this) {
            // Shows a non-empty error once, then resets it to an empty string. The reset notifies
            // this observer again but is skipped, so a value delivered again after resubscribing
            // does not repeat the toast.
            if (!it.isNullOrEmpty()) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                viewModel.error.value = ""
            }
        }

        viewModel.reportDone.observe(this) {
            // Only a true value shows the fixed success toast and closes the screen; false is
            // ignored.
            if (it) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        // Touching the input marks it as initialized. It also stops the parent from intercepting
        // the gesture until ACTION_UP, so drags inside the input are not taken by the page scroll.
        // Returning false lets the EditText still handle the touch itself.
        binding.inputEdit.setOnTouchListener { v, event ->
            initialized = true
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event?.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter reads, for example, 123/500. The LengthFilter(500) set in initView
                // keeps the length from passing 500, and at exactly 500 the text takes the same
                // accent colour as the asterisk in countText.
                binding.tipText.text = "${s?.length ?: 0}/500"
                binding.tipText.setTextColor(if (s?.length == 500) 0xFFFF5340.toInt() else 0xFF696969.toInt())
            }
        })

        binding.submitButton.onClick {
            // Sends the raw input text, even an empty one, together with the type and targetId
            // read from the intent.
            viewModel.request(
                type = type,
                content = binding.inputEdit.text.toString(),
                targetId = targetId
            )
        }

        // userScrolling is true only for ACTION_MOVE events. It turns false on ACTION_UP, so the
        // scroll-change listener stops hiding the keyboard once the finger lifts, even if the view
        // keeps flinging.
        binding.scrollView.setOnTouchListener { v, event ->
            userScrolling = event?.action == MotionEvent.ACTION_MOVE
            // On lift, waits 300 ms in lifecycleScope, which is cancelled if the activity is
            // destroyed. It then hides the keyboard only if the input was touched since the last
            // hide, and clears the flag afterwards.
            if (event?.action == MotionEvent.ACTION_UP) {
                lifecycleScope.launch {
                    delay(300)
                    if (initialized) {
                        binding.scrollView.isFocusable = true
                        binding.scrollView.isFocusableInTouchMode = true
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(v.windowToken, 0)
                        initialized = false
                    }
                }
            }
            // Makes the scroll view focusable on every event. Returning false leaves the scrolling
            // itself to the view's own touch handling.
            binding.scrollView.isFocusable = true
            binding.scrollView.isFocusableInTouchMode = true
            false
        }

        // Tapping the label jumps the scroll view back to the top.
        binding.labelText.onClick {
            binding.scrollView.scrollTo(
                0, 0
            )
        }

    }

    /**
     * Root padding for the system bars is set in layers: at once or after a post, then through a
     * compat insets listener, and on R and above again by the platform listener and animation
     * callback further down.
     */
    override fun initView() {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        val root = binding.root
        if (root.rootWindowInsets == null) {
            // Insets are not attached yet, apply them once the view is laid out
            root.post {
                // If insets are still missing when the posted block runs, it does nothing and
                // padding waits for the insets listener.
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Only top and bottom follow the system bars; left and right padding are kept as
                // they were.
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // A view holds a single apply-insets listener, so on R and above
        // root.setOnApplyWindowInsetsListener below replaces this one. Returning the insets
        // unconsumed lets children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, inset ->
            val insets = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = v.paddingLeft,
                top = insets.top,
                right = v.paddingRight,
                bottom = insets.bottom
            )
            inset
        }
        binding.titleBar.addBackButton().onClick { finish() }
        // Prefixes the fixed prompt with a "* " marker in the accent colour.
        binding.countText.text = buildSpannedString {
            inSpans(ForegroundColorSpan(0xFFFF5340.toInt())) {
                append("* ")
            }
            append("请选择举报的原因")
        }
        // Caps the input at 500 characters, matching the counter and its colour switch.
        binding.inputEdit.filters = arrayOf(
            InputFilter.LengthFilter(500)
        )

        // Two-column reason grid; the decoration receives 10dp converted to pixels.
        binding.recyclerView.addItemDecoration(RvDecoration(10.dpToPx(this)))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = reasonAdapter

        window?.let {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    // ADJUST_NOTHING keeps the window from resizing for the keyboard, and drawing
                    // behind the system bars is turned on. The padding code below makes room for
                    // both by hand.
                    it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    WindowCompat.setDecorFitsSystemWindows(it, false)
                    // Window metrics provide insets before the view is attached, so the first
                    // padding does not wait for an insets dispatch.
                    val systemBarInsets =
                        windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
                    binding.root.setPadding(
                        0,
                        systemBarInsets.top,
                        0,
                        systemBarInsets.bottom,
                    )
                    // With the keyboard shown, the bottom padding is the IME inset alone, so an
                    // 800px keyboard over a 48px navigation bar gives 800. With the keyboard
                    // hidden, it falls back to the system-bar bottom.
                    binding.root.setOnApplyWindowInsetsListener { _, inset ->
                        val systemBarInsets = inset.getInsets(WindowInsets.Type.systemBars())
                        if (inset.isVisible(WindowInsets.Type.ime())) {
                            val keyboardBottomInsets =
                                inset.getInsets(WindowInsets.Type.ime()).bottom

                            binding.root.updatePadding(
                                0,
                                systemBarInsets.top,
                                0,
                                keyboardBottomInsets,
                            )
                        } else {
                            binding.root.setPadding(
                                0,
                                systemBarInsets.top,
                                0,
                                systemBarInsets.bottom,
                            )
                        }
                        return@setOnApplyWindowInsetsListener inset
                    }
                    // DISPATCH_MODE_STOP keeps the animation from being dispatched to the root's
                    // children, so only this callback adjusts padding on each frame.
                    binding.root.setWindowInsetsAnimationCallback(object :
                        WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {

                        override fun onProgress(
                            insets: WindowInsets,
                            runningAnimations: MutableList<WindowInsetsAnimation?>
                        ): WindowInsets {
                            // Frames where the IME is not visible pass through unchanged.
                            if (insets.isVisible(WindowInsets.Type.ime())) {
                                // Without an IME animation, progress is 0 and fraction is 1.
                                val animation =
                                    runningAnimations.firstOrNull { it?.typeMask == WindowInsets.Type.ime() }
                                val progress = animation?.interpolatedFraction ?: 0f
                                val hideOrShowFraction = animation?.fraction ?: 1f

                                with(binding) {
                                    when {
                                        // Matches a frame with zero interpolated progress but a
                                        // positive raw fraction, which includes the case with no
                                        // IME animation. Besides setting padding, it posts a
                                        // scroll to the bottom so that it runs after the new
                                        // padding is laid out.
                                        progress == 0f && hideOrShowFraction > 0 -> {
                                            val showInsets =
                                                insets.getInsets(WindowInsets.Type.ime())
                                            val systemBarInsets =
                                                insets.getInsets(WindowInsets.Type.systemBars())
                                            val maxBottomInset = max(
                                                showInsets.bottom,
                                                systemBarInsets.bottom,
                                            )
                                            root.setPadding(
                                                0,
                                                systemBarInsets.top,
                                                0,
                                                maxBottomInset,
                                            )
                                            scrollView.post {
                                                scrollView.fullScroll(View.FOCUS_DOWN)
                                                scrollView.invalidate()
                                                scrollView.requestLayout()
                                            }
                                        }

                                        // Matches a frame where the interpolated progress has
                                        // reached 1 before the raw fraction has; this case only
                                        // sets padding.
                                        progress == 1f && hideOrShowFraction < 1f -> {
                                            val showInsets =
                                                insets.getInsets(WindowInsets.Type.ime())
                                            val systemBarInsets =
                                                insets.getInsets(WindowInsets.Type.systemBars())
                                            val maxBottomInset = max(
                                                showInsets.bottom,
                                                systemBarInsets.bottom,
                                            )
                                            root.setPadding(
                                                0,
                                                systemBarInsets.top,
                                                0,
                                                maxBottomInset,
                                            )
                                        }
                                    }
                                }

                                // Runs on every frame with the IME visible, after the cases above,
                                // and reapplies the larger of the IME and system-bar bottom
                                // insets. As the IME inset grows from 0 to 800 over a 48px bar,
                                // the padding goes 48, then for example 300, then 800.
                                val showInsets = insets.getInsets(WindowInsets.Type.ime())
                                val systemBarInsets =
                                    insets.getInsets(WindowInsets.Type.systemBars())
                                // Padding follows the animation. The IME inset given here is
                                // already the animated value.
                                val maxBottomInset = max(
                                    showInsets.bottom,
                                    systemBarInsets.bottom,
                                )
                                binding.root.setPadding(
                                    0,
                                    systemBarInsets.top,
                                    0,
                                    maxBottomInset.toInt(),
                                )
                                return insets
                            } else {
                                return insets
                            }
                        }
                    })
                    // Registered only on R and above, so older versions never hide the keyboard on
                    // scroll; a scroll that ends at the top does not hide it either.
                    binding.scrollView.setOnScrollChangeListener(
                        object : NestedScrollView.OnScrollChangeListener {
                            override fun onScrollChange(
                                v: NestedScrollView,
                                scrollX: Int,
                                scrollY: Int,
                                oldScrollX: Int,
                                oldScrollY: Int
                            ) {
                                // Any scroll away from the top made by the user's drag hides the
                                // keyboard.
                                if (scrollY > 0 && userScrolling) {
                                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                        .hideSoftInputFromWindow(v.windowToken, 0)
                                }
                            }
                        }
                    )
                }

                else -> {
                    // Before R the system resizes the window for the keyboard, and only the
                    // initial padding and the compat listener apply.
                    it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // -1 means no target was passed, so the request keeps whatever targetId it already holds.
        // userUuid and stype are always overwritten, userUuid possibly with null.
        if (targetId != null && targetId != -1L) {
            viewModel.request.targetId = targetId
        }
        viewModel.request.userUuid = userId
        viewModel.request.stype = type
    }

}
