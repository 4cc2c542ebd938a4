/*
 * Runs the career-objective editing screen. initView pads the title bar and submit button for the
 * system bars, shows the loading state and asks the view model to load the objective, while
 * initData wires view-model results and clicks to numbered EditCareerObjectiveAction instances.
 * Industry, job and city picks come back through three result launchers, each with its own
 * numbered CareerResultCallback. The companion's updateChooseType swaps the description text and
 * content visibility for a type index and can recompute the submit button, whose state
 * updateSubmitEnabled derives from the view model's objective and change flag.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.databinding.StuUserActivityEditCareerObjectiveBinding
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.RouterRequest
import kotlin.LazyThreadSafetyMode

@RouterAnno(
    host = "user",
    path = "expect"
)
class EditCareerObjectiveActivity : StudentBindingActivity<StuUserActivityEditCareerObjectiveBinding>() {

    /**
     * Scoped to this activity, so it survives configuration changes.
     */
    val viewModel: EditCareerObjectiveVM by viewModels()
    /**
     * Page used for analytics events: initView logs one when it runs, and updateChooseType logs
     * one for each chosen type.
     */
    internal val daPage = DAHelper.DAPage().apply { pageName = "qzyx" }

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    val industryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CareerResultCallback(this, 2))
    val jobLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CareerResultCallback(this, 0))
    val cityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CareerResultCallback(this, 1))

    /**
     * Built only on first use, from the main thread, so no synchronization is used. The cast
     * requires the provider to return exactly this type for index 0.
     */
    val internshipTextLazy: Lazy<SpannableStringBuilder> =
        lazy(LazyThreadSafetyMode.NONE) { CareerObjectiveSpanProvider(this, 0).invoke() as SpannableStringBuilder }
    val campusTextLazy: Lazy<SpannedString> =
        lazy(LazyThreadSafetyMode.NONE) { CareerObjectiveSpanProvider(this, 1).invoke() as SpannedString }
    val internshipCampusTextLazy: Lazy<SpannableStringBuilder> =
        lazy(LazyThreadSafetyMode.NONE) { CareerObjectiveSpanProvider(this, 2).invoke() as SpannableStringBuilder }
    // The option lists (the branches ARRIVAL_PERIODS, INTERNSHIP_PERIODS and DAYS_PER_WEEK of the
    // shared factory guide.step2.GuideStep2Factory)
    val reportTimeOptionsLazy = lazy(LazyThreadSafetyMode.NONE) { listOf("1周内", "2周内", "1个月内", "3个月内") }
    val internshipTimeOptionsLazy = lazy(LazyThreadSafetyMode.NONE) { listOf("3个月以内", "3-6个月", "6个月以上") }
    val dayPerWeekOptionsLazy = lazy(LazyThreadSafetyMode.NONE) {
        mapOf("1天/周" to 1, "2天/周" to 2, "3天/周" to 3, "4天/周" to 4, "5天/周" to 5, "6天/周" to 6)
    }

    /** The choices of the report time, the internship length and the days per week ("3天/周" to 3). */
    val types: List<String> get() = reportTimeOptionsLazy.value
    val internshipTimes: List<String> get() = internshipTimeOptionsLazy.value
    val days: Map<String, Int> get() = dayPerWeekOptionsLazy.value

    /**
     * checkChanged runs first so isChanged reflects the current objective. Cities, industries,
     * jobs, nature and reportTime must all be non-empty. internshipTime and a non-zero dayperweek
     * are also required unless nature is "xz", and something must have changed. Example: nature
     * "sx" with dayperweek null counts as 0, so the button stays disabled.
     */
    fun updateSubmitEnabled() {
        viewModel.checkChanged()

        val objective = viewModel.objective
        val enabled = !objective.cities.isNullOrEmpty() && !objective.industries.isNullOrEmpty() && !objective.jobs.isNullOrEmpty() && !objective.nature.isNullOrEmpty() && !objective.reportTime.isNullOrEmpty()
                && (objective.nature == "xz" || (!objective.internshipTime.isNullOrEmpty() && (objective.dayperweek ?: 0) != 0)) && viewModel.isChanged

        viewBinding.submitButton.isEnabled = enabled
    }

    override fun initData() {
        // Observers are bound to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        viewModel.saveSuccess.observe(this, EditCareerObjectiveAction(this, 6)::invoke)
        viewModel.saveFailure.observe(this, EditCareerObjectiveAction(this, 7)::invoke)
        viewModel.toastMessage.observe(this, EditCareerObjectiveAction(this, 8)::invoke)
        viewModel.responseData.observe(this, EditCareerObjectiveAction(this, 9)::invoke)
        viewBinding.firstTextView.onClick(EditCareerObjectiveAction(this, 10))
        viewBinding.thirdTextView.onClick(EditCareerObjectiveAction(this, 11))
        viewBinding.fourthExhibitionView.onClick(EditCareerObjectiveAction(this, 12))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val root = viewBinding.root
        // rootWindowInsets is null until the view is attached, so the first application is posted
        // to run after attachment. If the insets are still null it is skipped, and the listener
        // below handles later dispatches.
        if (root.rootWindowInsets == null) {
            // Insets are only available once the view is attached
            root.post {
                if (root.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                viewBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                }
                viewBinding.submitButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Keeps a 13 dp gap above the navigation bar. At density 3 with a 48 px bottom
                    // inset, the margin is 39 + 48 = 87 px.
                    bottomMargin = dpToPx(13, this@EditCareerObjectiveActivity) + insets.bottom
                }
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
            }
            viewBinding.submitButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(13, this@EditCareerObjectiveActivity) + insets.bottom
            }
        }
        // Reapplies both margins on every inset dispatch and returns the insets unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
            }
            viewBinding.submitButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dpToPx(13, this@EditCareerObjectiveActivity) + insets.bottom
            }
            windowInsets
        }
        // System back and the title bar's back button go to separate actions, 1 and 3.
        onBackPressedDispatcher.addCallback(this, onBackPressed = EditCareerObjectiveAction(this, 1))
        viewBinding.titleBar.addBackButton().onClick(EditCareerObjectiveAction(this, 3))
        viewBinding.stateLayout.showLoadingState()
        viewModel.getCareerObjective()
        daPage.addEvent("Career_Objective", "sxs_1000443")
        registerPageInOutDaWithSection("user", "expect", null)
    }

    override fun inflateBinding(): StuUserActivityEditCareerObjectiveBinding {
        return StuUserActivityEditCareerObjectiveBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * These are parallel lists: the label at index i goes with the code at index i, so index 1
         * pairs "校招" with "xz", the nature that updateSubmitEnabled exempts from the internship
         * fields.
         */
        @JvmField
        val typeLabels = listOf("实习", "校招", "实习+校招")
        @JvmField
        val typeCodes = listOf("sx", "xz", "sx_xz")

        /**
         * Falls back to the application context when the router request has no context.
         */
        fun createRouterIntent(request: RouterRequest) = Intent(request.context ?: application, EditCareerObjectiveActivity::class.java)

        fun createIntent(activity: FragmentActivity) = Intent(activity, EditCareerObjectiveActivity::class.java)

        @JvmStatic
        fun updateChooseType(activity: EditCareerObjectiveActivity, type: Int, forceUpdate: Boolean) {
            // Sets a default visibility first. Each branch below sets it again, so this only takes
            // effect for an index outside 0..2, which leaves the layout visible, keeps the text
            // unchanged and logs nothing.
            activity.viewBinding.contentLayout.visibility = if (type == 1) View.GONE else View.VISIBLE
            when (type) {
                0 -> {
                    activity.viewBinding.secondTextView.text = activity.internshipTextLazy.value
                    activity.viewBinding.contentLayout.visibility = View.VISIBLE
                    activity.daPage.addEvent("Career_Objective", "sxs_1000468")
                }

                1 -> {
                    activity.viewBinding.secondTextView.text = activity.campusTextLazy.value
                    activity.viewBinding.contentLayout.visibility = View.GONE
                    activity.daPage.addEvent(
                        "Career_Objective",
                        "sxs_1000469"
                    )
                }

                2 -> {
                    activity.viewBinding.secondTextView.text = activity.internshipCampusTextLazy.value
                    activity.viewBinding.contentLayout.visibility = View.VISIBLE
                    activity.daPage.addEvent(
                        "Career_Objective",
                        "sxs_1000470"
                    )
                }
            }
            // With forceUpdate false only the display changes, and the submit button keeps its
            // current state.
            if (forceUpdate) {
                activity.updateSubmitEnabled()
            }
        }
    }
}
