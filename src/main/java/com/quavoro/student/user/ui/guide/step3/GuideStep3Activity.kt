package com.quavoro.student.user.ui.guide.step3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat

import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuActivityGuideStep3Binding
import com.quavoro.student.user_export.GuideDataResponse

class GuideStep3Activity : StudentBindingActivity<StuActivityGuideStep3Binding>() {

    private val viewModel by viewModels<GuideStep3VM>()
    /**
     * Forced during construction by the jobNames and cityNames initializers below. Falls back to
     * an empty GuideDataResponse when the navigation result is missing or of another type.
     */
    private val guideData by lazy(LazyThreadSafetyMode.NONE) { (navigationResult as? GuideDataResponse) ?: GuideDataResponse() }

    private val daPage = DAHelper.DAPage().apply { pageName = "reg3" }

    private var jobNames = guideData.expCity
    private var cityNames = guideData.expJobs

    companion object {
        /**
         * tabTitles and typeCodes are parallel lists: the title at index i selects the code at
         * index i. Keep them in the same order and length.
         */
        private val tabTitles = listOf("实习", "校招", "实习+校招")
        private val typeCodes = listOf("sx", "xz", "sx_xz")
        fun start(context: Context) {
            val intent = Intent(context, GuideStep3Activity::class.java)
            context.startActivity(intent)
        }

        // 抽取通用的 TextView (hintTextView) 文字赋值逻辑
        private fun updateTabText(activity: GuideStep3Activity, index: Int) {
            // Indices other than 0 to 2 leave the hint text as it is.
            when (index) {
                0 -> activity.viewBinding.hintTextView.text = activity.spannableTabOne.value
                1 -> activity.viewBinding.hintTextView.text = activity.spannedTabTwo.value
                2 -> activity.viewBinding.hintTextView.text = activity.spannableTabThree.value
            }
        }
    }

    override fun initView() {
        viewModel.initUIStateObserver()

        viewBinding.submitButton.onClick {
            // The lambda's return leaves the click handler without saving.
            jobNames?.ifEmpty { return@onClick }
            cityNames?.ifEmpty { return@onClick }
            guideData.expCity = jobNames
            guideData.expJobs = cityNames
            viewModel.saveStep(guideData)
        }

        viewBinding.firstTextView.onClick {
            val intent = PositionSelectorActivity.newIntent(this, jobNames, 5)
            // The result is only kept when it is a MutableList. Any other result leaves the
            // current selection and button state unchanged.
            registerForResult(intent) {
                (it as? MutableList<String>)?.also { result ->
                    jobNames = result
                    viewBinding.firstTextView.text = result.joinToString(", ")
                    updateButtonState()
                }
            }
        }

        viewBinding.secondTextView.onClick {
            val intent = LocationSelectorActivity.newIntent(this, cityNames, 5)
            registerForResult(intent) {
                (it as? MutableList<String>)?.also { result ->
                    cityNames = result
                    viewBinding.secondTextView.text = result.joinToString(", ")
                    updateButtonState()
                }
            }
        }

        // Fires only after the server returns non-null data.
        viewModel.saveResult.observe(this) { nextPos ->
            GuidePageContainerActivity.guideJumpPage(this, guideData, nextPos)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawableResource(R.drawable.stu_ic_guide_bg)
        // Content now draws under the system bars, so InsetsListener has to add the bar sizes back
        // as space.
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rootLayout, InsetsListener(this))

        // 初始化岗位和城市显示
        viewBinding.firstTextView.text = jobNames?.joinToString(separator = ", ")
        viewBinding.secondTextView.text = cityNames?.joinToString(separator = ", ")

        viewBinding.titleBar.addBackButton().onClick { finish() }

        // 设置 SubmitButton 文案
        viewBinding.submitButton.text = if (guideData.oversea == 1) "开启求职之路" else "开启offer之旅"

        // 1. 获取当前索引，默认 0
        var currentIndex = typeCodes.indexOf(guideData.nature)
        // indexOf gives -1 for a null or unknown nature, so the first tab (sx) is used.
        if (currentIndex == -1) currentIndex = 0

        // 2. 设置选择器 UI
        viewBinding.chooseTypeView.setTitles(currentIndex, tabTitles)

        // 3. 显示当前类型的提示文字并回写类型
        updateTabText(this, currentIndex)
        val nature = typeCodes[currentIndex]
        // Written back so a missing or unknown nature is saved as the shown default rather than
        // left as it was.
        guideData.nature = nature

        viewBinding.chooseTypeView.setOnTitleClick { index, _: String ->
            val activity = this@GuideStep3Activity
            // An out-of-range index falls back to the last code, sx_xz.
            guideData.nature = typeCodes.getOrNull(index) ?: typeCodes.last()
            updateTabText(activity, index)
        }

        // Sets the initial state from any preselected values, before the user picks anything.
        updateButtonState()

        daPage.addEvent("reg_guide", "sxs_1000479")

    }

    private fun updateButtonState() {
        // Submit stays disabled until both lists are non-null and non-empty.
        viewBinding.submitButton.isEnabled = !jobNames.isNullOrEmpty() && !cityNames.isNullOrEmpty()
    }

    // 定义三个 Tab 对应的懒加载变量
    // 实习 Tab 的样式
    private val spannableTabOne by lazy(LazyThreadSafetyMode.NONE) {
        SpannableStringBuilder("您将在新的skill实习期间实现晋升瞪羚形式并获取晋升机会，额外负荷或未触发OfferMas").apply {

            // 1. 定义边框样式
            val borderSpan = MaterialUnderlineSpan(
                color = getCommonColor(R.color.stu_color_primary),
                lineThickness = 0.5f.dp,
                dashWidth = 8f.dp,
                dashGap = 4f.dp,
                radius = 2f
            )

            // 2. 定义内边距样式
            val paddingSpan = VerticalPaddingSpan(top = 6.dp, bottom = 6.dp, left = 0, right = 0)

            // 3. 应用样式
            // 定义每个词的起始位置
            val word1Start = 0
            val word2Start = 8

            setSpan(borderSpan, word1Start, word1Start + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(paddingSpan, word1Start, word1Start + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)


            setSpan(borderSpan, word2Start, word2Start + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(paddingSpan, word2Start, word2Start + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
    }

    // 校招 Tab 的样式
    private val spannedTabTwo by lazy(LazyThreadSafetyMode.NONE) {
        buildSpannedString {
            append("您将在新的skill实习期间实现晋升瞪羚形式并获取晋升机会，额外负荷或未触发OfferMas")
        }
    }

    // 实习+校招 Tab 的样式
    private val spannableTabThree by lazy(LazyThreadSafetyMode.NONE) {
        SpannableStringBuilder("您将在新的skill实习期间实现晋升瞪羚形式并获取晋升机会，额外负荷或未触发OfferMas").apply {

            // 1. 定义边框样式
            val borderSpan = MaterialUnderlineSpan(
                color = "#9800F9".toColorInt(),
                lineThickness = 0.5f.dp,
                dashWidth = 8f.dp,
                dashGap = 4f.dp,
                radius = 2f
            )

            // 2. 定义内边距样式
            // 同样给上下留出空间
            val paddingSpan = VerticalPaddingSpan(top = 6.dp, bottom = 6.dp, left = 0, right = 0)
            // 定义词的起止位置
            val wordStart = 1
            // The end index is exclusive, so the span covers characters 1 to 4.
            val wordEnd = 5

            setSpan(borderSpan, wordStart, wordEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(paddingSpan, wordStart, wordEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
    }

    override fun inflateBinding() = StuActivityGuideStep3Binding.inflate(layoutInflater)
}
