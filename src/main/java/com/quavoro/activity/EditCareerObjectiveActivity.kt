/*
 * Edits the user's career objective. Setup shows a loading state and asks the view model to fetch;
 * observers then switch the state layout, fill the text fields and pick the job-type hint. Three
 * fields open ChooseTypeActivity through result launchers, and each RESULT_OK re-runs
 * refreshSubmitButton, which enables submit only when the required parts of
 * viewModel.careerObjective are filled and the view model reports a change. Submitting calls
 * saveData, and a true saveSuccess closes the screen.
 */
package com.quavoro.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.underline
import androidx.fragment.app.FragmentActivity
import com.quavoro.activity.databinding.ActivityEditCareerObjectiveBinding
import com.quavoro.activity.mine.careerobjective.EditCareerObjectiveVM
import com.quavoro.baselibrary.extension.trackRouterPage
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.app
import com.quavoro.ktutils.core.statusBarDarkFont
import com.quavoro.ktutils.core.transparentStatusBar
import com.quavoro.ktutils.view.clickWithTrigger
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.RouterRequest

@RouterAnno(host = "user", path = "expect")
class EditCareerObjectiveActivity : StudentBindingActivity<ActivityEditCareerObjectiveBinding>(0) {

    companion object {
        /**
         * Both lists are read by index: 0 is 实习, 1 is 校招, 2 is both, matching the branches of
         * applyChooseType.
         */
        val typeCodes = listOf("sx", "xz", "sx_xz")
        val jobTypeLabels = listOf("实习", "校招", "实习+校招")

        fun createIntent(activity: FragmentActivity): Intent {
            return Intent(activity, EditCareerObjectiveActivity::class.java)
        }

        @JvmStatic
        fun createRouterIntent(request: RouterRequest): Intent {
            // Uses the application context when the router request carries none; no extras are
            // added.
            val context = request.context ?: app
            return Intent(context, EditCareerObjectiveActivity::class.java)
        }
    }

    private val viewModel: EditCareerObjectiveVM by viewModels()
    /**
     * Every analytics event from this screen goes through this page object, tagged with page
     * "qzyx".
     */
    private val daPage = DAHelper.DAPage().apply {
        page = "qzyx"
    }
    /**
     * Built on first read; NONE adds no locking, and every read shown happens in applyChooseType
     * from a LiveData observer.
     */
    private val internshipText: SpannableStringBuilder by lazy(LazyThreadSafetyMode.NONE) {
        val text0 = "请选择“实习”或“实习+校招”后，按提示准确填写选项内容。"
        val text1 = "实习"
        val text2 = "及时查看更新，推送适合的岗位投递。填写完整的求职意向，也能为前程提供薪酬参考，助你在求职时站稳脚跟。"

        SpannableStringBuilder()
            .color(Color.parseColor("#323233")) { append(text0) }
            .color(Color.parseColor("#FF883D")) { underline { append(text1) } }
            .color(Color.parseColor("#323233")) { append(text2) }
    }
    private val campusText: SpannedString by lazy(LazyThreadSafetyMode.NONE) {
        val text0 = "请选择“校招”并按照提示准确填写选项内容。"
        val text1 = "校招"
        val text2 = "及时查看更新，推送适合的岗位投递。填写完整的求职意向，也能为前程提供薪酬参考，助你在求职时站稳脚跟。"

        buildSpannedString {
            color(Color.parseColor("#323233")) { append(text0) }
            color(Color.parseColor("#FF883D")) { underline { append(text1) } }
            color(Color.parseColor("#323233")) { append(text2) }
        }
    }
    private val bothText: SpannableStringBuilder by lazy(LazyThreadSafetyMode.NONE) {
        val text0 = "请选择“实习+校招”后，按照提示准确填写选项内容。"
        val text1 = "实习"
        val text2 = "及时查看更新，推送适合的岗位投递。填写完整的求职意向，也能为前程提供薪酬参考，助你在求职时站稳脚跟。"

        SpannableStringBuilder()
            .color(Color.parseColor("#323233")) { append(text0) }
            .color(Color.parseColor("#FF883D")) { underline { append(text1) } }
            .color(Color.parseColor("#323233")) { append(text2) }
    }
    private val weeklyAttendanceText: String by lazy(LazyThreadSafetyMode.NONE) {
        "实习工作日"
    }
    private val postTimeText: String by lazy(LazyThreadSafetyMode.NONE) {
        "希望到岗时间"
    }
    private val requirementsText: String by lazy(LazyThreadSafetyMode.NONE) {
        "实习时长"
    }

    /**
     * All three launchers are lateinit, so the field click handlers depend on setupViews having
     * assigned them before any click fires.
     */
    private lateinit var typeLauncher: ActivityResultLauncher<Intent>
    private lateinit var campusLauncher: ActivityResultLauncher<Intent>
    private lateinit var internshipLauncher: ActivityResultLauncher<Intent>

