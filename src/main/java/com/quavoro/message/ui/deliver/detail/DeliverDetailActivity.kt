/*
 * Shows one application's delivery feedback detail screen as a ConcatAdapter-backed list whose
 * title bar fades in as the list scrolls. initView attaches the adapter and a scroll listener,
 * then asks the view model for the detail of uuid. initData wires the view model's detail and
 * recommendation LiveData to DeliverDetailListener observers. The title bar, its divider and its
 * title text start fully transparent. A single alpha value computed from scroll distance then
 * drives all three, and also picks the back icon and the flag passed to
 * OutlinedHelpers.setLightStatusBars.
 */
package com.quavoro.message.ui.deliver.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.get
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.ui.deliver.adapter.DeliverDetailAdapter
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgActivityDeliverDetailBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    desc = "投递反馈详情",
    host = "job",
    path = "deliver/details",
)
class DeliverDetailActivity
    : StudentBindingActivity<MsgActivityDeliverDetailBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Launches this screen with uuid stored under the "id" extra.
         */
        fun start(
            context: Context,
            uuid: String
        ) {
            context.startActivity(
                Intent(context, DeliverDetailActivity::class.java).apply {
                    putExtra("id", uuid)
                }
            )
        }
    }

    internal val viewModel by viewModels<DeliverDetailViewModel>()
    // Resolved lazily on first read, which happens in initView for page registration and the
    // detail request.
    internal val uuid by lazy { DeliverDetailInitializer(this, 0)() as String }
    private var backButton: UIAlphaImageButton? = null
    // Assigned in initView, so reading it before initView runs throws
    // UninitializedPropertyAccessException.
    internal lateinit var daScrollerListener: DaScrollerListener

    /** The application's progress (the header). */
    internal val binding1 by lazy { DeliverDetailInitializer(this, 2)() as HeaderAdapter }

    /** The recommended positions below it. */
    internal val binding2 by lazy { DeliverDetailInitializer(this, 1)() as DeliverDetailAdapter }

    internal val adapter by lazy { DeliverDetailInitializer(this, 3)() as ConcatAdapter }

    internal val daPage = DAHelper.DAPage().apply {
        pageName = "tdxq"
    }

    override fun initData() {
        viewModel.initUIStateObserver()

        viewModel.detailLiveData.observe(this, DeliverDetailListener(this, 0))
        viewModel.recommendLiveData.observe(this, DeliverDetailListener(this, 1))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // Pads the title bar down by the top system bar inset and the list up by the bottom inset,
        // then returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updatePadding(top = systemBars.top)
            view.updatePadding(bottom = systemBars.bottom)
            insets
        }
        registerPageInOutDaWithSection("job", "deliver/details", uuid)

        binding.titleBar.run {
            backButton = addBackButton().also {
                it.onClick {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            // Starts fully transparent to match the alpha of 0 the scroll listener computes at the
            // top of the list; mutate() keeps the alpha change from reaching other views that
            // share the drawable's state.
            background.mutate().alpha = 0
            binding.dividerView.background.mutate().alpha = 0
            titleView.alpha = 0f

        }

        daScrollerListener = binding.recyclerView.registerDAScrollerListener(3)

        binding.recyclerView.apply {
            adapter = this@DeliverDetailActivity.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Maps an adapter position to the height of its view, recorded whenever that
                // position is the first visible one; a position never seen first-visible counts as
                // 0 in the sum below.
                private val itemWidths = hashMapOf<Int, Int>()

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lm = (recyclerView.layoutManager as LinearLayoutManager)
                    val firstVisiblePosition = lm.findFirstVisibleItemPosition()
                    itemWidths[firstVisiblePosition] =
                        recyclerView[0].height
                    val firstVisibleWidth =
                        recyclerView[0].top

                    // Scroll offset is the heights of all items above the first visible one minus
                    // the first child's top, which is zero or negative once scrolling starts. For
                    // example, with position 1 first visible, item 0 recorded at 200px and a child
                    // top of -50px, the offset is 200 - (-50) = 250px.
                    val fullHeight = (0 until firstVisiblePosition).sumOf {
                        itemWidths[it] ?: 0
                    }
                    // The title bar becomes fully opaque after 60dp of scrolling
                    val alpha =
                        ((fullHeight - firstVisibleWidth) / binding.dpToPxFloat(60)).coerceAtMost(1f)

                    binding.titleBar.run {
                        titleView.alpha = alpha
                        // Converts alpha to the 0–255 range that drawables use, so 0.5 becomes
                        // 127.
                        val alphaInt = (255f * alpha).toInt().coerceAtMost(255)
                        background.mutate().alpha = alphaInt
                        binding.dividerView.background.mutate().alpha = alphaInt
                        // At or below half opacity it passes false to setLightStatusBars and shows
                        // the gray back icon; above that it passes true and shows the other icon.
                        // Both calls run on every scroll event.
                        if (alpha <= 0.5f) {
                            this@DeliverDetailActivity.window.let {
                                OutlinedHelpers.setLightStatusBars(it, it.decorView, false)
                            }
                            backButton?.setImageResource(R.drawable.message_ic_title_back_gray)
                        } else {
                            this@DeliverDetailActivity.window.let {
                                OutlinedHelpers.setLightStatusBars(it, it.decorView, true)
                            }
                            backButton?.setImageResource(R.drawable.message_ic_title_back)
                        }
                    }
                }
            })
        }

        // The detail request is made only after the adapter and scroll listener are attached.
        viewModel.getDeliverDetail(uuid)
    }

    override fun inflateBinding(): MsgActivityDeliverDetailBinding = MsgActivityDeliverDetailBinding.inflate(layoutInflater)
}
