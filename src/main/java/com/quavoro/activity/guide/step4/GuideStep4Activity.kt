/*
 * Shows a guide screen with four toggleable option views, fills their labels from the view model,
 * and saves the chosen labels as one comma-joined string when the next button is tapped. Each
 * toggle replays an arrow hint: the arrow is hidden, slides up while fading in, and is made
 * visible when the slide ends. System bar insets pad the title bar top and root bottom, and the
 * screen closes once the view model emits a save result.
 */
package com.quavoro.activity.guide.step4

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityGuideStep4Binding
import com.quavoro.activity.guide.GuideConfig
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.SystemBarStyle
import com.quavoro.ktutils.core.enableEdgeToEdge
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.quavoro.student.user.model.GuideDataResponse

class GuideStep4Activity : StudentActivity() {

    companion object

    private val viewModel: GuideStep4VM by viewModels()
    private val binding by viewBinding(ActivityGuideStep4Binding::inflate)

    private val guideData: GuideDataResponse = GuideConfig.getInstance().guideData

    private val daPage = DAHelper.DAPage().apply {
        pageId = "reg4"
    }

    /**
     * Passing false lets each child keep its own interpolator; both children start together, but
     * the fade runs 1000 ms against the slide's 500 ms.
     */
    private val arrowAnimationSet = AnimationSet(false).apply {
        // Moves vertically from one of its own heights below its place back to its place; x stays
        // fixed.
        addAnimation(TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
        ).apply {
            duration = 500
            fillAfter = true
            repeatCount = 0
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                // Runs after the 500 ms slide, while the 1000 ms fade is only partway, so the
                // arrow shows before reaching full opacity.
                override fun onAnimationEnd(animation: Animation) {
                    binding.ivArrow.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
        })

        addAnimation(AlphaAnimation(0f, 1f).apply {
            duration = 1000
            fillAfter = true
            repeatCount = 0
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawableResource(R.drawable.guide_step4_bg)

        enableEdgeToEdge(SystemBarStyle.light())

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).let {
                binding.titleBar.updatePadding(top = it.top)
                v.updatePadding(bottom = it.bottom)
            }
            // Consuming the insets keeps them from reaching child views, so only these two
            // paddings apply.
            WindowInsetsCompat.CONSUMED
        }

        binding.titleBar.backView.onClick {
            onBackPressed()
        }

        daPage.show("reg_guide", "sxs_1000481")
    }

    override fun initData() {
        bindViewModel(viewModel)
        binding.apply {
            for (sanukView in arrayListOf(firstSanukView, secondSanukView, thirdSanukView, fourthSanukView)) {
                sanukView.setOnClick {
                    // The selection state set here is what the next button later reads to build
                    // the saved string.
                    sanukView.isSelected = !sanukView.isSelected
                    // Replay the arrow hint from hidden; it becomes visible when the slide ends
                    ivArrow.visibility = View.INVISIBLE
                    ivArrow.startAnimation(arrowAnimationSet)
                }
            }
        }

        viewModel.options.observe(this) { titles ->
            binding.apply {
                for ((index, sanukView) in arrayListOf(firstSanukView, secondSanukView, thirdSanukView, fourthSanukView).withIndex()) {
                    // With fewer than four titles, the remaining views get empty text; with more,
                    // the extra titles are ignored, e.g. two titles leave the third and fourth
                    // views blank.
                    sanukView.text = titles.getOrNull(index).orEmpty()
                }
            }
        }

        // Any emitted value closes the screen; its content is not checked.
        viewModel.saveResult.observe(this) {
            finish()
        }

        binding.btNext.onClick {
            // Labels join in view order, e.g. first and third selected gives "A,C"; with none
            // selected an empty string is saved.
            viewModel.saveCareer(mutableListOf<String>().apply {
                if (binding.firstSanukView.isSelected) add(binding.firstSanukView.text.toString())
                if (binding.secondSanukView.isSelected) add(binding.secondSanukView.text.toString())
                if (binding.thirdSanukView.isSelected) add(binding.thirdSanukView.text.toString())
                if (binding.fourthSanukView.isSelected) add(binding.fourthSanukView.text.toString())
            }.joinToString(","))
        }
    }

}