    override fun inflateViewBinding(): ActivityEditCareerObjectiveBinding {
        return ActivityEditCareerObjectiveBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        transparentStatusBar()
        statusBarDarkFont()
        // Both system back and the title-bar back button just finish, without saving.
        onBackPressedDispatcher.addCallback(this) { finish() }
        binding.titleBar.backView().clickWithTrigger {
            finish()
        }

        // 注册 Activity Result
        typeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK re-checks the form; a cancelled chooser leaves the button state
                // unchanged.
                refreshSubmitButton()
            }
        }

        campusLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshSubmitButton()
            }
        }

        internshipLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshSubmitButton()
            }
        }

        // The loading view stays until loadingStateAlias reports SUCCESS or ERROR.
        binding.stateLayout.showLoading()
        viewModel.fetchCareerObjective()
        daPage.trackEvent("Career_Objective", "sxs_1000443")
        trackRouterPage("user", "expect", null)
    }

    override fun observeViewModel() {
        // A false value is ignored and the screen stays open.
        viewModel.saveSuccess.observe(this) { success ->
            if (success) {
                showToast("保存成功")
                finish()
            }
        }

        viewModel.loadingStateAlias.observe(this) { state ->
            when (state) {
                LoadingState.LOADING -> {
                    binding.stateLayout.showLoading()
                }

                LoadingState.SUCCESS -> {
                    binding.stateLayout.showContent()
                }

                LoadingState.ERROR -> {
                    binding.stateLayout.showError()
                }
            }
        }

        // Errors are shown as toasts, independent of the state layout.
        viewModel.errorMessage.observe(this) {
            showToast(it)
        }

        viewModel.careerObjectiveData.observe(this) { careerObjective ->
            binding.tvWeeklyAttendanceTime.text = careerObjective.dayperweek?.let { "${it}天/周" }
            binding.tvInternshipTime.text = careerObjective.internshipTime
            // indexOf maps the stored nature to a branch, e.g. "sx_xz" gives 2 and the both-hint;
            // an unknown or null nature gives -1. Passing false keeps applyChooseType from
            // refreshing, since the next line does it.
            applyChooseType(typeCodes.indexOf(careerObjective.nature), false)
            refreshSubmitButton()
        }

        // Passes the stored internship duration as defaultId, with results returned through
        // internshipLauncher.
        binding.tvInternshipTime.clickWithTrigger {
            ChooseTypeActivity.start(
                launcher = internshipLauncher,
                title = requirementsText,
                des = "",
                defaultId = viewModel.careerObjective.internshipTime
            )
        }

        // The integer dayperweek is converted to a string for defaultId; null stays null.
        binding.tvWeeklyAttendanceTime.clickWithTrigger {
            ChooseTypeActivity.start(
                launcher = campusLauncher,
                title = weeklyAttendanceText,
                des = "",
                defaultId = viewModel.careerObjective.dayperweek?.toString()
            )
        }

        // reportTime is also required to be non-empty by refreshSubmitButton.
        binding.postTime.clickWithTrigger {
            ChooseTypeActivity.start(
                launcher = typeLauncher,
                title = postTimeText,
                des = "",
                defaultId = viewModel.careerObjective.reportTime
            )
        }

        binding.submitButton.onClick {
            viewModel.saveData()
        }
    }

    /**
     * Recomputes the submit button after loading, after each OK chooser result and after a type
     * change made with changedByUser true.
     */
    private fun refreshSubmitButton() {
        // Runs before viewModel.modified is read below, so the check uses the flag as
        // updateModified leaves it.
        viewModel.updateModified()

        val sel = viewModel.careerObjective

        // 基本必填：地点、行业、岗位、求职类型、希望到岗时间
        val baseOk = sel.cities?.isNotEmpty() == true &&
                sel.industries?.isNotEmpty() == true &&
                sel.jobs?.isNotEmpty() == true &&
                !sel.nature.isNullOrEmpty() &&
                !sel.reportTime.isNullOrEmpty()

        // 类型相关：
        // - 只选择「校招」（nature = "xz"）时不检查以下两项
        // - 其他情况下：实习工作日 和 实习时长 都必填
        val typeOk = when (sel.nature) {
            "xz" -> true
            else -> {
                // Null and 0 both fail: nature "sx" with dayperweek null becomes 0, so submit
                // stays disabled, while nature "xz" skips this check even when dayperweek is 0.
                val daysOk = (sel.dayperweek ?: 0) != 0
                val req = sel.internshipTime
                val reqOk = !req.isNullOrEmpty()
                daysOk && reqOk
            }
        }

        // All three must hold, so a fully filled form that the view model does not mark modified
        // still leaves submit disabled.
        val enabled = baseOk && typeOk && viewModel.modified
        binding.submitButton.isEnabled = enabled
    }

    /**
     * Sets the hint text and requirements visibility for index 0, 1 or 2 and logs one analytics
     * event for that index; any other index, such as -1, only makes the requirements section
     * visible and leaves the hint text as it was.
     */
    private fun applyChooseType(type: Int, changedByUser: Boolean) {
        // 只选「校招」时隐藏实习要求区域
        binding.clInternshipRequirements.visibility = if (type == 1) View.GONE else View.VISIBLE
        when (type) {
            0 -> {
                binding.secondTextView.text = internshipText
                binding.clInternshipRequirements.visibility = View.VISIBLE
                daPage.trackEvent("Career_Objective", "sxs_1000468")
            }
            1 -> {
                binding.secondTextView.text = campusText
                binding.clInternshipRequirements.visibility = View.GONE
                daPage.trackEvent("Career_Objective", "sxs_1000469")
            }
            2 -> {
                binding.secondTextView.text = bothText
                binding.clInternshipRequirements.visibility = View.VISIBLE
                daPage.trackEvent("Career_Objective", "sxs_1000470")
            }
        }
        // changedByUser 为 true 时重新检查提交按钮
        if (changedByUser) {
            // The data observer passes false and calls refreshSubmitButton itself right after.
            refreshSubmitButton()
        }
    }

}
