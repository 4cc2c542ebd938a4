/*
 * Shows a list of companies for batch handling and closes itself when that list is null or empty.
 * The title bar's back button, the select text and the action button each get a
 * BatchManageClickHandler with a different integer. View-model results go to
 * BatchManageResultObserver, and row selections go through BatchManageSelectionHandler. initData
 * pads the title and bottom bars for the system bars, then fills the RecyclerView.
 */
package com.quavoro.setting.ui.shieldcompany.batchmanage

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetActivityBatchManageBinding
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlin.LazyThreadSafetyMode

class BatchManageActivity : StudentBindingActivity<SetActivityBatchManageBinding>() {

    internal val viewModel: BatchManageActivityViewModel by viewModels()

    /**
     * The provider serves as the lazy initializer and runs on first read; NONE skips locking, so
     * reads must stay on one thread.
     */
    private val companies by lazy(LazyThreadSafetyMode.NONE, BatchManageCompanyListProvider(this))

    /**
     * Assigned only once the list proves non-empty; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listAdapter: BatchManageCompanyAdapter

    override fun initView() {
        binding.selectText.onClick(BatchManageClickHandler(this, 1))
        binding.actionButton.onClick(BatchManageClickHandler(this, 0))
        viewModel.result.observe(this, BatchManageResultObserver(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.addBackButton().onClick(BatchManageClickHandler(this, 2))

        enableEdgeToEdge()

        // Keep the title bar below the status bar and the bottom bar above the navigation bar
        val root = binding.root
        // rootWindowInsets stays null until the view is attached to a window, so the work is
        // posted to run later and is dropped if the view is still unattached then.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                val titleBar = binding.titleBar
                // The cast needs the title bar's parent to supply margin layout params, or it
                // throws ClassCastException.
                val params = titleBar.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.top
                titleBar.layoutParams = params
                val bottomLayout = binding.bottomBar
                // Only the bottom padding changes; the other three sides keep their current
                // values.
                bottomLayout.setPadding(
                    bottomLayout.paddingLeft,
                    bottomLayout.paddingTop,
                    bottomLayout.paddingRight,
                    insets.bottom
                )
            }
        } else {
            // When the view is already attached, the insets are applied at once: a top inset of 24
            // and a bottom inset of 48 give a 24 px title margin and 48 px of bottom padding.
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val titleBar = binding.titleBar
            val params = titleBar.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.top
            titleBar.layoutParams = params
            val bottomLayout = binding.bottomBar
            bottomLayout.setPadding(
                bottomLayout.paddingLeft,
                bottomLayout.paddingTop,
                bottomLayout.paddingRight,
                insets.bottom
            )
        }
        // Repeats the same adjustment whenever the insets change and returns them unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val titleBar = binding.titleBar
            val params = titleBar.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.top
            titleBar.layoutParams = params
            val bottomLayout = binding.bottomBar
            bottomLayout.setPadding(
                bottomLayout.paddingLeft,
                bottomLayout.paddingTop,
                bottomLayout.paddingRight,
                insets.bottom
            )
            windowInsets
        }

        // Exits before the adapter is created, which leaves listAdapter unassigned.
        if (companies.isNullOrEmpty()) {
            finish()
            return
        }

        listAdapter = BatchManageCompanyAdapter(BatchManageSelectionHandler(this))
        listAdapter.submitList(companies)

        binding.recyclerView.adapter = listAdapter
    }

    override fun inflateBinding(): SetActivityBatchManageBinding = SetActivityBatchManageBinding.inflate(layoutInflater)

    companion object
}
