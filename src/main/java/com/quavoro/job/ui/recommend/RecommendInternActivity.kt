/*
 * Shows the recommended internship positions carried in the launch intent and lets the user submit
 * to them in one step. initView fits the header, title bar and bottom button area to the system
 * bar insets, then fills RecommendAdapter from the intent's RecommendModel, or closes the screen
 * when that model is absent. initListener connects RecommendInternViewModel's LiveData, the two
 * bottom controls and the close button to RecommendInternActionHandler. initListener reads
 * closeBtn, which only initView assigns, so initView has to run before it.
 */
package com.quavoro.job.ui.recommend

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.job.R
import com.quavoro.job.databinding.JobActivityRecommendInternBinding
import com.quavoro.job.model.RecommendModel
import com.quavoro.job.model.RecommendPositionModel
import com.quavoro.job.ui.recommend.adapter.RecommendAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeFrameLayout
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlinx.coroutines.launch

class RecommendInternActivity : StudentBindingActivity<JobActivityRecommendInternBinding>() {

    val viewModel: RecommendInternViewModel by viewModels()

    /**
     * With LazyThreadSafetyMode.NONE the extra is read without locking on first access, so every
     * lazy here must only be touched from one thread, normally the main thread.
     */
    private val param by lazy(LazyThreadSafetyMode.NONE) {
        intent.getSerializableExtra("param")
    }

