/*
 * Shows the second guide step, where the user's school, major and major type appear on three
 * buttons and a next button stays disabled until the required values are present. The values come
 * from a GuideDataResponse produced lazily on first access. initView fills the texts, decides
 * whether the major type row is visible, and derives the next button's state from that visibility.
 * initListeners binds the view model, observes its two results and attaches click handlers.
 * createBinding looks up each required child view in a fixed order and fails on the first one that
 * is missing.
 */
package com.quavoro.activity.guide.step2

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Space
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quavoro.activity.databinding.ActivityGuideStep2Binding
import com.quavoro.baselibrary.widget.AppPrimaryButton
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.SystemBarStyle
import com.quavoro.ktutils.core.edgeToEdge
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.model.GuideDataResponse
import lambdas.SharedLambda

class GuideStep2Activity :
    StudentBindingActivity<ActivityGuideStep2Binding>() {

    /**
     * Computed once, on first read of guideData, with no locking, so it must be read from the main
     * thread only.
     */
    private val guideDataLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, SharedLambda(6))

    /**
     * Every read casts the lazy value, so a value of any other type throws ClassCastException here
     * rather than at creation.
     */
    private val guideData: GuideDataResponse
        get() = guideDataLazy.value as GuideDataResponse

    private val viewModel: Step2ViewModel by viewModels()

    companion object {
        // Starts the screen with no extras, so all of its data must come from guideDataLazy.
        fun start(activity: StudentBindingActivity<*>) {
            activity.startActivity(
                Intent(activity, GuideStep2Activity::class.java)
            )
        }
    }

    /**
     * Page context for the tracking call at the end of initView.
     */
    val daPage = DAHelper.DAPage().apply { pageName = "reg2" }

    override fun initView(bundle: Bundle?) {
        window?.setBackgroundDrawableResource(2131231353)
        edgeToEdge(SystemBarStyle.transparent())

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, Step2InsetsListener(this))

        binding.titleBar.getBackView().onClick(Step2ClickHandler(this, 2))

        binding.btnSchool.text = guideData.school
        binding.btnMajor.text = guideData.major
        binding.btnMajorType.text = guideData.majorType
        // The major type row is hidden only when no type is set and the major is not a custom one
        binding.btnMajorType.isVisible =
            !(guideData.majorType.isBlank() && !guideData.isCustomMajorType)
        // Copies the button's visibility, so it must run after the assignment above.
        binding.tvMajorTypeTitle.isVisible = binding.btnMajorType.isVisible
        // Reads btnMajorType.isVisible, so it has to follow the visibility steps above.
        updateNextButton()

        daPage.track(
            "reg_guide", "sxs_1000477",
        )
    }

    override fun initListeners() {
        viewModel.run {
            bindViewModel(viewModel)
            // Both observers use this activity as lifecycle owner, so they stop delivering once it
            // is destroyed.
            saveStepResult.observe(this@GuideStep2Activity, Step2Observer(this@GuideStep2Activity, 0))
            majorCategoryResult.observe(this@GuideStep2Activity, Step2Observer(this@GuideStep2Activity, 1))
        }

        binding.btnSchool.onClick(Step2ClickHandler(this, 3))
        binding.btnMajor.onClick(Step2ClickHandler(this, 4))
        binding.btNext.onClick(Step2ClickHandler(this, 0))
        binding.btnMajorType.onClick(Step2ClickHandler(this, 1))

    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558451, null, false)
        // id always holds the last ID looked up, so the exception below names the first view that
        // was not found.
        var id = 2131362194
        val btNext = ViewBindings.findChildViewById<AppPrimaryButton>(view, 2131362194)
        if (btNext != null) {
            id = 2131362225
            val btnMajor = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362225)
            if (btnMajor != null) {
                id = 2131362226
                val btnMajorType = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362226)
                if (btnMajorType != null) {
                    id = 2131362237
                    val btnSchool = ViewBindings.findChildViewById<ShapeTextView>(view, 2131362237)
                    if (btnSchool != null) {
                        id = 2131363923
                        val spaceStatusBar = ViewBindings.findChildViewById<Space>(view, 2131363923)
                        if (spaceStatusBar != null) {
                            id = 2131364244
                            val titleBar = ViewBindings.findChildViewById<CustomTitleBar>(view, 2131364244)
                            if (titleBar != null) {
                                id = 2131364358
                                val tvMajorTypeTitle =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364358)
                                if (tvMajorTypeTitle != null) {
                                    // The root is cast to LinearLayout, so a layout with any other
                                    // root type throws ClassCastException.
                                    return ActivityGuideStep2Binding(
                                        view as LinearLayout, btNext, btnMajor, btnMajorType,
                                        btnSchool, spaceStatusBar, titleBar, tvMajorTypeTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Only reached when some lookup above returned null.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Example: with school "A" and major "B" and the type row hidden, the button is enabled
     * whatever majorType holds. If the row is visible and majorType is blank, the button is
     * disabled.
     */
    private fun updateNextButton() {
        binding.btNext.isEnabled =
            !guideData.school.isNullOrEmpty()
                    && !guideData.major.isNullOrEmpty()
                    && (!binding.btnMajorType.isVisible || !guideData.majorType.isBlank())
    }

}
