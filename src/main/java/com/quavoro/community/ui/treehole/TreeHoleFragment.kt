/*
 * Drives the tree-hole letter screen: initView styles the title bar, buttons and a day or night
 * Lottie background, and initListener binds TreeHoleViewModel outputs to those views. A
 * first-visit guide is shown in contentFrame over the background; while it is visible the
 * background animation is paused, and every change of that state is sent to the parent fragment
 * manager as the "key_vp_slide" result. Receiving a letter disables backImage until the view model
 * reports a failed result or the fragment stops. Receive and post results each open one animation
 * dialog, held in animationDialog so that a new one or onStop dismisses the old one.
 */
package com.quavoro.community.ui.treehole

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import cn.jiguang.ah.OutlinedHelpers
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityFragmentTreeHoleBinding
import com.quavoro.community.ui.dialog.CreateRoleDialog
import com.quavoro.community.ui.index.CommunityActivity
import com.quavoro.community.ui.posttreehole.PostLetterActivity
import com.quavoro.community.ui.treehole.adapter.GuideAdapter
import com.quavoro.community.util.loadCircleCrop
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.getDrawable
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeTextView
import java.util.Calendar
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

internal class TreeHoleFragment : BaseViewBindingFragment<CommunityFragmentTreeHoleBinding>() {

    /**
     * At most one receive or post dialog is kept here; showAnimationDialog and onStop dismiss it
     * before it is replaced or the screen stops.
     */
    private var animationDialog: Dialog? = null

