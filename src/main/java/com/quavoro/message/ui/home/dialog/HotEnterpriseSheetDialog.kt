/*
 * Shows a bottom sheet listing hot companies, read from an activity-scoped HotCompanyVM and shown
 * in a RecyclerView inside a state layout for the empty and error pages. newInstance stores a skip
 * position in the arguments, and onViewCreated reads it back, sets up the list and observes
 * hotCompanies. onStart adds a title bar to the rootLayout container, sets insets listeners up the
 * view chain, and attaches the back-press and sheet callbacks once per view. While the sheet is
 * open, the title fades in as it is dragged upward and hides once the sheet drops below its
 * collapsed position.
 */
package com.quavoro.message.ui.home.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import cn.jiguang.ah.OutlinedHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgDialogHotEnterpriseBinding
import com.quavoro.message.databinding.MsgViewEnterpriseDialogTitleBinding
import com.quavoro.message.ui.home.HotCompanyVM
import com.quavoro.message.ui.home.adapter.HotEnterpriseListAdapter

class HotEnterpriseSheetDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * The position is only stored in the arguments, so it survives fragment recreation;
         * onViewCreated reads it back into skipPos.
         */
        fun newInstance(skiPos: Int) = HotEnterpriseSheetDialog().apply {
            arguments = Bundle().apply {
                putInt("arg_skip_pos", skiPos)
            }
        }
    }

    internal var binding: MsgDialogHotEnterpriseBinding? = null
    private var titleBinding: MsgViewEnterpriseDialogTitleBinding? = null
    /**
     * Guards against adding the back-press and sheet callbacks again on every onStart; it is reset
     * in onDestroyView so a new view gets its own callbacks.
     */
    private var sheetCallbacksAdded = false

    private val viewModel by activityViewModels<HotCompanyVM>()
    internal var skipPos: Int = 0
    /**
     * Built on first access without locking, and kept across view recreation because it is tied to
     * the fragment, not the view.
     */
    internal val adapter by lazy(LazyThreadSafetyMode.NONE) { HotEnterpriseListAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return MsgDialogHotEnterpriseBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The exposure set is cleared only when the fragment itself is destroyed, so it is kept
        // while the view is torn down and rebuilt.
        adapter.exposedCompanies.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Allows the callbacks to be attached again to the next view's lifecycle owner.
        sheetCallbacksAdded = false
    }

    override fun onStart() {
        super.onStart()
        // Walks from the fragment's view up through its parents and adds the title bar to the
        // first one whose id is rootLayout; the title starts fully transparent.
        if (titleBinding == null) {
            var vp: View? = view
            while (vp != null) {
                if (vp.id == R.id.rootLayout) {
                    val vg = vp as ViewGroup
                    titleBinding = MsgViewEnterpriseDialogTitleBinding
                        .inflate(layoutInflater, vg, false)
                        .also { titleBinding ->
                            titleBinding.root.alpha = 0F
                            // 状态栏高度占位
                            if (titleBinding.root.rootWindowInsets == null) {
                                // Insets are still null before the view is attached, so one retry
                                // is posted, and it gives up if they are still missing; the
                                // listener below handles later inset changes.
                                titleBinding.root.post {
                                    if (titleBinding.root.rootWindowInsets == null) return@post
                                    val inset = WindowInsetsCompat
                                        .toWindowInsetsCompat(titleBinding.root.rootWindowInsets, null)
                                        .getInsets(WindowInsetsCompat.Type.systemBars())
                                    titleBinding.space.updateLayoutParams {
                                        height = inset.top
                                    }
                                }
                            } else {
                                val inset = WindowInsetsCompat
                                    .toWindowInsetsCompat(titleBinding.root.rootWindowInsets, null)
                                    .getInsets(WindowInsetsCompat.Type.systemBars())
                                titleBinding.space.updateLayoutParams {
                                    height = inset.top
                                }
                            }
                            // Keeps the spacer as tall as the system bars' top inset each time
                            // insets are dispatched, so the title stays below the status bar.
                            ViewCompat.setOnApplyWindowInsetsListener(titleBinding.root) { _, insets ->
                                val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                titleBinding.space.updateLayoutParams {
                                    height = inset.top
                                }
                                insets
                            }
                            titleBinding.titleBar.addBackButton().onClick {
                                dismiss()
                            }
                        }.also { titleBinding -> vg.addView(titleBinding.root) }
                }
                vp = vp.parent as? View
            }
        }
        // Every ancestor up to the window root stops fitting system windows and gets the same
        // listener, so insets reach the content instead of being consumed as padding.
        var vp: View? = view
        while (vp != null) {
            vp.fitsSystemWindows = false
            vp.setOnApplyWindowInsetsListener(InsetsPassthroughListener())
            vp = vp.parent as? View
        }

        val dialog = dialog as? BottomSheetDialog
        if (dialog != null && !sheetCallbacksAdded) {
            sheetCallbacksAdded = true
            val behavior = dialog.behavior
            // Tied to viewLifecycleOwner, so the callback is removed with the view. A back press
            // from expanded only collapses the sheet, and from any other state hides it.
            dialog.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            // 限制最大高度
            binding!!.rootLayout.post { behavior.maxHeight = binding!!.rootLayout.measuredHeight }
            //限制 默认高度
            activity?.also {
                // API 30 and later read the window bounds, and older versions read the display's
                // real size.
                val screenHeight = if (android.os.Build.VERSION.SDK_INT >= 30) {
                    it.windowManager.currentWindowMetrics.bounds.height()
                } else {
                    val point = Point()
                    @Suppress("DEPRECATION")
                    it.windowManager.defaultDisplay.getRealSize(point)
                    point.y
                }
                // The sheet peeks at 86% of that height, so a 2000 px screen gives a 1720 px peek.
                behavior.setPeekHeight((screenHeight * 0.86).toInt(), false)
            }
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Keeps the last drag offset so onStateChanged can tell how far below the
                // collapsed position the sheet was released.
                private var slideOffset: Float = 0F

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // If the sheet settles after being dragged at least 15% below its collapsed
                    // position, for example to -0.2, it is forced hidden instead of springing
                    // back.
                    if (
                         newState == BottomSheetBehavior.STATE_SETTLING &&
                        slideOffset <= -0.15F
                    ) {
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    this.slideOffset = slideOffset
                    // An offset of -1 means the sheet is fully hidden.
                    if (slideOffset == -1F) dismiss()
                    // Below the collapsed position the title is removed from layout, so only
                    // offsets from 0 to 1 fade it.
                    if (slideOffset < 0) {
                        titleBinding?.root?.visibility = View.GONE
                        return
                    }

                    titleBinding?.root?.visibility = View.VISIBLE
                    // The alpha follows the offset directly, so halfway to expanded (0.5) the
                    // title is half opaque.
                    titleBinding?.root?.alpha = slideOffset
                    this@HotEnterpriseSheetDialog.dialog?.window?.also {
                        // The flag turns true from an offset of 0.3 upward, so 0.2 passes false
                        // and 0.5 passes true.
                        OutlinedHelpers.setLightStatusBars(it, it.decorView, slideOffset >= 0.3F)
                    }
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when there are no arguments or the key is missing.
        skipPos = arguments?.getInt("arg_skip_pos") ?: 0

        binding!!.also {
            // A new manager is made for each view, with the same text shown for the empty page and
            // the error page.
            it.stateLayout.setManager(DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.msg_icon_collection_null
                setDefaultEmptyText("内容走丢了")
                setErrorImageRes(2131231949)
                defaultErrorText = "内容走丢了，请稍后再试"
            })
            it.recyclerView.adapter = adapter
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and a new
        // view observes again.
        viewModel.hotCompanies.observe(viewLifecycleOwner, HotEnterpriseCallback(this, 0))
    }

}
