/*
 * Shows the fourth guide step. It creates the binding, the view model and the reg4 analytics page.
 * The submit button, the back button and two LiveData results each get their own
 * GuideStep4ClickHandler, and the handlers differ only by index. Edge-to-edge insets are passed to
 * a separate listener on rootLayout.
 */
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

class GuideStep4Activity : StudentActivity() {

    internal val binding by viewBinding(StuActivityGuideStep4Binding::inflate)
    internal val viewModel by viewModels<GuideStep4VM>()

    /**
     * 页面嵌入数据暂存
     */
    internal val guideData = GuideConfig.requireGuideData()

    /**
     * DA相关
     */
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "reg4"
    }

    /**
     * 滑动动画控制
     */
    private val animationSet = AnimationSet(false).apply {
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
        // Handler indices as wired here: 0 is submit, 1 is back, 2 is option results and 3 is save
        // results.
        viewModel.initUIStateObserver()
        // 订阅选项：标题随服务端的选项更新；保存成功后进入首页
        viewModel.optionResult.observe(this, GuideStep4ClickHandler(this, 2))
        viewModel.saveResult.observe(this, GuideStep4ClickHandler(this, 3))
        binding.submitButton.onClick(GuideStep4ClickHandler(this, 0))
    }

    override fun initData(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawableResource(2131232299)
        // Once drawing goes under the system bars, the insets on rootLayout are handled only by
        // GuideStep4InsetsListener.
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, GuideStep4InsetsListener(this))
        binding.titleBar.addBackButton().onClick(GuideStep4ClickHandler(this, 1))
        daPage.addEvent("reg_guide", "sxs_1000481")
    }

    companion object {
        private const val DEFAULT_VALUE = 0

    }

}