    private val from by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("from")
    }

    /** The position page hands the picks over as "key_model", with "intern_uuid" and "resume_id". */
    private val recommendModel: RecommendModel? by lazy(LazyThreadSafetyMode.NONE) {
        // Null when the extra is absent, and initView then finishes the activity instead of
        // showing content.
        intent.getParcelableExtra<RecommendModel>("key_model")
    }

    /**
     * A missing extra becomes an empty string here rather than null, unlike resumeUuid below.
     */
    val internUuid: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("intern_uuid").orEmpty() }

    val resumeUuid: String? by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("resume_id") }

    private lateinit var closeBtn: UIAlphaImageButton

    /**
     * Created with the activity, so listeners and internKeys can be read before the list is
     * submitted; internKeys drives the bottom button's state and label.
     */
    val adapter = RecommendAdapter()

    /**
     * Only assigned in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var daScrollerListener: DaScrollerListener

    companion object {}

    override fun initListener() {
        viewModel.initUIStateObserver()
        // Each emission or click builds a new RecommendInternActionHandler from this activity and
        // a fixed number (0 to 6 across these registrations), then invokes it with the emitted
        // value or clicked view.
        viewModel.recommendData.observe(this) { RecommendInternActionHandler(this, 2)(it) }
        viewModel.recommendError.observe(this) { RecommendInternActionHandler(this, 3)(it) }
        binding.button.onClick { RecommendInternActionHandler(this, 0)(it) }
        binding.textView.onClick { RecommendInternActionHandler(this, 1)(it) }
        closeBtn.onClick { RecommendInternActionHandler(this, 4)(it) }
        adapter.internItemListener = object : RecommendAdapter.OnItemClickListener {
            // Exposed as a getter so the adapter reaches the activity instance that owns this
            // listener.
            override val activity: RecommendInternActivity get() = this@RecommendInternActivity
            override fun onAdClick(ad: RecommendPositionModel) {
                // Every confirm tap starts a new collection in lifecycleScope. It is cancelled when
                // the activity is destroyed, and each emitted message is shown as a toast.
                val dialog = AlertDialog.Builder(this@RecommendInternActivity)
                    .setTitle(ad.title).setMessage(ad.description).setNegativeButton(ad.leftTip, null)
                    .setPositiveButton(ad.rightTip) { _, _ ->
                        lifecycleScope.launch {
                            viewModel.deliverLeads().collect {
                                showToast(it)
                            }
                        }
                    }
                    .create()
                // The negative button has no listener, so it only closes the dialog. A new dialog
                // is built on every ad tap.
                dialog.show()
            }
        }
        viewModel.deliverListResult.observe(this) { RecommendInternActionHandler(this, 5)(it) }
        viewModel.deliverDone.observe(this) { RecommendInternActionHandler(this, 6)(it) }
    }

    override fun initView(bundle: Bundle?) {
        // Content draws behind the system bars after this, which is why the insets below are
        // applied by hand.
        enableEdgeToEdge()
        // 按系统栏 insets 调整底部按钮区、标题栏和头部高度
        if (binding.root.getRootWindowInsets() == null) {
            // Before the root is attached, getRootWindowInsets returns null. Posting retries once
            // the view is attached, and it still skips if there are no insets, leaving the
            // listener below to handle later dispatches.
            binding.root.post {
                if (binding.root.getRootWindowInsets() == null) return@post
                // Only system bar insets are used: bottom pads the button area, and top pushes the
                // title bar, header and image down.
                val insets = WindowInsetsCompat.toWindowInsetsCompat(binding.root.getRootWindowInsets())
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                binding.shapeFrameLayout.setPadding(
                    binding.shapeFrameLayout.paddingLeft,
                    binding.shapeFrameLayout.paddingTop,
                    binding.shapeFrameLayout.paddingRight,
                    insets.bottom
                )
                (binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.top
                // Assigning the same params back calls requestLayout, so the changed margin takes
                // effect. Mutating the object alone would not trigger a relayout.
                binding.titleBar.layoutParams = binding.titleBar.layoutParams
                // The header grows by the status bar height. For example, if 127dp converts to
                // 381px and insets.top is 80px, the height becomes 461px.
                binding.collapsingToolbarLayout.layoutParams.height =  127.dpToPx(this) + insets.top
                binding.collapsingToolbarLayout.layoutParams = binding.collapsingToolbarLayout.layoutParams
                (binding.imageView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    44.dpToPx(this) + insets.top
                binding.imageView.layoutParams = binding.imageView.layoutParams
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(binding.root.getRootWindowInsets())
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.shapeFrameLayout.setPadding(
                binding.shapeFrameLayout.paddingLeft,
                binding.shapeFrameLayout.paddingTop,
                binding.shapeFrameLayout.paddingRight,
                insets.bottom
            )
            (binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.top
            binding.titleBar.layoutParams = binding.titleBar.layoutParams
            binding.collapsingToolbarLayout.layoutParams.height =  127.dpToPx(this) + insets.top
            binding.collapsingToolbarLayout.layoutParams = binding.collapsingToolbarLayout.layoutParams
            (binding.imageView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                44.dpToPx(this) + insets.top
            binding.imageView.layoutParams = binding.imageView.layoutParams
        }
        // Repeats the same three adjustments on every insets dispatch, such as rotation or bar
        // changes. Returning compat unconsumed lets child views still receive the insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.shapeFrameLayout.setPadding(
                binding.shapeFrameLayout.paddingLeft,
                binding.shapeFrameLayout.paddingTop,
                binding.shapeFrameLayout.paddingRight,
                insets.bottom
            )
            (binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.top
            binding.titleBar.layoutParams = binding.titleBar.layoutParams
            binding.collapsingToolbarLayout.layoutParams.height =  127.dpToPx(this) + insets.top
            binding.collapsingToolbarLayout.layoutParams = binding.collapsingToolbarLayout.layoutParams
            (binding.imageView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                44.dpToPx(this) + insets.top
            binding.imageView.layoutParams = binding.imageView.layoutParams
            compat
        }
        // The returned button is kept in closeBtn so initListener can attach its click handler.
        closeBtn = binding.titleBar.addRightImageButton(R.drawable.base_ic_close)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Registers the scroller on the list and keeps the returned listener for later use.
        daScrollerListener = binding.recyclerView.registerDAScrollerListener(3)
        binding.stateFrameLayout.setManager(DefaultStatePageManager().apply {
            // The 120dp top padding and the empty image apply to the state pages this manager
            // shows inside stateFrameLayout.
            setTopPadding(120.dpToPx(this@RecommendInternActivity))
            emptyImageRes = R.drawable.ic_empty_default
        })
        // finish() does not return from initView, so the else branch is what keeps the !! accesses
        // below from running on a null model.
        if (recommendModel == null) finish()
        else {
            binding.stateFrameLayout.showContent()
            // Shown only for more than one page: a totalPage of 2 shows textView, and a totalPage
            // of 1 hides it.
            binding.textView.isVisible = recommendModel!!.totalPage > 1
            // The runnable is built from this activity and the binding and handed to the adapter
            // along with the list.
            adapter.submitList(recommendModel!!.data, ScrollTopCapturedRunnable(this, binding))
            binding.button.isEnabled = adapter.internKeys.isNotEmpty()
            // The count comes from internKeys. For example, 3 keys give the label text ending in
            // "3 个职位".
            binding.button.text = "一键投递 ${adapter.internKeys.size} 个职位"
        }
    }

    override fun finish() {
        // The transition is set after super.finish so the close uses no enter animation and the
        // slide-out-to-bottom exit animation.
        super.finish()
        overridePendingTransition(
            0,
            cn.jiguang.imui2.R.anim.aurora_silde_out_to_bottom
        ) //override the default transition animation
    }

    /**
     * Inflates the layout with no parent, then looks up each required child in a fixed order. id
     * always holds the ID of the lookup in progress, so a failure can name the exact missing view.
     */
    override fun inflateBinding(): JobActivityRecommendInternBinding {
        val view = layoutInflater.inflate(2131558729, null, false)
        var id = 2131362098
        // The AppBarLayout is only checked for presence. It is not passed to the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
            id = 2131362292
            val button = ViewBindings.findChildViewById<AppPrimaryButton>(view, id)
            if (button != null) {
                id = 2131362812
                val shapeFrameLayout = ViewBindings.findChildViewById<ShapeFrameLayout>(view, id)
                if (shapeFrameLayout != null) {
                    id = 2131363231
                    val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (imageView != null) {
                        id = 2131363935
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (recyclerView != null) {
                            id = 2131364208
                            val stateFrameLayout = ViewBindings.findChildViewById<StateFrameLayout>(view, id)
                            if (stateFrameLayout != null) {
                                id = 2131364498
                                val titleBar = ViewBindings.findChildViewById<CustomTitleBar>(view, id)
                                if (titleBar != null) {
                                    id = 2131364529
                                    val collapsingToolbarLayout =
                                        ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id)
                                    if (collapsingToolbarLayout != null) {
                                        id = 2131364809
                                        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                        if (textView != null) {
                                            // The root view is cast to FrameLayout, so a different
                                            // root type throws ClassCastException here.
                                            return JobActivityRecommendInternBinding(
                                                view as FrameLayout, button, shapeFrameLayout, imageView,
                                                recyclerView, stateFrameLayout, titleBar, collapsingToolbarLayout,
                                                textView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null, and id then holds that view's
        // ID, so the message names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
