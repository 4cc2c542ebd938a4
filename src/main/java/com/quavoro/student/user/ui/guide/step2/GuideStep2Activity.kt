/*
 * Runs the second guide step, where the user fills in school, major and, when needed, major type.
 * The values come from GuideConfig's shared data. initView attaches the view-model observers and
 * click handlers, each a GuideStep2Callback with its own index. initData fills the fields, decides
 * whether the major-type row shows, then runs the enable check. Step2ContentSetter later writes to
 * the same guideData and repeats that check, so the submit button always reflects the current
 * fields.
 */
package com.quavoro.student.user.ui.guide.step2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuActivityGuideStep2Binding
import com.quavoro.student.user.ui.guide.GuideConfig
import com.quavoro.student.user_export.GuideDataResponse

/**
 * 完善信息 第二步
 */
class GuideStep2Activity : StudentBindingActivity<StuActivityGuideStep2Binding>() {

    companion object {
        fun start(context: Context) {
            // The intent carries no extras, because the screen reads its answers from GuideConfig
            // instead.
            context.startActivity(
                Intent(
                    context,
                    GuideStep2Activity::class.java
                )
            )
        }
    }

    /**
     * The guide's shared answers (GuideConfig); an empty response when the guide started without any.
     */
    val guideData: GuideDataResponse by lazy(LazyThreadSafetyMode.NONE) {
        GuideConfig.requireGuideData()
    }
    internal val viewModel: Step2ViewModel by viewModels()
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "reg2"
    }

    override fun inflateBinding(): StuActivityGuideStep2Binding = StuActivityGuideStep2Binding.inflate(layoutInflater)

    override fun initView() {
        viewModel.initUIStateObserver()
        // The indices are 3 and 4 for the two LiveData observers and 5, 6, 0 and 1 for the school,
        // major, submit and major-type clicks; 2 is used for the back button in initData.
        viewModel.saveResult.observe(this, Observer(GuideStep2Callback(this, 3)))
        viewModel.majorCategories.observe(this, Observer(GuideStep2Callback(this, 4)))

        viewBinding.thirdTextView.onClick(GuideStep2Callback(this, 5))
        viewBinding.firstTextView.onClick(GuideStep2Callback(this, 6))
        viewBinding.submitButton.onClick(GuideStep2Callback(this, 0))
        viewBinding.secondTextView.onClick(GuideStep2Callback(this, 1))
    }

    override fun initData(savedInstanceState: Bundle?) {

        window?.setBackgroundDrawableResource(R.drawable.bg_gradient_white2f5f8)
        enableEdgeToEdge()
        // enableEdgeToEdge draws behind the system bars, so this listener pushes the layout clear
        // of them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rootLayout, Step2InsetsListener(this))

        viewBinding.titleBar.addBackButton().onClick(GuideStep2Callback(this, 2))

        viewBinding.thirdTextView.text = guideData.school
        viewBinding.firstTextView.text = guideData.major
        viewBinding.secondTextView.text = guideData.majorType

        // The major type is only asked for when one is set or the major is a custom one
        val majorTypeHidden = guideData.majorType.isBlank() && !guideData.isCustomMajorType
        viewBinding.secondTextView.visibility = if (majorTypeHidden) View.GONE else View.VISIBLE
        // The hint always follows secondTextView's visibility: with majorType "" and
        // isCustomMajorType false, both are GONE.
        viewBinding.hintTextView.visibility =
            if (viewBinding.secondTextView.visibility != View.VISIBLE) View.GONE else View.VISIBLE

        // Must run after the visibilities are set, because the check reads secondTextView's
        // visibility.
        checkNextButtonEnabled()

        daPage.addEvent(
            "reg_guide",
            "sxs_1000477"
        )
    }

    /**
     * Also called from Step2ContentSetter after every change, so it must stay cheap and
     * side-effect free apart from the button.
     */
    fun checkNextButtonEnabled() {
        with(guideData) {
            // For example, school "A" and major "B" with the type row hidden gives enabled; the
            // same values with the row visible and majorType blank gives disabled.
            viewBinding.submitButton.isEnabled = school.isNullOrEmpty().not()
                    && major.isNullOrEmpty().not() && (viewBinding.secondTextView.visibility != View.VISIBLE || majorType.isBlank().not())
        }

    }
}
