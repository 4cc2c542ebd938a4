/*
 * Runs the hobby editor screen. `initView` pads the root for the system bars, sets the
 * locale-dependent labels and loads the starting hobbies into both `selectedHobbies` and the
 * chosen-list adapter. In the Chinese locale only, it also attaches the recommendation list and
 * requests a group of recommended hobbies. Picks from that list flow through `onCandidateClick`,
 * which keeps the set, the count text and both adapters in step. Back presses, title-bar clicks
 * and view-model results are each handed to a numbered `HobbyEditorActionHandler`.
 */
package com.quavoro.resume.ui.hobbyeditor

import com.quavoro.ktutils.view.onClick
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.quavoro.ktutils.core.showToast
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
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityHobbyEditorBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyListAdapter
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyWithDelListAdapter
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlin.LazyThreadSafetyMode

/**
 * Edits the resume's hobbies (extra "key_data", at most [maxSelectCount]): pick from recommended
 * ones or add your own, delete, save. Its values and actions are [HobbyEditorProvider] and
 * [HobbyEditorActionHandler].
 */
class HobbyEditorActivity :
    StudentBindingActivity<ResumeActivityHobbyEditorBinding>() {
    companion object {
        const val defaultCount = 0
    }

    val hobbyViewModel: HobbyEditorViewModel by viewModels()
    /**
     * A linked set keeps the order of picks and ignores a repeated add, so one hobby is never
     * stored twice toward the limit.
     */
    val selectedHobbies = linkedSetOf<String>()
    @JvmField
    val maxSelectCount = 6
    /**
     * Set to true only by `onCandidateClick` in this class.
     */
    var hasChanges = false

    /**
     * Its click listener routes a recommended hobby to `onCandidateClick`, and it is attached to
     * `recyclerOne` only in the Chinese locale.
     */
    val hobbyListAdapter: HobbyListAdapter = HobbyListAdapter().apply {
        items = emptyList()
        selectedItems = emptyList()
        listener = { onCandidateClick(it) }
    }

    /** The chosen hobbies, as the screen was opened with them. */
    val defaultHobbiesLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Each lazy here builds its value once from `HobbyEditorProvider` with its own number and
        // casts it. `LazyThreadSafetyMode.NONE` does no locking, and a value of the wrong type
        // throws `ClassCastException` on first read.
        @Suppress("UNCHECKED_CAST")
        HobbyEditorProvider(this, 4).invoke() as List<String>
    }

    /** The resume's uuid. */
    val stateLazy = lazy(LazyThreadSafetyMode.NONE) { HobbyEditorProvider(this, 5).invoke() as String }

    private val languageLazy = lazy(LazyThreadSafetyMode.NONE) { HobbyEditorProvider(this, 6).invoke() as String }

    private val titleBarRightBindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        HobbyEditorProvider(this, 0).invoke() as ResumeViewTitleBarRightBtnBinding
    }

    /** The refresh icon's spin. */
    val hobbyLimitLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Pivots of 0.5 relative to self spin the view about its own centre, one full turn in 500
        // ms.
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply { duration = 500 }
    }

    val selectedAdapter by lazy(LazyThreadSafetyMode.NONE) { HobbyEditorProvider(this, 3).invoke() as HobbyWithDelListAdapter }

    override fun inflateBinding(): ResumeActivityHobbyEditorBinding =
        ResumeActivityHobbyEditorBinding.inflate(layoutInflater)

    override fun initListener() {
        hobbyViewModel.initUIStateObserver()
        // Replaces the default back behaviour. Handler 5 is called with a null argument.
        onBackPressedDispatcher.addCallback(this) { HobbyEditorActionHandler(this@HobbyEditorActivity, 5).invoke(null) }
        // A saved list toasts and closes the screen.
        hobbyViewModel.saveResult.observe(this) { HobbyEditorActionHandler(this, 6).invoke(it) }
        hobbyViewModel.hobbyList.observe(this) { HobbyEditorActionHandler(this, 7).invoke(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()

        // Pad the root by the system bars, waiting for the insets if they are not attached yet
        val root = viewBinding.root
        // `rootWindowInsets` is null until the view is attached. The posted retry runs later and
        // gives up if the insets are still null, leaving the padding to the listener below.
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
        // Re-pads on every later insets dispatch while keeping the left and right padding.
        // Returning `windowInsets` unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            windowInsets
        }
        viewBinding.textFour.text = if (isChineseLocale) "兴趣/特长" else "Interest"

        viewBinding.titleBar.addBackButton()
            .onClick(HobbyEditorActionHandler(this, 4))

        viewBinding.titleBar.addRightText(titleBarRightBindingLazy.value.rootLayout, null)

        viewBinding.recyclerTwo.setLayoutManager(flexLayoutManager)
        viewBinding.recyclerTwo.adapter = selectedAdapter

        selectedAdapter.addLabel = if (isChineseLocale) "自定义" else "Custom"
        viewBinding.textOne.text = if (isChineseLocale) "猜你想选" else "Recommend"
        viewBinding.textTwo.text = if (isChineseLocale) "换一换" else "Another Group"
        // The recommendation header, the refresh text and the image are hidden outside the Chinese
        // locale, matching the branch below that wires them.
        viewBinding.textOne.isVisible = isChineseLocale
        viewBinding.textTwo.isVisible = isChineseLocale
        viewBinding.imageView.isVisible = isChineseLocale

        // The set and the adapter start from the same list. `updateCountText` is not called here,
        // so `textThree` stays as laid out until the first pick.
        selectedHobbies.addAll(defaultHobbiesLazy.value)
        selectedAdapter.submitList(defaultHobbiesLazy.value)

        if (isChineseLocale) {
            viewBinding.recyclerOne.layoutManager = FlexboxLayoutManager(this)
            viewBinding.recyclerOne.adapter = hobbyListAdapter

            // One listener instance is shared, so tapping either the text or the image fetches
            // another group.
            val onAnotherGroupClick = FetchHobbyListClickListener(this)
            viewBinding.textTwo.setOnClickListener(onAnotherGroupClick)
            viewBinding.imageView.setOnClickListener(onAnotherGroupClick)

            hobbyViewModel.fetchHobbyList()
        }
    }

    /** A recommended hobby joins the chosen ones, up to [maxSelectCount]. */
    private fun onCandidateClick(item: String) {
        // The limit is checked before adding. With 6 chosen, any click only toasts, even for a
        // hobby that is already chosen.
        if (selectedHobbies.size >= maxSelectCount) {
            showToast("最多只能填写${maxSelectCount}个标签哦")
        } else {
            selectedHobbies.add(item)
            // `toList` makes a new list, so the adapters never hold the mutable set itself.
            val newSelectedHobbies = selectedHobbies.toList()
            updateCountText(newSelectedHobbies)
            hobbyListAdapter.selectedItems = newSelectedHobbies
            // A full rebind lets every candidate redraw its selected state.
            hobbyListAdapter.notifyDataSetChanged()
            selectedAdapter.submitList(newSelectedHobbies)
            hasChanges = true
        }
    }

    /**
     * Hidden when the list is empty. Otherwise it builds a span: bold label, grey bracket, red
     * count, grey total. With 2 chosen and `maxSelectCount` 6, the count reads "2" and the tail
     * reads "/6）".
     */
    fun updateCountText(list: List<String>) {
        viewBinding.textThree.isVisible = list.isNotEmpty()
        viewBinding.textThree.text = buildSpannedString {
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


    /**
     * Every locale-dependent branch reads this. It compares the provider's language string to
     * "chinese".
     */
    val isChineseLocale
        get() = languageLazy.value == "chinese"

    /**
     * Lazily created the first time `recyclerTwo` needs its layout manager in `initView`.
     */
    private val flexLayoutManager by lazy(LazyThreadSafetyMode.NONE) { FlexboxLayoutManager(this) }
}
