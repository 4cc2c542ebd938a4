/*
 * Collects the preferred job type, cities and positions for one step of the guide, keeping every
 * choice in the shared GuideConfig guideData object as well as in local fields. The city and job
 * pickers return string lists through result launchers. Each returned list updates its button text
 * and re-checks whether the next button is enabled. Tapping next hands guideData to the view
 * model's save, and each saveResult emission opens step 4.
 */
package com.quavoro.activity.guide.step3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityGuideStep3Binding
import com.quavoro.activity.guide.GuideConfig
import com.quavoro.activity.guide.city.GuideCityActivity
import com.quavoro.activity.guide.job.GuideJobActivity
import com.quavoro.activity.guide.step4.GuideStep4Activity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.SystemBarStyle
import com.quavoro.ktutils.core.applyEdgeToEdge
import com.quavoro.ktutils.view.setOnSingleClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class GuideStep3Activity : StudentBindingActivity<ActivityGuideStep3Binding>(0) {
    private val viewModel: GuideStep3VM by viewModels()
    private val guideData = GuideConfig.instance.guideData
    private val daPage = DAHelper.DAPage().apply { _ct = "reg3" }
    /**
     * Both lists start from whatever guideData already holds and may be null, so the buttons and
     * the next-button check treat null like empty.
     */
    private var cities = guideData.expCity
    private var jobs = guideData.expJobs
    /**
     * Shown for index 0. The lazy uses no locking because it is only read from UI callbacks.
     */
    private val headlineText: SpannableStringBuilder by lazy(LazyThreadSafetyMode.NONE) { // 按实习校招的不同，填写信息提示
        SpannableStringBuilder().apply {
            bold { append("想要") }
            append("进入更多公司")
            bold { append("HR视线") }
            append("，快去示例APP申请实习吧？")
        }
    }
    private val subtitleText: SpannedString by lazy(LazyThreadSafetyMode.NONE) { // 按实习校招的不同，填写信息提示
        buildSpannedString {
            append("想要")
            bold { append("进入更多公司HR视线") }
            append("，快去示例APP申请实习吧？")
        }
    }
    private val footerText: SpannableStringBuilder by lazy(LazyThreadSafetyMode.NONE) { // 按实习校招的不同，填写信息提示
        SpannableStringBuilder().apply {
            append("想要")
            bold { append("获取更多大厂内推机会") }
            append("，快去申请就业吧？")
        }
    }
    /**
     * Launchers are registered as property initializers because registerForActivityResult must run
     * before the activity is started.
     */
    private val cityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A missing "city" extra or a cancelled result leaves the current selection untouched.
            // An empty list is accepted and disables the next button.
            data?.getStringArrayListExtra("city")?.run {
                cities = this
                guideData.expCity = this
                binding.btnCity.text = this.joinToString(", ")
                updateNextButtonState()
            }
        }
    }
    private val jobLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.getStringArrayListExtra("position")?.run {
                jobs = this
                guideData.expJobs = this
                binding.btnJob.text = this.joinToString(", ")
                updateNextButtonState()
            }
        }
    }

    companion object {
        /**
         * typeLabels and typeCodes are parallel lists, so the same index links a label to its
         * code: "xz" sits at index 1, label "校招".
         */
        private val typeLabels = listOf("实习", "校招", "实习+校招")
        private val typeCodes = listOf("sx", "xz", "sx_xz")
        /**
         * No extras are passed, because all input state lives in the GuideConfig singleton.
         */
        fun start(activity: StudentBindingActivity<*>) {
            activity.startActivity(Intent(activity, GuideStep3Activity::class.java))
        }
    }

    override fun initData() {
        bindViewModel(viewModel)
        with(binding) {
            btNext.setOnSingleClick {
                // guideData already holds nature, expCity and expJobs, since the pickers and the
                // type selector write into it directly.
                viewModel.save(guideData)
            }
            btnCity.setOnSingleClick {
                cityLauncher.launch(Intent(this@GuideStep3Activity, GuideCityActivity::class.java))
            }
            btnJob.setOnSingleClick {
                jobLauncher.launch(Intent(this@GuideStep3Activity, GuideJobActivity::class.java))
            }
        }
        // Each emission starts step 4, and this activity is not finished here, so back returns to
        // it.
        viewModel.saveResult.observe(this) {
            GuideStep4Activity.start(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            window?.run { setBackgroundDrawableResource(R.drawable.guide_background) }
            applyEdgeToEdge(SystemBarStyle.light())
            // Sizes the statusBar view to the top status-bar inset. The insets are returned
            // unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                statusBar.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = statusBarInsets.top
                }
                insets
            }
            btnCity.text = cities?.joinToString(", ")
            btnJob.text = jobs?.joinToString(", ")
            titleBar.getLeftView().setOnSingleClick {
                finish()
            }
            // Only oversea == 1 picks the first label; any other value, including 0, picks the
            // second.
            btNext.text = if (guideData.oversea == 1) {
                "开启求职之路"
            } else {
                "开启offer之旅"
            }
            val type = guideData.nature
            // An unknown or null nature falls back to index 0; for example, null gives indexOf −1,
            // which becomes 0 and then "sx".
            val index = typeCodes.indexOf(type).takeIf { it != -1 } ?: 0
            chooseTypeView.setTitles(index, typeLabels)
            updateHintByIndex(index)
            // Writes the resolved code back, so a fallback index still leaves a valid code in
            // guideData for save.
            guideData.nature = typeCodes[index]
            chooseTypeView.setOnTitleClick { clickedIndex, _ ->
                guideData.nature = typeCodes[clickedIndex]
                updateHintByIndex(clickedIndex)
            }
            // Sets the initial enabled state from the preloaded lists, before any picker has
            // returned.
            updateNextButtonState()
            daPage.track("reg_guide", "sxs_1000479")
        }
    }

    /**
     * The order differs from the declaration order: 0 uses headlineText, 1 uses footerText and 2
     * uses subtitleText. Any other index leaves the hint unchanged.
     */
    private fun updateHintByIndex(index: Int) {
        when (index) {
            0 -> binding.hintTextView.text = headlineText
            1 -> binding.hintTextView.text = footerText
            2 -> binding.hintTextView.text = subtitleText
        }
    }

    override fun inflateBinding(): ActivityGuideStep3Binding {
        return ActivityGuideStep3Binding.inflate(layoutInflater)
    }

    /**
     * Both lists must be non-null and non-empty; for example, one city with a null jobs list
     * leaves the button disabled.
     */
    private fun updateNextButtonState() {
        binding.btNext.isEnabled =
            cities.isNullOrEmpty().not() && jobs.isNullOrEmpty().not()
    }
}
