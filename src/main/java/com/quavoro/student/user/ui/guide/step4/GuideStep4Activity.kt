package com.quavoro.student.user.ui.guide.step4

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.quavoro.student.user.databinding.StuActivityGuideStep4Binding
import com.quavoro.student.user.ui.guide.GuideConfig
import com.xiaojinzi.component.impl.Router

class GuideStep4Activity : StudentActivity() {

    private val binding by viewBinding(StuActivityGuideStep4Binding::inflate)
    private val viewModel by viewModels<GuideStep4VM>()

    /**
     * 页面嵌入数据暂存
     */
    private val guideData = GuideConfig.requireGuideData()

    /**
     * DA相关
     */
    private val daPage = DAHelper.DAPage().apply {
        pageName = "reg4"
    }

    /**
     * 滑动动画控制
     */
    private val animationSet = AnimationSet(false).apply {
        // Slides the image up from one own-height below into place. fillAfter keeps the end state.
        addAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
            ).apply {
                //持续时间
                duration = 500
                //运行完成后保持状态
                fillAfter = true
                //重复次数
                repeatCount = 0
                //动画回调
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {

                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        //动画结束完成后才显示图片
                        binding.imageView.visibility = View.VISIBLE
                    }
                })
            }
        )
        addAnimation(
            AlphaAnimation(0f, 1f).apply {
                duration = 1000
                fillAfter = true
                repeatCount = 0
            }
        )
    }

    override fun initView() {
        viewModel.initUIStateObserver()
        // Any toggle rebuilds the whole result from all four views, so the order of clicks does
        // not matter.
        arrayListOf(binding.sanukViewSecond, binding.sanukViewFourth, binding.sanukViewThird, binding.sanukViewFirst).forEach {
            it.onClick {
                val result = OptionResultTmp().apply {
                        for (index in listOf(binding.sanukViewSecond, binding.sanukViewFourth, binding.sanukViewThird, binding.sanukViewFirst)) {
                            if (index.isActive()) {
                                // subscribe counts the active views, from 0 to 4.
                                subscribe = subscribe + 1
                            }
                        }
                        // interviewRemind adds 1 for the second view and 2 for the fourth, so both
                        // active give 3.
                        if (binding.sanukViewSecond.isActive()) {
                            interviewRemind = interviewRemind + 1
                        }
                        if (binding.sanukViewFourth.isActive()) {
                            interviewRemind = interviewRemind + 2
                        }
                        if (binding.sanukViewThird.isActive()) {
                            resumeRefresh = resumeRefresh + 1
                        }
                        if (binding.sanukViewFirst.isActive()) {
                            smartDelivery = smartDelivery + 1
                        }
                        // Always sent as true, whatever is active.
                        jobCollection = true
                }
                viewModel.saveOption(guideData,result)
                daPage.addEvent("reg_guide", "sxs_1000482")

            }
        }
        // Each emission sets all four views to the same state and replaces the submit action. When
        // true, submit goes home. When false, it replays the animation.
        viewModel.optionResult.observe(this) {
            if (it) {
                binding.sanukViewSecond.setActive(true)
                binding.sanukViewFourth.setActive(true)
                binding.sanukViewFirst.setActive(true)
                binding.sanukViewThird.setActive(true)
                binding.submitButton.onClick {
                    Router.with(this)
                        .host("home")
                        .path("for_guide_page")
                        .putBoolean("key_oversea", guideData.oversea == 1)
                        .forward()
                }
            } else {
                binding.sanukViewSecond.setActive(false)
                binding.sanukViewFourth.setActive(false)
                binding.sanukViewFirst.setActive(false)
                binding.sanukViewThird.setActive(false)
                binding.submitButton.onClick {
                    binding.sanukMask.visibility = View.VISIBLE
                    // reset() is called so the animation plays again from the start on every tap.
                    animationSet.reset()
                    binding.imageView.startAnimation(animationSet)
                }
            }
        }
        viewModel.saveResult.observe(this) {
            if (it) {
                // The shared guide data is cleared only after a save succeeds.
                GuideConfig.guideData = null
            }
        }
        // This action applies until optionResult first emits.
        binding.submitButton.onClick {
            binding.sanukMask.visibility = View.VISIBLE
            animationSet.reset()
            binding.imageView.startAnimation(animationSet)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawableResource(2131232299)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, GuideStep4InsetsListener(this))
        binding.titleBar.addBackButton().onClick {
            onBackPressedDispatcher.onBackPressed()
        }
        daPage.addEvent("reg_guide", "sxs_1000481")
    }

    companion object {
        private const val DEFAULT_VALUE = 0

    }

}
