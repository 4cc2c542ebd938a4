/*
 * Third step of the guide: it shows the expected jobs and cities already held in the shared guide
 * answers. The user picks a work-type tab, and the code for that tab is written into the answers.
 * Submit is enabled only when both lists are filled. Clicks on submit, the back button and the two
 * text fields, and each saveResult value from GuideStep3VM, all go to GuideStep3Callback with a
 * distinct code, and that callback shares guideData, jobNames, cityNames and updateButtonState
 * with this activity.
 */
package com.quavoro.student.user.ui.guide.step3

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.view.ViewCompat

import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuActivityGuideStep3Binding
import com.quavoro.student.user.ui.guide.GuideConfig
import com.quavoro.student.user_export.GuideDataResponse

class GuideStep3Activity : StudentBindingActivity<StuActivityGuideStep3Binding>() {

    internal val viewModel by viewModels<GuideStep3VM>()
    /**
     * Forced during construction by the jobNames and cityNames initializers below: the guide's
     * shared answers (GuideConfig), an empty GuideDataResponse when the guide started without any.
     */
    internal val guideData: GuideDataResponse by lazy(LazyThreadSafetyMode.NONE) { GuideConfig.requireGuideData() }

    internal val daPage = DAHelper.DAPage().apply { pageName = "reg3" }

    /**
     * Both lists are read once from guideData at construction. Reassigning these vars does not
     * change guideData, so the two can drift apart unless both are updated.
     */
    internal var jobNames = guideData.expCity
    internal var cityNames = guideData.expJobs

    companion object {
        @JvmField
        internal val tabTitles = listOf("实习", "校招", "实习+校招")
        private val typeCodes = listOf("sx", "xz", "sx_xz")
        fun start(context: Context) {
            val intent = Intent(context, GuideStep3Activity::class.java)
            context.startActivity(intent)
        }

        // 抽取通用的 TextView (hintTextView) 文字赋值逻辑
        private fun updateTabText(activity: GuideStep3Activity, index: Int) {
            // Only indices 0 to 2 set text; any other index leaves the previous hint in place.
            when (index) {
                0 -> activity.viewBinding.hintTextView.text = activity.spannableTabOne
                1 -> activity.viewBinding.hintTextView.text = activity.spannedTabTwo
                2 -> activity.viewBinding.hintTextView.text = activity.spannableTabThree
            }
        }
    }

    override fun initView() {
        viewModel.initUIStateObserver()

        viewBinding.submitButton.onClick(GuideStep3Callback(this, 0))
        // 期望城市与期望岗位（职能）：各自的选择页经路由返回结果
        viewBinding.firstTextView.onClick(GuideStep3Callback(this, 4))
        viewBinding.secondTextView.onClick(GuideStep3Callback(this, 5))

        // Each posted save result goes to the callback with code 6, and a null value is passed
        // through as is.
        viewModel.saveResult.observe(this) { nextPos ->
            GuideStep3Callback(this, 6).invoke(nextPos)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawableResource(R.drawable.stu_ic_guide_bg)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rootLayout, InsetsListener(this))

        // 初始化岗位和城市显示
        viewBinding.firstTextView.text = jobNames?.joinToString(separator = ", ")
        viewBinding.secondTextView.text = cityNames?.joinToString(separator = ", ")

        viewBinding.titleBar.addBackButton().onClick(GuideStep3Callback(this, 3))

        // 设置 SubmitButton 文案
        viewBinding.submitButton.text = if (guideData.oversea == 1) "开启求职之路" else "开启offer之旅"

        // 1. 获取当前索引，默认 0
        var currentIndex = typeCodes.indexOf(guideData.nature)
        if (currentIndex == -1) currentIndex = 0

        // 2. 设置选择器 UI
        viewBinding.chooseTypeView.setTitles(currentIndex, tabTitles)

        // 3. 显示当前类型的提示文字并回写类型
        updateTabText(this, currentIndex)
        val nature = typeCodes[currentIndex]
        guideData.nature = nature

        viewBinding.chooseTypeView.setOnTitleClick { index, _: String ->
            val activity = this@GuideStep3Activity
            // An index beyond typeCodes stores the last code, while updateTabText then leaves the
            // hint unchanged.
            guideData.nature = typeCodes.getOrNull(index) ?: typeCodes.last()
            updateTabText(activity, index)
        }

        updateButtonState()

        daPage.addEvent("reg_guide", "sxs_1000479")

    }

    internal fun updateButtonState() {
        // Enabled only when both lists are non-null and non-empty; a null list counts as empty.
        viewBinding.submitButton.isEnabled = !jobNames.isNullOrEmpty() && !cityNames.isNullOrEmpty()
    }

    // 三个 Tab 的提示文字（实习 / 校招 / 实习+校招）
    internal val spannableTabOne by lazy(LazyThreadSafetyMode.NONE) {
        // Each hint is built on first use by updateTabText and reused on later tab switches. The
        // lazy has no locking, which matches its use from UI callbacks only.
        GuideStep3SpanProvider(this, 0).invoke() as CharSequence
    }
    internal val spannedTabTwo by lazy(LazyThreadSafetyMode.NONE) {
        GuideStep3SpanProvider(this, 1).invoke() as CharSequence
    }
    internal val spannableTabThree by lazy(LazyThreadSafetyMode.NONE) {
        GuideStep3SpanProvider(this, 2).invoke() as CharSequence
    }

    override fun inflateBinding() = StuActivityGuideStep3Binding.inflate(layoutInflater)
}
