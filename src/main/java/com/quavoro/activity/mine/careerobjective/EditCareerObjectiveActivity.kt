/*
 * Lets the user edit a career objective: expected industries, positions and cities, plus a job
 * type chosen from three options, each option showing its own bullet-list tips. The view model
 * loads the data and the observers in initObserver hand it to bindData. bindData fills the fields,
 * sets up the job type chooser and wires the three picker launchers. Picker results write into the
 * view model's current objective and mark the form as changed. Save validates the fields and hands
 * the objective to the view model; on success the activity returns RESULT_OK and finishes. A back
 * press with unsaved changes asks for confirmation first.
 */
package com.quavoro.activity.mine.careerobjective

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.bullet
import androidx.core.text.buildSpannedString
import com.quavoro.activity.databinding.ActivityEditCareerObjectiveBinding
import com.quavoro.activity.job.chooseexpectjob.ChooseExpectJobActivity
import com.quavoro.authentication.utils.AuthUserManager
import com.quavoro.base.extension.textOrToast
import com.quavoro.baselibrary.dialog.CommonDialog
import com.quavoro.baselibrary.extension.trackPageRoute
import com.quavoro.baselibrary.view.activity.BaseBindingActivity
import com.quavoro.dalibrary.DaTracker
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.core.unsafeLazy
import com.quavoro.ktutils.view.onThrottleClick
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.resume.ui.chooseindustry.ChooseIndustryActivity
import com.xiaojinzi.component.anno.RouterAnno

/**
 * The router host and path match the ones passed to trackPageRoute in initView.
 */
@RouterAnno(host = "user", path = "expect")
class EditCareerObjectiveActivity : BaseBindingActivity<ActivityEditCareerObjectiveBinding>() {

    // ──────────────────────────────────────────────────────────────────────────
    // ViewBinding
    // ──────────────────────────────────────────────────────────────────────────

    override fun createBinding(): ActivityEditCareerObjectiveBinding =
        ActivityEditCareerObjectiveBinding.inflate(layoutInflater)

    // ──────────────────────────────────────────────────────────────────────────
    // ViewModel
    // ──────────────────────────────────────────────────────────────────────────

    private val viewModel: EditCareerObjectiveViewModel by viewModels()

    // ──────────────────────────────────────────────────────────────────────────
    // Data state
    // ──────────────────────────────────────────────────────────────────────────

    /** Whether any field has been modified after the initial data load. */
    private var dataChanged = false
    /** Whether the expect-position field changed (reported back to parent activity). */
    private var expectJobChanged = false

    /**
     * One builder fixed to a single page id is reused for every report call on this screen.
     */
    private val tracker: DaTracker.Builder = DaTracker.Builder().page("qzyx")

    // ──────────────────────────────────────────────────────────────────────────
    // Activity result launchers – must be registered in onCreate (before STARTED)
    // ──────────────────────────────────────────────────────────────────────────

    private lateinit var industryLauncher: ActivityResultLauncher<Intent>
    /**
     * Its result handler is the only one that also sets expectJobChanged.
     */
    private lateinit var expectJobLauncher: ActivityResultLauncher<Intent>
    private lateinit var cityLauncher: ActivityResultLauncher<Intent>

    // ──────────────────────────────────────────────────────────────────────────
    // Type tips data (lazy delegates build the text on first access)
    // ──────────────────────────────────────────────────────────────────────────

    private val internshipTips: SpannableStringBuilder by unsafeLazy {
        // Bullets are separated by appendLine, so each tip sits on its own line and the last one
        // has no trailing newline.
        SpannableStringBuilder().apply {
            bullet { append("期望实习优势") }; appendLine()
            bullet { append("期望实习会投递给实习岗位，参与实习求职企业招聘流程，有机会参加社招面试") }; appendLine()
            bullet { append("期望实习会受到实习的日薪/日实习时长等要求的限制，面试时也会被要求补充填写经历到应届生内容") }
        }
    }

    /**
     * buildSpannedString gives an immutable SpannedString, while the other two tips are builders;
     * all three are assigned to tvTips.text as CharSequence.
     */
    private val schoolTips: SpannedString by unsafeLazy {
        buildSpannedString {
            bullet { append("应届生优势，可投排期招聘岗位，参与内推大奖赛项目") }; appendLine()
            bullet { append("不限一个实习岗位，自由选择感兴趣的岗位投递简历，提升找实习匹配度") }
        }
    }

