/*
 * Shows a paged list from AssistantsViewModel.PageSource on an edge-to-edge screen, with a state
 * frame that switches between error, empty and content views. initListener wires the header clicks
 * and starts two coroutines. One feeds pages from a Pager into the adapter. The other watches the
 * adapter's refresh state to choose what the frame shows. initView pads for the system bars,
 * attaches the adapter behind a load-more footer and logs page events, while the app bar offset
 * listener is attached only between onResume and onPause.
 */
package com.quavoro.message.ui.assistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.databinding.MsgActivityAssistantsBinding
import com.quavoro.message.ui.assistant.model.AssistantsViewModel
import com.quavoro.message.ui.assistant.rv.AssistantsAdapter
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.launch

@RouterAnno(
    desc = "小助手页",
    host = "message",
    path = "helper"
)
class AssistantsActivity : StudentBindingActivity<MsgActivityAssistantsBinding>() {

    companion object {
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, AssistantsActivity::class.java)
            return intent
        }
    }

    private val viewModel: AssistantsViewModel by viewModels()

    internal val daPage = DAHelper.DAPage().apply {
        pageName = "sxsxzs"
    }

    /**
     * Built on first use without locking, since every access here comes from lifecycle callbacks
     * or lifecycleScope coroutines, which run on the main thread.
     */
    private val adapter: AssistantsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AssistantsAdapter(AssistantsClickHandler(this, 3))
    }

    private val appBarOffsetListener = AssistantsOffsetListener(this)

    override fun initListener() {
        binding.subtitleText.onClick { AssistantsClickHandler(this, 1)(it) }
        binding.titleText.onClick { AssistantsClickHandler(this, 2)(it) }
        lifecycleScope.launch {
            adapter.loadStateFlow
                .collect {
                    // Only the refresh state drives the frame. Loading leaves whichever view is
                    // already shown unchanged.
                    when (val state = it.refresh) {
                        is LoadState.Error -> {
                            binding.stateFrameLayout.showErrorState(state.error.message)
                        }

                        LoadState.Loading -> {
                        }

                        is LoadState.NotLoading -> {
                            // With placeholders off, itemCount counts only loaded rows. A first
                            // page that returns no rows therefore ends here with 0 and shows the
                            // empty state.
                            if (adapter.itemCount == 0) {
                                binding.stateFrameLayout.showEmptyState()
                            } else {
                                binding.stateFrameLayout.showContent()
                            }
                        }
                    }
                }
        }
        lifecycleScope.launch {
            // Pages of 10 are loaded starting from a null key, so PageSource decides where the
            // first page begins. cachedIn(this) ties the cached pages to this coroutine, which is
            // cancelled with the activity.
            val flow = Pager(PagingConfig(pageSize = 10, enablePlaceholders = false), null,
                    { AssistantsViewModel.PageSource() }
            ).flow.cachedIn(this)
            flow.collect {
                adapter.submitData(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        binding.root.apply {
            // Pads the header by the status bar and the root by the navigation bar
            fun getInsetsAndAdjustLayout(view: View) {
                val insets = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                binding.placeholderView.setPadding(0, insets.top, 0, 0)
                val root = binding.root
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, insets.bottom)
            }
            // rootWindowInsets is null until the view is attached. The post call retries after
            // attachment; if the insets are still null, it gives up and leaves padding to the
            // listener below.
            if (rootWindowInsets == null) {
                post {
                    if (rootWindowInsets == null) {
                        return@post
                    }
                    getInsetsAndAdjustLayout(this)
                }
            } else {
                getInsetsAndAdjustLayout(this)
            }

            // Re-applies the same padding whenever the system bar insets change, such as on
            // rotation. This keeps the header under the status bar and the list above the
            // navigation bar.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )
                // Apply the insets paddings to the view.
                binding.placeholderView.setPadding(0, insets.top, 0, 0)
                val root = binding.root
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    insets.bottom
                )
                // Return CONSUMED if you don't want want the window insets to keep being
                // passed down to descendant views.
                windowInsets
            }
        }

        binding.headerBinding.titleBar.addBackButton().onClick { AssistantsClickHandler(this, 0)(it) }

        // The RecyclerView receives the concatenated adapter, but load states are still read from
        // the inner paging adapter. This keeps footer rows out of the itemCount check.
        val concatAdapter = adapter.withLoadMoreFooter()
        binding.recyclerView.adapter = concatAdapter

        viewModel.initUIStateObserver()
        daPage.addEvent("Msg", "sxs_1000284")
        registerPageInOutDaWithSection("message", "helper", null)
    }

    override fun inflateBinding(): MsgActivityAssistantsBinding {
        return MsgActivityAssistantsBinding.inflate(layoutInflater)
    }

    /**
     * Removed here and re-added in onResume, so each resume registers the listener exactly once
     * and it never fires while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        binding.appBar.removeOnOffsetChangedListener(appBarOffsetListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBar.addOnOffsetChangedListener(appBarOffsetListener)
    }
}
