/*
 * Shows an industry picker as a three-column grid built from a case model. For each category, a
 * full-width title row comes first and then that category's job cells. Picking a cell stores the
 * clicked item in the top-level selectedIndustry flow and closes the screen. System bar insets are
 * applied once when the screen opens and again on every later insets dispatch.
 */
package com.quavoro.resume.ui.educationexperience.editor

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeActivitySelectIndustryBinding
import com.quavoro.resume.model.ResumeDefaultCaseModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the item picked on the last selection and is null until one is made; it keeps that value
 * after the activity finishes until it is written again.
 */
val selectedIndustry = MutableStateFlow<Any?>(null)

class SelectIndustryActivity : BaseActivity(0) {
    override fun initView() {

    }

    private val binding by viewBinding(ResumeActivitySelectIndustryBinding::inflate)

    override fun initData(savedInstanceState: Bundle?) {

        setBackgroundColor(Color.WHITE)

        enableEdgeToEdge()

        val root = binding.root
        // When the root has no insets yet, the work is posted to run after the current pass; if
        // insets are still missing then, it is skipped and the listener below handles it.
        if (root.rootWindowInsets == null) {
            // Insets are not available until the view is attached
            root.post {
                if (root.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                applySystemBarInsets(root, insets)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            applySystemBarInsets(root, insets)
        }
        // This runs on every insets dispatch, for example on rotation, and returns the insets
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            applySystemBarInsets(v, insets)
            windowInsets
        }

        binding.titleBar.addBackButton().onClick(ActivityActionCallback(ACTION_BACK))

        binding.recyclerView.apply {
            layoutManager = this@SelectIndustryActivity.layoutManager
            addItemDecoration(SimpleDecoration())
        }

        // The first read runs the provider; a null result leaves the list empty. The adapters are
        // added in the order title1, jobs1, title2, jobs2, and so on.
        modelLazy.value?.apply {
            category.forEach { industry ->
                concatAdapter.addAdapter(
                    IndustryTitleAdapter(industry.industry)
                )
                concatAdapter.addAdapter(
                    IndustryItemAdapter(industry.industry, industry.job) { ActivityActionCallback(ACTION_SELECTED).invoke(it) }
                )
            }

        }

        binding.recyclerView.adapter = concatAdapter

    }

    // Keeps the root below the status bar and the list clear of the navigation bar
    private fun applySystemBarInsets(view: View, insets: Insets) {
        // Only the top padding is replaced, so calling this again overwrites the earlier value
        // instead of adding to it.
        view.setPadding(view.paddingLeft, insets.top, view.paddingRight, view.paddingBottom)
        val recyclerView = binding.recyclerView
        // For example, if 30dp converts to 90px and the navigation bar inset is 48px, the bottom
        // padding is 138px, which lets the last row scroll clear of the bar.
        val bottom = 30.dpToPx(this) + insets.bottom
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottom)
    }

    private val concatAdapter = ConcatAdapter()

    private val layoutManager: GridLayoutManager =
        GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {

                    // Item cells (view type 1) take one column, everything else fills the row
                    val wrapped = concatAdapter.getWrappedAdapterAndPosition(position)
                    val spanSize = if (wrapped.first.getItemViewType(wrapped.second) != 1) {
                        spanCount
                    } else {
                        1
                    }

                    return spanSize
                }

            }
        }

    // NONE skips locking, because the value is read only from initData. The nullable cast throws
    // if the provider returns a non-null value of another type.
    private val modelLazy: Lazy<ResumeDefaultCaseModel?> = lazy(LazyThreadSafetyMode.NONE) { IndustryCaseProvider(this, 0).invoke() as ResumeDefaultCaseModel? }

    // One callback type dispatches on its action code. Codes other than ACTION_BACK and
    // ACTION_SELECTED do nothing.
    inner class ActivityActionCallback(private val action: Int) : (Any?) -> Unit {
        override fun invoke(data: Any?) {
            when (action) {
                ACTION_BACK -> {
                    finish()
                }

                ACTION_SELECTED -> {
                    // The flow is set before finish(), so the value is already in place when the
                    // previous screen returns.
                    selectedIndustry.value = data
                    finish()
                }
            }
        }
    }

    companion object {

        private const val ACTION_BACK = 0
        private const val ACTION_SELECTED = 1

        const val REQUEST_CODE: Int = 0
    }
}