    private val mixedTips: SpannableStringBuilder by unsafeLazy {
        SpannableStringBuilder().apply {
            bullet {
                append("同时选择实习和校招，系统将会向您推荐实习和校招岗位，可申请实习和校招岗位，但仅会向企业默认开放一个可查看详情的职责")
            }
            // Without these appendLine calls the three bullets would run together on one line.
            appendLine()
            bullet {
                append("不确定是否想实习或校招时，使用该模式，有机会被实习和应届生岗位匹配，增加就业成功的机会")
            }
            appendLine()
            bullet {
                append("可在简历找工作-找实习-可见范围里切换可见岗位的类型（仅面向当前期望求职类型进行转类型）")
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ──────────────────────────────────────────────────────────────────────────

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusBar(this)

        // The callback is tied to this activity's lifecycle, and it receives itself so
        // backCallback can disable it before re-dispatching.
        onBackPressedDispatcher.addCallback(this) { backCallback(this) }

        // The title-bar back view goes through the dispatcher, so it gets the same unsaved-changes
        // check as the system back gesture.
        viewBinding.titleBar.backView.onThrottleClick { onBackClick() }

        industryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onIndustryResult(result) }

        expectJobLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onExpectJobResult(result) }

        cityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onCityResult(result) }

        // This only starts the load; the result arrives later through the loadSuccess or loadError
        // observers.
        loadData()
        tracker.report("Career_Objective", "sxs_1000443")
        trackPageRoute("user", "expect")
    }

    override fun initObserver() {
        viewModel.saveSuccess.observe(this) { onSaveSuccess() }

        // A failed load shows the error state, and retrying calls loadData again, which shows
        // loading and re-requests.
        viewModel.loadError.observe(this) { state ->
            viewBinding.stateLayout.showError(state, onRetry = ::loadData)
        }

        viewModel.loadSuccess.observe(this) { response ->
            bindData(response!!)
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Data loading
    // ──────────────────────────────────────────────────────────────────────────

    private fun loadData() {
        viewBinding.stateLayout.showLoading()
        viewModel.loadCareerObjective()
    }

    /**
     * Called on every successful load, including retries, so the click listeners are set again
     * each time.
     */
    private fun bindData(response: CareerObjectiveResponse) {
        val binding = viewBinding
        binding.stateLayout.showContent()

        setupTypeChooser(response)

        // A list such as ["A", "B"] shows as "A，B", joined by a full-width comma; a null list
        // passes null to setContent.
        binding.evExpectIndustry.setContent(response.expectIndustry?.joinToString("，"))
        binding.evExpectPosition.setContent(response.expectPosition?.joinToString("，"))
        binding.evExpectCity.setContent(response.expectCity?.joinToString("，"))

        binding.evExpectIndustry.setOnClick {
            // orEmpty turns a missing list into an empty one, and ArrayList(current) copies it
            // into the ArrayList type that putStringArrayListExtra takes.
            val current = viewModel.careerObjective.value?.expectIndustry.orEmpty()
            industryLauncher.launch(
                Intent(this, ChooseIndustryActivity::class.java).apply {
                    putStringArrayListExtra(
                        ChooseIndustryActivity.EXTRA_CHECKED_INDUSTRIES, ArrayList(current)
                    )
                    putExtra(ChooseIndustryActivity.EXTRA_ENTER_CLASS_NAME, "company")
                }
            )
            tracker.report("Career_Objective", "sxs_1000444")
        }

        binding.evExpectPosition.setOnClick {
            val current = viewModel.careerObjective.value?.expectPosition.orEmpty()
            expectJobLauncher.launch(
                Intent(this, ChooseExpectJobActivity::class.java).apply {
                    putStringArrayListExtra(
                        ChooseExpectJobActivity.POSITION_NAME, ArrayList(current)
                    )
                    putExtra(ChooseExpectJobActivity.IS_USER_PERSONAL_INFO, true)
                }
            )
            tracker.report("Career_Objective", "sxs_1aqple_selectJob")
        }

        binding.evExpectCity.setOnClick {
            val current = viewModel.careerObjective.value?.expectCity.orEmpty()
            cityLauncher.launch(
                Intent(this, ChooseCityActivity::class.java).apply {
                    putStringArrayListExtra(ChooseCityActivity.CHECKED_CITY_LIST, ArrayList(current))
                    putExtra(ChooseCityActivity.HIDE_ALL_COUNTRY_CITY, true)
                    putExtra(ChooseCityActivity.HAS_SELECT_ALL, true)
                    // The title extra is the simple class name, "EditCareerObjectiveActivity".
                    putExtra(ChooseCityActivity.TITLE, EditCareerObjectiveActivity::class.java.simpleName)
                }
            )
            tracker.report("Career_Objective", "sxs_1000446")
        }

        binding.btSave.onThrottleClick {
            // The checks run in order, and the first one whose textOrToast call returns null ends
            // the click without saving.
            if (binding.evExpectIndustry.getContentView().textOrToast("请选择期望行业") == null) return@onThrottleClick
            if (binding.evExpectPosition.getContentView().textOrToast("请选择期望职位") == null) return@onThrottleClick
            if (binding.evExpectCity.getContentView().textOrToast("请选择期望城市") == null) return@onThrottleClick
            // The job type is checked on the view model's objective, not on a view, because the
            // chooser writes it there.
            if (viewModel.careerObjective.value?.jobType.isNullOrBlank()) {
                ToastUtils.show(this, "请选择求职性质")
                return@onThrottleClick
            }
            viewModel.saveCareerObjective(viewModel.careerObjective.value!!)
            tracker.report("Career_Objective", "sxs_1000471")
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Type chooser (求职性质) setup
    // ──────────────────────────────────────────────────────────────────────────

    private fun setupTypeChooser(response: CareerObjectiveResponse) {
        // A loaded jobType of "xz" gives index 1; a null or unknown code makes indexOf return -1,
        // which falls back to index 0.
        val defaultIndex = typeCodes.indexOf(response.jobType).takeIf { it != -1 } ?: 0
        viewBinding.chooseTypeView.setData(typeLabels, defaultIndex)
        // fromUser is false here, so showing the initial tips does not mark the form as changed,
        // although the matching tracker event is still reported.
        updateTipsForType(defaultIndex, false)
        viewModel.careerObjective.value?.jobType = typeCodes[defaultIndex]

        viewBinding.chooseTypeView.setOnTitleClick { index, _ ->
            viewModel.careerObjective.value?.jobType = typeCodes.getOrElse(index) { typeCodes.first() }
            updateTipsForType(index, true)
        }
    }

    private fun updateTipsForType(index: Int, fromUser: Boolean) {
        // Indices 0 to 2 follow the order of typeLabels and typeCodes; any other index leaves the
        // tips unchanged and reports nothing.
        when (index) {
            0 -> {
                viewBinding.tvTips.text = internshipTips
                tracker.report("Career_Objective", "sxs_1000468")
            }
            1 -> {
                viewBinding.tvTips.text = schoolTips
                tracker.report("Career_Objective", "sxs_1000469")
            }
            2 -> {
                viewBinding.tvTips.text = mixedTips
                tracker.report("Career_Objective", "sxs_1000470")
            }
        }
        if (fromUser) markDataChanged()
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Activity result handlers
    // ──────────────────────────────────────────────────────────────────────────

    private fun onIndustryResult(result: ActivityResult?) {
        // Only whether a data Intent is present decides if the result is applied; when it is, the
        // form is marked changed even if the selection is the same as before.
        result?.data?.let { intent ->
            markDataChanged()
            val values = ChooseIndustryActivity.getResultIndustries(intent)
            viewModel.careerObjective.value?.expectIndustry = values
            viewBinding.evExpectIndustry.setContent(values?.joinToString("，"))
        }
    }

    private fun onExpectJobResult(result: ActivityResult?) {
        result?.data?.let { intent ->
            markDataChanged()
            val values = ChooseExpectJobActivity.getResultJobs(intent)
            // This flag is set whenever the position picker returns data, and it is what
            // onSaveSuccess reports back to the caller.
            expectJobChanged = true
            viewModel.careerObjective.value?.expectPosition = values
            viewBinding.evExpectPosition.setContent(values?.joinToString("，"))
        }
    }

    private fun onCityResult(result: ActivityResult?) {
        result?.data?.let { intent ->
            markDataChanged()
            val values = ChooseCityActivity.getResultCities(intent)
            viewModel.careerObjective.value?.expectCity = values
            viewBinding.evExpectCity.setContent(values?.joinToString("，"))
        }
    }

    private fun onSaveSuccess() {
        // If there is no current objective, the save success is ignored and the activity stays
        // open.
        if (viewModel.careerObjective.value == null) return
        ToastUtils.show(this, "保存成功")
        // The saved job type is stored before the result is set and the activity finishes.
        AuthUserManager.getInstance().saveJobType(viewModel.careerObjective.value?.jobType)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_EXPECT_JOB_CHANGE, expectJobChanged))
        finish()
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Back press / unsaved changes dialog
    // ──────────────────────────────────────────────────────────────────────────

    private fun markDataChanged() {
        // Once set, dataChanged stays true for the rest of the activity, so every later back press
        // asks for confirmation.
        dataChanged = true
        viewBinding.btSave.isEnabled = true
    }

    private fun onBackClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Disabling the callback before calling onBackPressed again lets the dispatcher fall through
     * to the default back handling instead of re-entering this method.
     */
    private fun backCallback(callback: OnBackPressedCallback) {
        if (dataChanged) {
            // Tapping the negative button only closes the dialog, and the callback stays enabled,
            // so the next back press asks again.
            CommonDialog(hostActivity).title("提示").message("您所修改的内容还未保存，是否直接退出")
                .negativeButton("暂不")
                .positiveButton("退出") { _, _ ->
                    callback.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
                .show()
        } else {
            callback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Static helpers / constants
    // ──────────────────────────────────────────────────────────────────────────

    companion object {
        /**
         * Result extra key holding a Boolean that tells whether the expected positions were
         * changed.
         */
        const val EXTRA_EXPECT_JOB_CHANGE = "expectJobChange"

        /** Display labels for the 求职性质 segmented control. */
        private val typeLabels = listOf("实习", "校招", "实习+校招")

        /** Corresponding API codes for each label. */
        private val typeCodes  = listOf("sx", "xz", "sx_xz")

        /**
         * start builds its Intent through createIntent with no extras, so the screen gets all its
         * data from the view model's load.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, EditCareerObjectiveActivity::class.java)
    }
}
