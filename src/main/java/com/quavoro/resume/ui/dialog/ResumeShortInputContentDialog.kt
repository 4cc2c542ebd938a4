/*
 * Shows a bottom-anchored input sheet for one short resume field, with optional suggestions under
 * the text box. Callers configure it through the setters before show(), because onCreate reads the
 * edit type and tag flag only once, to pick a list adapter and build tag chips. onStart then makes
 * the panel follow the keyboard and starts a text-change pipeline. That pipeline filters email
 * suggestions locally or asks resumeApi for company, major or school matches. The binding is
 * inflated at construction, so text, hint and title set before show() are already in the views
 * when onCreate runs.
 */
package com.quavoro.resume.ui.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.core.view.WindowCompat
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeDialogGuideInputContentBinding
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.ui.dialog.adapter.AssociateListAdapter
import com.quavoro.resume.ui.dialog.adapter.EmailAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.view.onClick
import com.quavoro.activity.guide.textChangeFlow
import com.quavoro.shape.widget.ShapeTextView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResumeShortInputContentDialog(context: Context) :
    ComponentDialog(context, R.style.ActivityDialogStyle) {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun showConfirm(dialog: ResumeShortInputContentDialog, callBack: (text: String) -> Unit) {
            dialog.binding.viewInputBinding.subtitleText.text = "确定"
            dialog.onConfirm = callBack
        }
    }

    internal val binding: ResumeDialogGuideInputContentBinding =
        ResumeDialogGuideInputContentBinding.inflate(layoutInflater)

    private var tagsVisible = false

    /**
     * NONE skips locking: both adapters are only touched from onCreate and from the flow collected
     * on lifecycleScope, all on the main thread.
     */
    private val emailAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { ShortInputAdapterFactory(this, 0).invoke() as EmailAdapter }
    private val associateAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { ShortInputAdapterFactory(this, 1).invoke() as AssociateListAdapter }

    internal var editType: EditType = EditType.Normal

    internal var onConfirm: ((text: String) -> Unit)? = null

    internal var limit: Int? = null

    internal var showList = true

    /**
     * Must run before show(): onCreate picks the adapter from this value once. The text pipeline
     * rereads it on every change.
     */
    fun setEditType(type: EditType) {
        editType = type
    }

    fun setText(text: String?) {
        // The clear button shows for any non-empty text, including spaces. Once typing starts, the
        // pipeline hides it for blank text instead.
        binding.viewInputBinding.secondImage.isVisible = text.isNullOrEmpty().not()
        binding.viewInputBinding.inputEditText.setText(text)
    }

    fun setHint(hint: String?) {
        binding.viewInputBinding.inputEditText.hint = hint ?: "请输入"
    }

    fun setLimit(max: Int) {
        limit = max
    }

    fun setMaxLength(max: Int) {
        // Installs a new filter array, dropping any input filters set earlier.
        binding.viewInputBinding.inputEditText.filters = arrayOf(InputFilter.LengthFilter(max))
    }

    /**
     * Takes effect only if called before onCreate, which builds the chips and sets visibility from
     * this flag.
     */
    fun showTags() {
        tagsVisible = true
    }

    fun setShowList(value: Boolean) {
        showList = value
    }

    fun setTitleText(title: String?) {
        binding.viewInputBinding.titleText.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        window?.let {
            it.setGravity(Gravity.BOTTOM)

            // On API 30 and above the window fills the screen and ignores the keyboard
            // (ADJUST_NOTHING), leaving onStart's inset animation to lift the panel. Older
            // versions keep a wrap-content sheet at the bottom with the default keyboard handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                WindowCompat.setDecorFitsSystemWindows(it, false)
            } else {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        binding.viewInputBinding.apply {
            when (editType) {
                EditType.Email       -> {
                    recyclerView.adapter = emailAdapterLazy.value
                }
                EditType.School,
                EditType.Major,
                EditType.Company     -> {
                    recyclerView.adapter = associateAdapterLazy.value
                }
                else                 -> {
                    // Invisible rather than gone, so the list's space stays reserved for types
                    // without suggestions.
                    recyclerView.isInvisible = true
                }
            }

            // Chips and the suggestion list take turns: with tags on, the list is hidden until a
            // school search returns results.
            if (recyclerView.adapter != null) recyclerView.isVisible = !tagsVisible

            hintText.isVisible = tagsVisible
            tagLayout.isVisible = tagsVisible

            if (tagsVisible) {
                listOf("清华大学", "同济大学", "四川大学", "上海交通大学", "暨南大学", "上海纽约大学").forEach { school ->
                    val textView = ShapeTextView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(32))
                        text = school
                        maxLines = 1
                        setPadding(dpToPx(12), 0, dpToPx(12), 0)
                        helper.setNormalFillColor(0xFFF2F4F7.toInt())
                        helper.setCornerRadius(dpToPxFloat(8))
                        gravity = Gravity.CENTER
                    }

                    textView.onClick {
                        // Filling the box from a chip goes through the same text-change pipeline
                        // as typing, so a school chip also starts a school search.
                        binding.viewInputBinding.inputEditText.setText(school)
                    }

                    tagLayout.addView(textView)
                }
            }

            // Close, confirm (checks the limit and an email's form first) and clear.
            firstImage.onClick(ResumeShortInputContentDialogHandler(this@ResumeShortInputContentDialog, 1))
            subtitleText.onClick(ResumeShortInputContentDialogHandler(this@ResumeShortInputContentDialog, 2))
            secondImage.onClick(ResumeShortInputContentDialogHandler(this@ResumeShortInputContentDialog, 3))
        }

        // Place the cursor at the end of any preset text
        val input = binding.viewInputBinding.inputEditText
        // Runs after setContentView, so text preset through setText before show() is already
        // present.
        input.setSelection(input.text?.length ?: 0)
    }

    override fun onStart() {
        super.onStart()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.setWindowInsetsAnimationCallback(
                object :
                    WindowInsetsAnimation.Callback(
                        WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP
                    ) {
                    // Focus is requested again once the keyboard animation settles, in case the
                    // earlier posted request was lost during the transition.
                    override fun onEnd(animation: WindowInsetsAnimation) {
                        binding.viewInputBinding.inputEditText.requestFocus()
                        super.onEnd(animation)
                    }

                    override fun onProgress(
                        insets: WindowInsets,
                        runningAnimations: MutableList<WindowInsetsAnimation>
                    ): WindowInsets {
                        // Only an IME animation moves the panel. Any other inset animation resets
                        // the margin to zero.
                        val imeAnimation =
                            runningAnimations.find { it.typeMask and WindowInsets.Type.ime() != 0 }

                        val value = if (imeAnimation != null) {
                            val imeTop = insets.getInsets(WindowInsets.Type.ime()).bottom
                            val navigationTop =
                                insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                            // Subtracting the navigation bar height counts only the keyboard part
                            // above it. maxOf keeps the result from going negative. Example: IME
                            // bottom 900, bar 120, fraction 0.5 gives (900−120)×0.5 = 390 px of
                            // bottom margin.
                            maxOf(imeTop - navigationTop, 0) * imeAnimation.interpolatedFraction
                        } else {
                            0f
                        }

                        (binding.viewInputBinding.root.layoutParams as FrameLayout.LayoutParams).bottomMargin =
                            value.toInt()
                        binding.viewInputBinding.root.requestLayout()

                        return insets
                    }
                }
            )
        }

        // Posting defers focus until the view is attached and laid out.
        binding.viewInputBinding.inputEditText.post {
            binding.viewInputBinding.inputEditText.requestFocus()
        }

        // Each collected change updates the clear button, then routes by edit type. Consecutive
        // equal values are dropped before reaching this block.
        binding.viewInputBinding.inputEditText.textChangeFlow().distinctUntilChanged().onEach { text ->
            binding.viewInputBinding.secondImage.isVisible = text.isNotBlank()

            when (editType) {
                EditType.Email      -> {
                    // Email suggestions come from the adapter's own Filter, with no network call.
                    emailAdapterLazy.value.filter.filter(text)
                }
                EditType.Company    -> {
                    // The query is copied to a String first, so the same text goes to the request
                    // and to updateItems, letting the adapter match results to their query.
                    val value = text.toString()
                    lifecycleScope.launchCatch {
                        // A null msg leaves the current suggestions unchanged.
                        resumeApi.searchCompanies(value).msg?.let {

                            associateAdapterLazy.value.updateItems(value, it)
                        }
                    }
                }
                EditType.Major      -> {
                    val value = text.toString()
                    lifecycleScope.launchCatch {
                        resumeApi.searchMajors(value).msg?.let {

                            associateAdapterLazy.value.updateItems(value, it)
                        }
                    }
                }
                EditType.School     -> {
                    val value = text.toString()

                    lifecycleScope.launchCatch {
                        resumeApi.searchSchools(value).msg?.let {
                            // The first school result swaps the tag chips and hint for the
                            // suggestion list. It stays that way even after the text is cleared.
                            binding.viewInputBinding.recyclerView.visibility = View.VISIBLE
                            binding.viewInputBinding.tagLayout.visibility = View.GONE
                            binding.viewInputBinding.hintText.visibility = View.GONE
                            associateAdapterLazy.value.updateItems(value, it)
                        }
                    }
                }
                else                -> {

                }
            }
        }.launchIn(lifecycleScope)
    }
}