    override fun initListener() {
        bindViewModel(viewModel)

        // 引导
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected for the whole view lifecycle, not only while resumed, so the guide can
            // appear as soon as the view model emits true.
            viewModel.showGuide.collect {
                // Parent listeners get the same boolean as the guide state, so a true value sets
                // slide to true and a false value sets it to false.
                setViewPagerSlide(it)
                if (it) {
                    DAHelper.addEvent("sdydy", "bbs", "bbs_1000025")
                    (activity as CommunityActivity).setHideTabsOnFirstPage(true)
                    binding.viewPager.offscreenPageLimit = 1
                    // The guide's top offset is space_dimen_16 plus the title bar's top margin.
                    // For example, 16 px plus a 72 px margin gives 88 px.
                    binding.viewPager.adapter = GuideAdapter(
                        resources.getDimensionPixelSize(R.dimen.space_dimen_16) +
                                ((binding.titleBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
                        ::closeTreeHoleGuide
                    )
                    // The guide covers the background, so the Lottie loop is paused here; it is
                    // played again only when closeTreeHoleGuide finishes its fade.
                    if (binding.animationView.isAnimating) {
                        binding.animationView.pauseAnimation()
                    }
                    binding.contentFrame.isVisible = true
                    binding.contentFrame.startAnimation(
                        AlphaAnimation(0f, 1f).apply {
                            duration = 200
                        }
                    )
                }
            }
        }

        viewModel.apply {
            // 接收到的新光信的id
            receivedLetterId.observe(viewLifecycleOwner) {
                showAnimationDialog(1, it)
            }

            // 收取信件结果
            receiveResult.observe(viewLifecycleOwner) {
                // A failed receive re-enables backImage and restores its "收取来信" label, so the user
                // can try again.
                if (it == null) { // 为null，说明收取失败
                    resetReceiveButton()
                } else {
                    TreeHoleEventHandler(this@TreeHoleFragment, 4).invoke(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Profile updates are handled only while the view is resumed, and collection
                // restarts on each resume.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    userInfo.collect {
                        if (it != null) {
                            if (it.headUrl.isNotEmpty()) {
                                binding.publishButton.loadCircleCrop(it.headUrl)
                            }
                            // The isShowing check stops a second show of the same lazily built
                            // dialog when userInfo emits again while the name is still empty.
                            if (it.name.isEmpty() && !createRoleDialog.isShowing) {
                                createRoleDialog.show()
                            }
                        }
                    }
                }
            }

            // The letters left to receive and to send today, under their buttons.
            letterCounts.observe(viewLifecycleOwner) { TreeHoleEventHandler(this@TreeHoleFragment, 5).invoke(it) }

            // 欢迎语
            welcomeText.observe(viewLifecycleOwner) {
                // Making the view visible here can still be undone by a later showWelcome false.
                binding.tipsView.visibility = View.VISIBLE
                binding.tipsView.setTextList(it)
            }

            // 是否显示欢迎语
            showWelcome.observe(viewLifecycleOwner) {
                binding.tipsView.isVisible = it
            }

        }
    }

    /**
     * Scoped to this fragment via viewModels(), so it survives configuration changes and is shared
     * with createRoleDialog.
     */
    val viewModel: TreeHoleViewModel by viewModels()

    /**
     * Called by the guide adapter's close callback and by the title bar "跳过" text. The tab flag is
     * reset and the guide is saved as shown at once, while hiding the frame waits for the fade.
     */
    fun closeTreeHoleGuide() {
        (activity as CommunityActivity).setHideTabsOnFirstPage(false)
        viewModel.saveTreeHoleGuideShowed()
        binding.contentFrame.startAnimation(
            AlphaAnimation(1f, 0f).apply {
                duration = 200
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}

                    // The background replays and the frame is removed only after the 200 ms
                    // fade-out ends, so the guide never disappears at once.
                    override fun onAnimationEnd(animation: Animation) {
                        setViewPagerSlide(false)
                        binding.contentFrame.isGone = true
                        binding.animationView.playAnimation()
                    }

                })
            }
        )
    }

    /**
     * Sends the boolean to parentFragmentManager under "key_vp_slide". The host decides what to do
     * with it.
     */
    fun setViewPagerSlide(slide: Boolean) {
        parentFragmentManager.setFragmentResult(
            "key_vp_slide",
            bundleOf("key_vp_slide_v" to slide)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Returns the insets unchanged, so spaceView receives them as they are.
        ViewCompat.setOnApplyWindowInsetsListener(binding.spaceView) { _, insets -> insets }
        with(binding) {
            // The background loops until onPause or the guide pauses it.
            animationView.repeatCount = LottieDrawable.INFINITE

            // My letter box: my homepage's tree-hole page (letters received and posted).
            publishButton.onClick(TreeHoleReceiveHandler(this, this@TreeHoleFragment))
            noticeText.text = "投递信件"
            postButton.text = "收取来信"
            shareImage.onClick {
                postLetterLauncher.launch(Intent(requireContext(), PostLetterActivity::class.java))
            }
            backImage.onClick {
                // Disabled before the request, so repeated taps cannot start a second receive;
                // resetReceiveButton is the only place in this code that enables it again.
                backImage.isClickable = false
                viewModel.receiving()
            }

            titleBar.apply {
                addBackButton().onClick { activity?.finish() }
                addRightText(ShapeTextView(requireContext()).apply {
                    helper.setCornerRadius(3.dpToPxFloat(this))
                    helper.setStrokeWidth(1.dpToPx(this))
                    helper.setStrokeColor(-2691861)
                    setTextColor(-12074307)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.dpToPxFloat(this))
                    setPadding(16.dpToPx(this), 5.dpToPx(this), 16.dpToPx(this), 5.dpToPx(this))
                    text = "跳过"
                    onClick { closeTreeHoleGuide() }
                }, R.id.item_skip)

                val params = layoutParams as ViewGroup.MarginLayoutParams
                val hostActivity = requireActivity()
                // 状态栏高度
                val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and later the status bar height comes from the current window
                    // metrics; older versions read the framework "status_bar_height" dimension, or
                    // 0 if it is not found.
                    hostActivity.windowManager.currentWindowMetrics.windowInsets
                        .getInsets(WindowInsets.Type.statusBars()).top
                } else {
                    val identifier = hostActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (identifier > 0) hostActivity.resources.getDimensionPixelSize(identifier) else 0
                }
                // Adds to the margin from the layout, so the title bar sits below the status bar.
                // This margin is also read by the guide offset.
                params.topMargin += statusBarHeight
                layoutParams = params
            }

            contentFrame.isGone = true
            animationView.setRenderMode(RenderMode.HARDWARE)
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            // The range is inclusive in whole hours, so 06:00 through 18:59 use the day assets.
            // For example, 18:45 gives hour 18, which is day, and 19:05 gives hour 19, which is
            // night.
            if (hour in 6..18) {
                // 白天
                binding.publishButton.helper.apply {
                    normalDrawable = getDrawable(R.drawable.community_btn_treehole_primary)
                    normalColors = null
                    normalFillColor = 0
                    applyBackground()
                }
                animationView.imageAssetsFolder = "lottie/background_day"
                animationView.setAnimation(R.raw.bg_day)
            } else {
                // 夜晚
                binding.publishButton.helper.apply {
                    normalDrawable = getDrawable(R.drawable.community_btn_treehole)
                    normalColors = null
                    normalFillColor = 0
                    applyBackground()
                }
                animationView.imageAssetsFolder = "lottie/background_night"
                animationView.setAnimation(R.raw.bg_night)
            }
        }

        DAHelper.addEvent("sdsy", "bbs", "bbs_1000000")
    }

    fun resetReceiveButton() {
        binding.backImage.isClickable = true
        binding.postButton.text = "收取来信"
    }

    fun showAnimationDialog(dialogType: Int, letterId: Long) {
        // Any open dialog is closed first. A dialogType other than 0 or 1 only closes it and opens
        // nothing.
        animationDialog?.dismiss()
        when (dialogType) {
            1 -> {
                animationDialog = ReceiveAnimationDialog(requireContext(), letterId).apply {
                    show()
                }
            }

            0 -> {
                animationDialog = PostAnimationDialog(requireContext()).apply {
                    show()
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommunityFragmentTreeHoleBinding {
        return CommunityFragmentTreeHoleBinding.inflate(inflater, container, false)
    }

    companion object {
        const val tabIndex = 0
    }

    override fun onPause() {
        super.onPause()
        binding.animationView.apply {
            if (isAnimating) {
                pauseAnimation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the guide state on every resume, so the parent gets it back after returning to
        // this page.
        setViewPagerSlide(binding.contentFrame.isVisible)
        activity?.let {
            val window = it.window
            OutlinedHelpers.setLightStatusBars(window, window.decorView, false)
        }
        binding.apply {
            // The background resumes only when the guide frame is not covering it.
            if (!contentFrame.isVisible) {
                animationView.playAnimation()
            }
        }
        // The welcome info is requested again on every resume, which feeds welcomeText and
        // showWelcome.
        viewModel.getWelcomeInfo()
    }

    override fun onStop() {
        super.onStop()
        animationDialog?.dismiss()
        // Leaving the screen during a receive re-enables the button, even if no result has
        // arrived.
        resetReceiveButton()
    }

    internal val sharedPrefFlag by lazy(LazyThreadSafetyMode.NONE) {
        // This is null when the fragment has no arguments, and false when the "default_to_post"
        // key is absent.
        arguments?.getBoolean("default_to_post")
    }

    internal val showPostLetterOnCreate by lazy(LazyThreadSafetyMode.NONE) {
        sharedPrefFlag
    }

    /**
     * Built on first use, since it needs a context and the view model. The NONE mode assumes it is
     * only touched on the main thread.
     */
    private val createRoleDialog by lazy(LazyThreadSafetyMode.NONE) {
        CreateRoleDialog(requireContext(), viewModel)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * ActivityResult registration needs. A RESULT_OK from PostLetterActivity opens the post
     * animation dialog with letter id 0.
     */
    internal val postLetterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                showAnimationDialog(0, 0L)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The comparison with true treats both null and false as "do not open", so
        // PostLetterActivity is launched only when the argument is present and true.
        if (showPostLetterOnCreate == true) {
            postLetterLauncher.launch(Intent(requireContext(), PostLetterActivity::class.java))
        }
    }

}
